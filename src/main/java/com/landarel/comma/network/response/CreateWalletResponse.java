/*
 * Adds a package-private Boolean result field, with no getter, to BaseResponse.
 */
package com.landarel.comma.network.response;

public class CreateWalletResponse extends BaseResponse {

	Boolean response;
}
