package com.landarel.comma.network.response;

import com.landarel.comma.data.ExchangeData;

public class ListTranslateResponse extends APIBaseResponse {
	/**
	 * Populated from "data" by Gson; null when the key is not present.
	 */
	public ExchangeData data;
}
