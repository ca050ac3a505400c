package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.UploadCommunityImageData;

public class UploadCommunityImageResponse extends APIBaseResponse {
	/**
	 * Populated from "data" by Gson; stays null when the key is missing.
	 */
	public UploadCommunityImageData data;
}
