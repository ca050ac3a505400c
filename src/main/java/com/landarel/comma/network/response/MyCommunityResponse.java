package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.MyCommunityData;

public class MyCommunityResponse extends APIBaseResponse {
	/**
	 * Gson reads "data" into this field; null if the key is absent.
	 */
	public MyCommunityData data;
}
