package com.landarel.comma.network.response;

import com.landarel.comma.data.ListRejectFriend;

public class ListRejectFriendResponse extends APIBaseResponse {
	/**
	 * Gson reads "data" into this field; null when not sent.
	 */
	public ListRejectFriend data;
}
