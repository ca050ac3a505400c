package com.landarel.comma.network.response;

import com.landarel.comma.data.PointInfo;

public class PointInfoResponse extends APIBaseResponse {
	/**
	 * Filled from "data" through Gson; stays null when the key is missing.
	 */
	public PointInfo data;
}
