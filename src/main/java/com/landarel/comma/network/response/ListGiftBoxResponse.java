package com.landarel.comma.network.response;

import com.landarel.comma.data.ListGiftBox;

public class ListGiftBoxResponse extends APIBaseResponse {
	/**
	 * Gson fills data from the "data" key; stays null when missing.
	 */
	public ListGiftBox data;
}
