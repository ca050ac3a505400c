/*
 * Adds a DetailCommunityData object as data to the base code and message; toString prints data
 * before code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.DetailCommunityData;

public class DetailCommunityResponse extends APIBaseResponse {
	public DetailCommunityData data;

	public DetailCommunityResponse() {
	}

	@Override
	public String toString() {
		return "DetailCommunityResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
