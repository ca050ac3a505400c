package com.landarel.comma.network.response;

import com.landarel.comma.data.TranslateCmcoin;

public class TranslateCmcoinResponse extends APIBaseResponse {
	/**
	 * Gson fills this from the JSON key "data"; null if absent.
	 */
	public TranslateCmcoin data;
}
