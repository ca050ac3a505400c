package com.landarel.comma.network.response;

import com.landarel.comma.data.SendCmcoin;

public class SendCmcoinResponse extends APIBaseResponse {
	/**
	 * Gson fills this from "data"; stays null when the key is missing.
	 */
	public SendCmcoin data;
}
