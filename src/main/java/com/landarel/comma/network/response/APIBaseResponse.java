/*
 * Base reply with a string code and message; ApiResponse parses code as an integer and counts 0 as
 * success.
 */
package com.landarel.comma.network.response;

public class APIBaseResponse {
	public String code;
	public String message;

	public APIBaseResponse() {
	}

	@Override
	public String toString() {
		return "APIBaseResponse{" +
				"code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
