/*
 * Request body with one code string, which Gson keys as code. This class does not limit the value
 * to any set of codes.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FranchiseListCodeDataRequest {
    /**
     * code : string
     */

    @SerializedName("code")
    public String code;

    @Override
    public String toString() {
        return "FranchiseListCodeDataRequest{" +
                "code='" + code + '\'' +
                '}';
    }
}
