package com.landarel.comma.network.response;

import com.landarel.comma.data.SmsResultData;

public class SmsResponse extends APIBaseResponse {
	/**
	 * Populated from the JSON key "data"; null if absent.
	 */
	public SmsResultData data;
}
