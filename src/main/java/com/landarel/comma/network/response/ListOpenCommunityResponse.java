package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.OpenCommunityListData;

public class ListOpenCommunityResponse extends APIBaseResponse {
	/**
	 * Filled from "data" by Gson; the field stays null if absent.
	 */
	public OpenCommunityListData data;
}
