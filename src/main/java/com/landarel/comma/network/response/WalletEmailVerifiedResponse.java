/*
 * Holds a boxed Boolean, so getResponse can return null besides true or false.
 */
package com.landarel.comma.network.response;

public class WalletEmailVerifiedResponse extends BaseResponse {
    Boolean response;

    public Boolean getResponse() {
        return response;
    }
}
