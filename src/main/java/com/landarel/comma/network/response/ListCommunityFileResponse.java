package com.landarel.comma.network.response;

import com.landarel.comma.data.openchat.MediaInfoItem;

import java.util.List;

public class ListCommunityFileResponse extends APIBaseResponse {
	/**
	 * Populated by Gson from "data"; null if the key is missing.
	 */
	public List<MediaInfoItem> data;
}
