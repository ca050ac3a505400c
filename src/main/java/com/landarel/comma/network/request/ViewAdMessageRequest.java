/*
 * Holds one ad index under the key ad_idx, kept as a string rather than a number.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ViewAdMessageRequest {
	@SerializedName("ad_idx")
	public String ad_idx;

	public ViewAdMessageRequest() {
	}

	@Override
	public String toString() {
		return "ViewAdMessageRequest{" +
				"ad_idx='" + ad_idx + '\'' +
				'}';
	}
}
