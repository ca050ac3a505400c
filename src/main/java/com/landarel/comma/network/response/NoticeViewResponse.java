package com.landarel.comma.network.response;

import com.landarel.comma.data.NoticeView;

public class NoticeViewResponse extends APIBaseResponse {
	/**
	 * Populated by Gson from "data"; null when the key is missing.
	 */
	public NoticeView data;
}
