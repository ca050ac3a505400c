/*
 * Extends BaseResponse with one nested Response that holds a found user's xid, profile image,
 * nation, name, email and comma code, each read through a getter.
 */
package com.landarel.comma.network.response;

public class FindFriendByCCodeResponse extends BaseResponse {

	private Response response;

	public Response getResponse() {
		return response;
	}

	/**
	 * An inner, non-static class, so each instance is tied to an enclosing
	 * FindFriendByCCodeResponse.
	 */
	public class Response {
		private String userXid;

		private String userProfileImg;

		private String userNation;

		private String userName;

		private String userEmail;

		private String userCommaCode;

		public String getUserXid() {
			return userXid;
		}

		public String getUserProfileImg() {
			return userProfileImg;
		}

		public String getUserNation() {
			return userNation;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserEmail() {
			return userEmail;
		}

		public String getUserCommaCode() {
			return userCommaCode;
		}
	}
}
