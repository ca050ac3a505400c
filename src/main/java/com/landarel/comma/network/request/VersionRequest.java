/*
 * Carries only the user platform string, which Gson maps to the key user_platform; it stays null
 * until set.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class VersionRequest {
	@SerializedName("user_platform")
	public String user_platform;

	public VersionRequest() {
	}

	@Override
	public String toString() {
		return "VersionRequest{" +
				"user_platform='" + user_platform + '\'' +
				'}';
	}
}
