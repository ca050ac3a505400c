/*
 * Adds a FranchiseCodeData object as data to the base code and message; toString prints data
 * first.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FranchiseCodeData;

public class FranchiseListCodeDataResponse extends APIBaseResponse {
	public FranchiseCodeData data;

	public FranchiseListCodeDataResponse() {
	}

	@Override
	public String toString() {
		return "FranchiseListCodeDataResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
