package com.landarel.comma.network.response;

import com.landarel.comma.data.QnaListData;

import java.util.List;

public class ListQnaResponse extends APIBaseResponse {
	/**
	 * This list comes from the "data" key through Gson; null if absent.
	 */
	public List<QnaListData> data;
}
