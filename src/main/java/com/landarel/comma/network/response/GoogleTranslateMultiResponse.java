package com.landarel.comma.network.response;

import com.landarel.comma.data.GoogleTranslate;

import java.util.ArrayList;

public class GoogleTranslateMultiResponse extends APIBaseResponse {
	/**
	 * Gson fills this list from the JSON key "data"; null when absent.
	 */
	public ArrayList<GoogleTranslate> data;
}
