/*
 * Request body with the current password, the new password and a confirmation, keyed user_pwd,
 * new_user_pwd and check_user_pwd. Nothing in this class compares the new value with the
 * confirmation, so a mismatch is sent as is.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditUserPwdRequest {

    /**
     * user_pwd : string
     * new_user_pwd : string
     * check_user_pwd : string
     */

    @SerializedName("user_pwd")
    public String user_pwd;
    @SerializedName("new_user_pwd")
    public String new_user_pwd;
    @SerializedName("check_user_pwd")
    public String check_user_pwd;

    @Override
    public String toString() {
        return "EditUserPwdRequest{" +
                "user_pwd='" + user_pwd + '\'' +
                ", new_user_pwd='" + new_user_pwd + '\'' +
                ", check_user_pwd='" + check_user_pwd + '\'' +
                '}';
    }
}
