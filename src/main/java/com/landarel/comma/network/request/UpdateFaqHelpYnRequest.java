/*
 * Pairs an FAQ index with a help_yn string under the JSON keys faq_idx and help_yn; an unset
 * faq_idx stays 0 because it is an int field.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UpdateFaqHelpYnRequest {

	@SerializedName("faq_idx")
	public int faq_idx;

	@SerializedName("help_yn")
	public String help_yn;

	public UpdateFaqHelpYnRequest() {
	}

	@Override
	public String toString() {
		return "UpdateFaqHelpYnRequest{" +
				"faq_idx=" + faq_idx +
				", help_yn='" + help_yn + '\'' +
				'}';
	}
}
