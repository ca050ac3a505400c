/*
 * Adds an AdmobReward payload to the base code and message; toString prints data first, then code
 * and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.AdmobReward;

public class AdRewardResponse extends APIBaseResponse {
	public AdmobReward data;

	public AdRewardResponse() {
	}

	@Override
	public String toString() {
		return "AdRewardResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
