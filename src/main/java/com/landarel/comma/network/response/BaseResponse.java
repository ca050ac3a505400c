package com.landarel.comma.network.response;

/**
 * 최상위 response 구조
 * <p>
 * error 인 경우 success = false 이다. error 객체를 참조할 것
 */
public class BaseResponse {
	public boolean success;
	public Error error;

	/**
	 * Non-static inner class. Only message is exposed, and status has no getter.
	 */
	public class Error {
		int status;
		String message;

		public String getMessage() {
			return message;
		}
	}
}
