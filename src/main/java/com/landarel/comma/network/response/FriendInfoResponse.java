/*
 * Carries one Friend in data beside the code and message, the same payload type that
 * CommaFriendInfoResponse uses.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.Friend;

public class FriendInfoResponse extends APIBaseResponse {
	public Friend data;

	public FriendInfoResponse() {
	}

	@Override
	public String toString() {
		return "FriendInfoResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
