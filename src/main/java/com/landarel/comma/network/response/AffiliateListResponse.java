/*
 * Extends the base code and message with data, an ArrayList of AffiliateList entries; the
 * no-argument constructor leaves data null.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.AffiliateList;

import java.util.ArrayList;

public class AffiliateListResponse extends APIBaseResponse {
	public ArrayList<AffiliateList> data;

	public AffiliateListResponse() {
	}

	@Override
	public String toString() {
		return "AffiliateListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
