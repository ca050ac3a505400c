package com.landarel.comma.network.response;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryResponse extends BaseResponse {

	private List<TransferResponse> response;

	/**
	 * Returns the parsed list itself, not a copy, in server order.
	 */
	public List<TransferResponse> getCompTransferHistory() {
		return response;
	}

	/**
	 * Deposits are every entry whose type is not exactly "out", which includes entries with a null
	 * or differently cased type. Order is kept.
	 */
	public List<TransferResponse> getCompDepositTransferHistory() {
		List<TransferResponse> list = new ArrayList<>();
		for (TransferResponse item : response) {
			if (!"out".equals(item.type)) list.add(item);
		}
		return list;
	}

	/**
	 * Only a type equal to "out" (case-sensitive) counts as a withdrawal. This is the exact
	 * complement of the deposit list.
	 */
	public List<TransferResponse> getCompWithdrawalTransferHistory() {
		List<TransferResponse> list = new ArrayList<>();
		for (TransferResponse item : response) {
			if ("out".equals(item.type)) list.add(item);
		}
		return list;
	}

	public class TransferResponse {

		private String type;

		private String from;

		private String to;

		private String code;

		private String time;

		private double quantity;

		private double fee;

		public String getType() {
			return type;
		}

		public String getFrom() {
			return from;
		}

		public String getTo() {
			return to;
		}

		public String getCode() {
			return code;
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
