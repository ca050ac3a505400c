package com.landarel.comma.network.response;

import com.landarel.comma.data.SaleDetail;

public class SaleDetailResponse extends APIBaseResponse {
	/**
	 * Gson maps "data" into this field; null if missing.
	 */
	public SaleDetail data;
}
