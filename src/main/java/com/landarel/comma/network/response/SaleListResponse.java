package com.landarel.comma.network.response;

import com.landarel.comma.data.SaleList;

import java.util.ArrayList;

public class SaleListResponse extends APIBaseResponse {
	/**
	 * This list comes from the "data" key through Gson; null when absent.
	 */
	public ArrayList<SaleList> data;
}
