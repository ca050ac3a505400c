/*
 * Holds a List of OpenChatMemberInfo entries in data beside the base code and message; toString
 * prints data first.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.OpenChatMemberInfo;

import java.util.List;

public class CommunityBlackListResponse extends APIBaseResponse {
	public List<OpenChatMemberInfo> data;

	@Override
	public String toString() {
		return "CommunityBlackListResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
