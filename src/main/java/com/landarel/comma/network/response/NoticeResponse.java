package com.landarel.comma.network.response;

import com.landarel.comma.data.Notice;

public class NoticeResponse extends APIBaseResponse {
	/**
	 * Gson maps "data" here; the field stays null when not sent.
	 */
	public Notice data;
}
