/*
 * Confirms an SMS code, where the nation number and phone identify the recipient and auth_number
 * carries the code to check. All three are Strings, so leading zeros in the phone or code are
 * kept.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SmsAuthComfirmRequest {


    @SerializedName("nation_number")
    public String nation_number;
    @SerializedName("user_phone")
    public String user_phone;
    @SerializedName("auth_number")
    public String auth_number;

    @Override
    public String toString() {
        return "SmsAuthComfirmRequest{" +
                "nation_number='" + nation_number + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", auth_number='" + auth_number + '\'' +
                '}';
    }
}
