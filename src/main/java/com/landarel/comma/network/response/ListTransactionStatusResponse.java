package com.landarel.comma.network.response;

import com.landarel.comma.data.ListTransactionStatusData;

public class ListTransactionStatusResponse extends APIBaseResponse {
	/**
	 * Gson maps the JSON key "data" here; null if missing.
	 */
	public ListTransactionStatusData data;
}
