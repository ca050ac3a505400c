package com.landarel.comma.network.response;

import com.landarel.comma.data.UploadProfile;

public class UploadProfileResponse extends APIBaseResponse {
	/**
	 * Gson maps the JSON key "data" here; null when not sent.
	 */
	public UploadProfile data;
}
