/*
 * Adds a single FindFriend payload in data to the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FindFriend;

public class FindFriendResponse extends APIBaseResponse {
	public FindFriend data;

	public FindFriendResponse() {
	}

	@Override
	public String toString() {
		return "FindFriendResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
