/*
 * Adds a private boolean result, read through getResponse, to BaseResponse.
 */
package com.landarel.comma.network.response;

public class ExchangeUsdtResponse extends BaseResponse {
	private boolean response;

	public boolean getResponse() {
		return response;
	}
}
