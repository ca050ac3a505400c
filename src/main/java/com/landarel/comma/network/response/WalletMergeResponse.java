/*
 * Holds a boxed Boolean; unboxing a null from getResponse throws NullPointerException.
 */
package com.landarel.comma.network.response;

public class WalletMergeResponse extends BaseResponse {

    Boolean response;

    public Boolean getResponse() {
        return response;
    }
}
