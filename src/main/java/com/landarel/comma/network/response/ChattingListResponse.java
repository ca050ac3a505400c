/*
 * Pairs the base code and message with a List of ThreadData in data, which toString prints first.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.message.model.ThreadData;

import java.util.List;

public class ChattingListResponse extends APIBaseResponse {
	public List<ThreadData> data;

	@Override
	public String toString() {
		return "ChattingListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
