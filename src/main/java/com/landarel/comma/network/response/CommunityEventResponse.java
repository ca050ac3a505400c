/*
 * Adds a CommunityEventData payload in data to the base code and message; toString prints data,
 * then code, then message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.CommunityEventData;

public class CommunityEventResponse extends APIBaseResponse {
	public CommunityEventData data;

	public CommunityEventResponse() {
	}

	@Override
	public String toString() {
		return "CommunityEventResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
