/*
 * Adds a FriendConfig object as data to the base code and message; the constructor leaves data
 * null.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FriendConfig;

public class FriendConfigResponse extends APIBaseResponse {
	public FriendConfig data;

	public FriendConfigResponse() {
	}

	@Override
	public String toString() {
		return "FriendConfigResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
