package com.landarel.comma.network.response;

import com.landarel.comma.data.TermsResultData;

public class TermsResponse extends APIBaseResponse {
	/**
	 * Filled by Gson from "data"; stays null if the key is absent.
	 */
	public TermsResultData data;
}
