/*
 * Carries a user email and a type value, both Strings under user_email and type; null fields are
 * omitted under Gson defaults.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ReqeustUserEmailConfirm {

    @SerializedName("user_email")
    public String user_email;
    @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "ReqeustUserEmailConfirm{" +
                "user_email='" + user_email + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
