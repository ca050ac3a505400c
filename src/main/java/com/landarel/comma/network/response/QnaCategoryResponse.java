package com.landarel.comma.network.response;

import com.landarel.comma.data.QnaCategoryData;

import java.util.List;

public class QnaCategoryResponse extends APIBaseResponse {
	/**
	 * Gson builds this list from "data"; null when the key is absent.
	 */
	public List<QnaCategoryData> data;
}
