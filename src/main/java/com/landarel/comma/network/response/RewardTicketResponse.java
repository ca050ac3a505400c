package com.landarel.comma.network.response;

import com.landarel.comma.data.RewardTicket;

public class RewardTicketResponse extends APIBaseResponse {
	/**
	 * Filled by Gson from the JSON key "data"; otherwise null.
	 */
	public RewardTicket data;
}
