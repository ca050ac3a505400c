/*
 * Carries a ConfirmResult payload in data alongside the base code and message, all as public
 * fields.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.ConfirmResult;

public class ConfirmResultResponse extends APIBaseResponse {
	public ConfirmResult data;

	public ConfirmResultResponse() {
	}

	@Override
	public String toString() {
		return "ConfirmResultResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
