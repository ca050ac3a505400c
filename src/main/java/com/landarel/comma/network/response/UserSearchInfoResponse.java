package com.landarel.comma.network.response;

import com.landarel.comma.data.UserSearchInfo;

public class UserSearchInfoResponse extends APIBaseResponse {
	/**
	 * Gson reads the JSON key "data" here; null if missing.
	 */
	public UserSearchInfo data;
}
