/*
 * Carries an ArrayList of FaqType entries in data beside the base code and message; toString
 * prints data first.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.FaqType;

import java.util.ArrayList;

public class FaqTypeResponse extends APIBaseResponse {
	public ArrayList<FaqType> data;

	public FaqTypeResponse() {
	}

	@Override
	public String toString() {
		return "FaqTypeResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
