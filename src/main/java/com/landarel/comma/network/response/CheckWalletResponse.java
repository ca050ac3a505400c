/*
 * Adds a boxed Boolean result, so getResponse returns null while the field is unset.
 */
package com.landarel.comma.network.response;

public class CheckWalletResponse extends BaseResponse {

	Boolean response;

	public Boolean getResponse() {
		return response;
	}
}
