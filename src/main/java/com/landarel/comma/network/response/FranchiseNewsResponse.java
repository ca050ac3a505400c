/*
 * Carries a FranchiseNewsData payload in data beside the base code and message, all as public
 * fields.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FranchiseNewsData;

public class FranchiseNewsResponse extends APIBaseResponse {
	public FranchiseNewsData data;

	public FranchiseNewsResponse() {
	}

	@Override
	public String toString() {
		return "FranchiseNewsResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
