package com.landarel.comma.network.response;

import com.landarel.comma.data.ListTransaction;

public class ListTransactionResponse extends APIBaseResponse {
	/**
	 * Filled by Gson from "data"; stays null when the key is absent.
	 */
	public ListTransaction data;
}
