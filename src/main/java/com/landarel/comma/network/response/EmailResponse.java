/*
 * Carries an EmailResultData payload in data beside the base code and message.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.EmailResultData;

public class EmailResponse extends APIBaseResponse {
	public EmailResultData data;

	public EmailResponse() {
	}

	@Override
	public String toString() {
		return "EmailResponse{" +
				"data=" + data +
				", code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
