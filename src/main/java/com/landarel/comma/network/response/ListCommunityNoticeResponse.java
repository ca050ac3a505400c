package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.ListCommunityNoticeData;

public class ListCommunityNoticeResponse extends APIBaseResponse {
	/**
	 * Gson populates this from "data"; null when the key is absent.
	 */
	public ListCommunityNoticeData data;
}
