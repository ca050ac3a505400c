/*
 * Pairs an auth target with the auth number given for it; both are Strings, so a number with
 * leading zeros keeps them.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class RequestEmailNumber {

    @SerializedName("auth_target")
    public String auth_target;
    @SerializedName("auth_number")
    public String auth_number;

    @Override
    public String toString() {
        return "RequestEmailNumber{" +
                "auth_target='" + auth_target + '\'' +
                ", auth_number='" + auth_number + '\'' +
                '}';
    }
}
