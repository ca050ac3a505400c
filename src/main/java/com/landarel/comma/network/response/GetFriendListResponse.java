/*
 * Extends BaseResponse with a list of friend entries. Each entry holds a userXid, a friendUserXid
 * and string details such as name, pay address and comma code. getFriend looks up one entry in
 * that list by friend xid.
 */
package com.landarel.comma.network.response;

import java.util.List;

public class GetFriendListResponse extends BaseResponse {
	private List<ResponseFriend> response;

	public List<ResponseFriend> getResponse() {
		return response;
	}

	/**
	 * Scans the list in order and returns the first entry whose friendUserXid equals userXid, or
	 * null when none matches. The list must be non-null, and every entry checked before a match
	 * needs a non-null friendUserXid.
	 */
	public ResponseFriend getFriend(String userXid) {
		for (ResponseFriend friend : response) {
			if (friend.getFriendUserXid().equals(userXid)) {
				return friend;
			}
		}

		return null;
	}

	public class ResponseFriend {
		private String userXid;

		private String friendUserXid;

		private String friendUserProfileImg;

		private String friendUserName;

		private String friendPayAddress;

		private String friendBackgroundImg;

		private String friendCommaCode;

		private String friendNation;

		private String friendUserEmail;

		public String getUserXid() {
			return userXid;
		}

		public String getFriendUserXid() {
			return friendUserXid;
		}

		public String getFriendUserProfileImg() {
			return friendUserProfileImg;
		}

		public String getFriendUserName() {
			return friendUserName;
		}

		public String getFriendPayAddress() {
			return friendPayAddress;
		}

		public String getFriendBackgroundImg() {
			return friendBackgroundImg;
		}

		public String getFriendCommaCode() {
			return friendCommaCode;
		}

		public String getFriendNation() {
			return friendNation;
		}

		public String getFriendUserEmail() {
			return friendUserEmail;
		}
	}
}
