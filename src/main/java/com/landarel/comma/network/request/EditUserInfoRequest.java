/*
 * Request body with a birthday and a gender, keyed user_birthday and user_gender. Both are
 * strings, so a date like 1990-09-09 and a gender value like 0 are sent as text.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class EditUserInfoRequest {
    /**
     * user_birthday : 1990-09-09
     * user_gender : 0
     */

    @SerializedName("user_birthday")
    public String user_birthday;
    @SerializedName("user_gender")
    public String user_gender;

    @Override
    public String toString() {
        return "EditUserInfoRequest{" +
                "user_birthday='" + user_birthday + '\'' +
                ", user_gender='" + user_gender + '\'' +
                '}';
    }
}
