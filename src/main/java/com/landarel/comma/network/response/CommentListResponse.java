/*
 * Adds one CommentData object as data, not a list, to the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.CommentData;

public class CommentListResponse extends APIBaseResponse {
	public CommentData data;

	public CommentListResponse() {
	}

	@Override
	public String toString() {
		return "CommentListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
