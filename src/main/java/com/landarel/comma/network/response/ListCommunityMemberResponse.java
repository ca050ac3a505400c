package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.CommunityMemberListData;

public class ListCommunityMemberResponse extends APIBaseResponse {
	/**
	 * Gson maps "data" here; the field stays null when absent.
	 */
	public CommunityMemberListData data;
}
