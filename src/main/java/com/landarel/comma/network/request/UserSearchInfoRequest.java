/*
 * Carries one search string, sent under the JSON key search_text; it stays null until set.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UserSearchInfoRequest {
	@SerializedName("search_text")
	public String search_text;

	public UserSearchInfoRequest() {
	}

	@Override
	public String toString() {
		return "UserSearchInfoRequest{" +
				"search_text='" + search_text + '\'' +
				'}';
	}
}
