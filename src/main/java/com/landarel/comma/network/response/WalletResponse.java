/*
 * Holds one pay address inside a nested Response object; the object and the address both stay null
 * unless something assigns them.
 */
package com.landarel.comma.network.response;

public class WalletResponse extends BaseResponse {
    public class Response{
        private String payAddress;

        public String getPayAddress() {
            return payAddress;
        }

    }

    private Response response;

    public Response getResponse() {
        return response;
    }
}
