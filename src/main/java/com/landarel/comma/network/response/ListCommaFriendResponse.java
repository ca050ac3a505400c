package com.landarel.comma.network.response;

import com.landarel.comma.data.ListCommaFriend;

public class ListCommaFriendResponse extends APIBaseResponse {
	/**
	 * Gson fills this from the JSON key "data"; null when absent.
	 */
	public ListCommaFriend data;
}
