/*
 * Extends the base code and message with a CommunityNoticeDetailData object in data, which the
 * no-argument constructor leaves null.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.CommunityNoticeDetailData;

public class CommunityNoticeDetailResponse extends APIBaseResponse {
	public CommunityNoticeDetailData data;

	public CommunityNoticeDetailResponse() {
	}

	@Override
	public String toString() {
		return "CommunityNoticeDetailResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
