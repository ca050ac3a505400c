package com.landarel.comma.network.response;

import com.landarel.comma.data.GoogleOcrTextDetection;

/**
 * Gson fills data from the JSON key "data"; it stays null if absent.
 */
public class GoogleOcrTextDetectionResponse extends APIBaseResponse {
	public GoogleOcrTextDetection data;
}
