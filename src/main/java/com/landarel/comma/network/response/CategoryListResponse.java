/*
 * Adds a single CategoryList object as data to the base code and message; toString prints data
 * first.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.CategoryList;

public class CategoryListResponse extends APIBaseResponse {
	public CategoryList data;

	public CategoryListResponse() {
	}

	@Override
	public String toString() {
		return "CategoryListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
