/*
 * Carries one UserTerms payload next to the code and message inherited from APIBaseResponse, and
 * prints all three as one string.
 */
package com.landarel.comma.network.response;

import com.landarel.comma.data.UserTerms;

public class UserTermsResponse extends APIBaseResponse {
    public UserTerms data;

    @Override
    public String toString() {
        return "UserTermsResponse{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
