/*
 * Carries one Friend in data beside the base code and message, the same payload type that
 * FriendInfoResponse uses.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.Friend;

public class CommaFriendInfoResponse extends APIBaseResponse {

	public Friend data;

	public CommaFriendInfoResponse() {
	}

	@Override
	public String toString() {
		return "CommaFriendInfoResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
