package com.landarel.comma.network.response;

import com.landarel.comma.data.PointNRecmFriendList;

public class PointNRecmFriendListResponse extends APIBaseResponse {
	/**
	 * Gson reads the JSON key "data" here; null when absent.
	 */
	public PointNRecmFriendList data;
}
