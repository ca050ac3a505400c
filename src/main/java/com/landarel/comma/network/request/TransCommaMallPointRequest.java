/*
 * Carries one mall point amount as a long, so it is sent as a JSON number and is 0 when unset.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class TransCommaMallPointRequest {

    @SerializedName("mall_point")
    public long mall_point;

    @Override
    public String toString() {
        return "TransCommaMallPointRequest{" +
                "mall_point=" + mall_point +
                '}';
    }
}
