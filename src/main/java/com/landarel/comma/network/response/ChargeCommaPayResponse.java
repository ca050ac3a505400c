/*
 * Adds a private boolean result, read through getResponse, to the success flag and error of
 * BaseResponse.
 */
package com.landarel.comma.network.response;

public class ChargeCommaPayResponse extends BaseResponse {
	private boolean response;

	public boolean getResponse() {
		return response;
	}
}
