/*
 * Holds one FranchiseListData object in data, not a list, beside the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FranchiseListData;

public class FranchiseListResponse extends APIBaseResponse {
	public FranchiseListData data;

	public FranchiseListResponse() {
	}

	@Override
	public String toString() {
		return "FranchiseListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
