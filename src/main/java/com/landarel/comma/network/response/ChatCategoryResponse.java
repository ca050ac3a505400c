/*
 * Holds a List of ChatCategoryItem in data beside the base code and message, and declares no
 * constructor of its own.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.ChatCategoryItem;

import java.util.List;

public class ChatCategoryResponse extends APIBaseResponse {
	public List<ChatCategoryItem> data;

	@Override
	public String toString() {
		return "ChatCategoryResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
