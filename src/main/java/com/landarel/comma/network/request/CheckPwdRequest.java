/*
 * Request body with one password string, which Gson keys as user_pwd. This class does no hashing
 * or validation.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CheckPwdRequest {
    /**
     * user_pwd : string
     */

    @SerializedName("user_pwd")
    public String user_pwd;

    @Override
    public String toString() {
        return "CheckPwdRequest{" +
                "user_pwd='" + user_pwd + '\'' +
                '}';
    }
}
