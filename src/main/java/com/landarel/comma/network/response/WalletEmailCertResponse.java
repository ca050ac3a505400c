/*
 * Carries a result whose only value is a uuid, read through getResponse then getUuid; either step
 * yields null if unset.
 */
package com.landarel.comma.network.response;

public class WalletEmailCertResponse extends BaseResponse {
    public class EmailCert{
        String uuid;

        public String getUuid() {
            return uuid;
        }
    }

    EmailCert response;

    public EmailCert getResponse() {
        return response;
    }
}
