/*
 * Gifts points to the user named by target_xid, with the amount sent as a String under
 * point_amount.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class PointGiftRequest {
    @SerializedName("target_xid")
    public String target_xid;
    @SerializedName("point_amount")
    public String point_amount;

    @Override
    public String toString() {
        return "PointGiftRequest{" +
                "target_xid='" + target_xid + '\'' +
                ", point_amount='" + point_amount + '\'' +
                '}';
    }
}
