/*
 * Holds a single FriendList object as data beside the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FriendList;

public class FriendListResponse extends APIBaseResponse {
	public FriendList data;

	public FriendListResponse() {
	}

	@Override
	public String toString() {
		return "FriendListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
