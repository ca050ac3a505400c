package com.landarel.comma.network.response;

import com.landarel.comma.data.User;

public class UserInfoResponse extends APIBaseResponse {
	/**
	 * Filled by Gson from "data"; the field stays null when absent.
	 */
	public User data;
}
