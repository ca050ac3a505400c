/*
 * Adds a GetUserAuthPwdData payload in data beside the base code and message; the field is
 * declared after toString.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.GetUserAuthPwdData;

public class GetUserAuthPwdResponse extends APIBaseResponse {
	@Override
	public String toString() {
		return "GetUserAuthPwdResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}

	public GetUserAuthPwdData data;
}
