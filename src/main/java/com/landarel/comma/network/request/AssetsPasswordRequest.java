/*
 * Request body carrying one password string, which Gson serializes under the key user_auth_pwd.
 * The value is stored exactly as the caller assigns it.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class AssetsPasswordRequest {
    /**
     * user_auth_pwd : string
     */

    @SerializedName("user_auth_pwd")
    public String user_auth_pwd;

    @Override
    public String toString() {
        return "AssetsPasswordRequest{" +
                "user_auth_pwd='" + user_auth_pwd + '\'' +
                '}';
    }
}
