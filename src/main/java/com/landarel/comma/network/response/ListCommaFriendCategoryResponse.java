package com.landarel.comma.network.response;

import com.landarel.comma.data.ListCommaFriendCategory;

import java.util.ArrayList;

public class ListCommaFriendCategoryResponse extends APIBaseResponse {
	/**
	 * Gson builds this list from "data"; null if the key is absent.
	 */
	public ArrayList<ListCommaFriendCategory> data;
}
