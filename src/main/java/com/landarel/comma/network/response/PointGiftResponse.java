package com.landarel.comma.network.response;

import com.landarel.comma.data.PointGift;

public class PointGiftResponse extends APIBaseResponse {
	/**
	 * Gson fills this from the JSON key "data"; null if absent.
	 */
	public PointGift data;
}
