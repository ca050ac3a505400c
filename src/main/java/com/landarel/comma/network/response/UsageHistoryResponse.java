package com.landarel.comma.network.response;

import java.util.ArrayList;
import java.util.List;

public class UsageHistoryResponse extends BaseResponse {

	private List<History> response;

	/**
	 * Returns the parsed list itself, in server order, without copying.
	 */
	public List<History> getTransferHistory() {
		return response;
	}

	/**
	 * Everything whose type is not exactly "out" counts as a deposit, including a null type.
	 */
	public List<History> getDepositTransferHistory() {
		List<History> list = new ArrayList<>();
		for (History item : response) {
			if (!"out".equals(item.type)) list.add(item);
		}
		return list;
	}

	/**
	 * Case-sensitive match on "out"; the complement of the deposit list.
	 */
	public List<History> getWithdrawalTransferHistory() {
		List<History> list = new ArrayList<>();
		for (History item : response) {
			if ("out".equals(item.type)) list.add(item);
		}
		return list;
	}

	public class History {

		private String type;

		private String time;

		private double quantity;

		private double fee;

		public String getType() {
			return type;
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
	}
}
