package com.landarel.comma.network.response;

import com.landarel.comma.data.FaqRootData;

public class ListFaqResponse extends APIBaseResponse {
	/**
	 * The JSON key "data" maps here through Gson; null if absent.
	 */
	public FaqRootData data;
}
