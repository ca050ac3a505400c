package com.landarel.comma.network.response;

import com.landarel.comma.data.ListRecommendCommaFriend;

public class ListRecommendCommaFriendResponse extends APIBaseResponse {
	/**
	 * Populated from the JSON key "data"; stays null if absent.
	 */
	public ListRecommendCommaFriend data;
}
