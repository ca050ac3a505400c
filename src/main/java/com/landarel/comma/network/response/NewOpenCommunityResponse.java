package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.NewOpenCommunityData;

public class NewOpenCommunityResponse extends APIBaseResponse {
	/**
	 * Filled from the JSON key "data" by Gson; otherwise null.
	 */
	public NewOpenCommunityData data;
}
