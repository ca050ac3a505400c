package com.landarel.comma.network.response;

public class InnerLoginResponse extends BaseResponse {
	public Response response;

	/**
	 * Gson reads apiToken from the nested "response" object; null if absent.
	 */
	public class Response {
		private String apiToken;

		public String getApiToken() {
			return apiToken;
		}
	}
}
