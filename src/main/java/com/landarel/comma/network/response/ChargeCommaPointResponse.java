/*
 * Adds a ChargeCommaPoint payload in data to the base code and message; the constructor leaves
 * data null.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.ChargeCommaPoint;

public class ChargeCommaPointResponse extends APIBaseResponse {
	public ChargeCommaPoint data;

	public ChargeCommaPointResponse() {
	}

	@Override
	public String toString() {
		return "ListTransactionResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
