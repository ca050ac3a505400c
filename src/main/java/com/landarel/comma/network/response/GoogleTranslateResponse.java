package com.landarel.comma.network.response;

import com.landarel.comma.data.GoogleTranslate;

public class GoogleTranslateResponse extends APIBaseResponse {
	/**
	 * Gson maps the JSON key "data" here, leaving null when missing.
	 */
	public GoogleTranslate data;
}
