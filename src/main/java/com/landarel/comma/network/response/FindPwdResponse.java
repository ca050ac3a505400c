/*
 * Carries a FindPwdResultData payload in data beside the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FindPwdResultData;

public class FindPwdResponse extends APIBaseResponse {
	public FindPwdResultData data;

	public FindPwdResponse() {
	}

	@Override
	public String toString() {
		return "FindPwdResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
