/*
 * Holds one code value, sent under code_value; its toString prints that value without the single
 * quotes the other requests put around Strings.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListRecommendCommaFriendRequest {

    @SerializedName("code_value")
    public String code_value;

    @Override
    public String toString() {
        return "ListRecommendCommaFriendRequest{" +
                "code_value=" + code_value +
                '}';
    }
}
