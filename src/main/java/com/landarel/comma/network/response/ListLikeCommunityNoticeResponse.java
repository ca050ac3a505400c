package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.LikeUserData;

public class ListLikeCommunityNoticeResponse extends APIBaseResponse {
	/**
	 * Gson reads "data" into this field; null when not present.
	 */
	public LikeUserData data;
}
