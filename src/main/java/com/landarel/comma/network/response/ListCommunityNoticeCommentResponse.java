package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.ListCommunityNoticeCommentData;

public class ListCommunityNoticeCommentResponse extends APIBaseResponse {
	/**
	 * Filled from the JSON key "data" by Gson; null if missing.
	 */
	public ListCommunityNoticeCommentData data;
}
