package com.landarel.comma.network.response;

import com.landarel.comma.data.ListHideFriend;

public class ListHideFriendResponse extends APIBaseResponse {
	/**
	 * Populated by Gson from the JSON key "data"; otherwise null.
	 */
	public ListHideFriend data;
}
