package com.landarel.comma.network.response;

import com.landarel.comma.data.ListUpdateBox;

public class ListUpdateBoxResponse extends APIBaseResponse {
	/**
	 * Gson fills data from the "data" key; stays null if absent.
	 */
	public ListUpdateBox data;
}
