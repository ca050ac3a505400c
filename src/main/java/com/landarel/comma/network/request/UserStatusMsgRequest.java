/*
 * Holds one status message string that Gson maps to the key user_status_msg; it stays null until
 * set.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UserStatusMsgRequest {
	@SerializedName("user_status_msg")
	public String user_status_msg;

	public UserStatusMsgRequest() {
	}

	@Override
	public String toString() {
		return "UserStatusMsgRequest{" +
				"user_status_msg='" + user_status_msg + '\'' +
				'}';
	}
}
