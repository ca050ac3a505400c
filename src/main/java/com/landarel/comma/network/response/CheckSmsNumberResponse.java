/*
 * Adds a CheckSmsNumberData payload in data to the base code and message; FindIdResponse carries
 * the same payload type.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.CheckSmsNumberData;

public class CheckSmsNumberResponse extends APIBaseResponse {
	public CheckSmsNumberData data;

	public CheckSmsNumberResponse() {
	}

	@Override
	public String toString() {
		return "CheckSmsNumberResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
