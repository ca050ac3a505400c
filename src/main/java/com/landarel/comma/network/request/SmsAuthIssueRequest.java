/*
 * Asks for an SMS auth code for a phone given as a nation number plus phone, along with an ad id
 * and a hash value.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SmsAuthIssueRequest {

    @SerializedName("nation_number")
    public String nation_number;
    @SerializedName("user_phone")
    public String user_phone;
    @SerializedName("ad_id")
    public String ad_id;
    /**
     * The hash value is passed along as an opaque String; nothing here computes or checks it.
     */
    @SerializedName("hash_value")
    public String hash_value;

    @Override
    public String toString() {
        return "SmsAuthIssueRequest{" +
                "nation_number='" + nation_number + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", ad_id='" + ad_id + '\'' +
                ", hash_value='" + hash_value + '\'' +
                '}';
    }
}
