/*
 * Extends BaseResponse with a list of charge history entries, each holding a time, symbol,
 * quantity, address, fee and need, all exposed only through getters.
 */
package com.landarel.comma.network.response;

import java.util.List;

public class ChargeHistoryResponse extends BaseResponse {

	private List<ChargeHistory> response;

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<ChargeHistory> getChargeHistory() {
		return response;
	}

	public class ChargeHistory {

		private String time;

		private String symbol;

		private double quantity;

		private String address;

		private double fee;

		private double need;

		public String getAddress() {
			return address;
		}

		public String getSymbol() {
			return symbol;
		}

		public String getTime() {
			return time;
		}

		public double getQuantity() {
			return quantity;
		}

		public double getFee() {
			return fee;
		}

		public double getNeed() {
			return need;
		}
	}
}
