/*
 * Holds three string values for a community user-auth update; Gson maps each field to the JSON key
 * named in its annotation.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UpdateCommunityUserAuthRequest {

	@SerializedName("thread_key")
	public String thread_key;

	@SerializedName("target_user_xid")
	public String target_user_xid;

	@SerializedName("user_auth")
	public String user_auth;

	public UpdateCommunityUserAuthRequest() {
	}

	@Override
	public String toString() {
		// Builds a debug string in which a null field appears as the quoted text null.
		return "UpdateCommunityUserAuthRequest{" +
				"thread_key='" + thread_key + '\'' +
				", target_user_xid='" + target_user_xid + '\'' +
				", user_auth='" + user_auth + '\'' +
				'}';
	}
}
