/*
 * Reuses CheckSmsNumberData as its data payload, the same type that CheckSmsNumberResponse
 * carries, beside the code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.CheckSmsNumberData;

public class FindIdResponse extends APIBaseResponse {
	public CheckSmsNumberData data;

	public FindIdResponse() {
	}

	@Override
	public String toString() {
		return "FindIdResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
