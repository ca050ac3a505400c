package com.landarel.comma.network.response;

import com.landarel.comma.data.Purchase;

public class PurchaseResponse extends APIBaseResponse {
	/**
	 * Populated from "data" by Gson; null if the key is not sent.
	 */
	public Purchase data;
}
