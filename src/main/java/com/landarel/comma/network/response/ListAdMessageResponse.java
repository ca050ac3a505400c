package com.landarel.comma.network.response;

import com.landarel.comma.data.AdData;

public class ListAdMessageResponse extends APIBaseResponse {
	/**
	 * Filled by Gson from the key "data"; stays null when missing.
	 */
	public AdData data;
}
