/*
 * Carries a GetQuote payload in data beside the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.GetQuote;

public class GetQuoteResponse extends APIBaseResponse {
	public GetQuote data;

	public GetQuoteResponse() {
	}

	@Override
	public String toString() {
		return "GetQuoteResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
