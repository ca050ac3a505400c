package com.landarel.comma.network.response;

import com.landarel.comma.data.RewardData;

public class ListUserRewardResponse extends APIBaseResponse {
	/**
	 * This field comes from the JSON key "data"; null when missing.
	 */
	public RewardData data;
}
