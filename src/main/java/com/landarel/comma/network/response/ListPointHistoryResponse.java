package com.landarel.comma.network.response;

import com.landarel.comma.data.PointHistory;

public class ListPointHistoryResponse extends APIBaseResponse {
	/**
	 * Gson maps the JSON key "data" here; null when missing.
	 */
	public PointHistory data;
}
