package com.landarel.comma.network.response;

import com.landarel.comma.data.ListRecommandFriend;

public class ListRecommandFriendResponse extends APIBaseResponse {
	/**
	 * Gson fills this from "data"; null when the key is missing.
	 */
	public ListRecommandFriend data;
}
