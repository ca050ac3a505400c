/*
 * Request body with user_phone and nation_number strings. Because both are text, dashes and a
 * leading plus sign, as in the doc samples, are sent unchanged.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FindIdRequest {
    /**
     * user_phone : 010-1111-1111
     * nation_number : +82
     */

    @SerializedName("user_phone")
    public String user_phone;
    @SerializedName("nation_number")
    public String nation_number;

    @Override
    public String toString() {
        return "FindIdRequest{" +
                "user_phone='" + user_phone + '\'' +
                ", nation_number='" + nation_number + '\'' +
                '}';
    }
}
