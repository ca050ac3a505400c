package com.landarel.comma.network.response;

import com.landarel.comma.data.SnsCheck;

public class SnsCheckResponse extends APIBaseResponse {
	/**
	 * Gson reads "data" into this field; null when not present.
	 */
	public SnsCheck data;
}
