/*
 * Pays points to a franchise, naming it by franchise_xid and the amount by point_amount; the
 * amount is kept as a String, not a number.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class PaymentPointRequest {

    @SerializedName("franchise_xid")
    public String franchise_xid;
    @SerializedName("point_amount")
    public String point_amount;

    @Override
    public String toString() {
        return "PaymentPointRequest{" +
                "franchise_xid='" + franchise_xid + '\'' +
                ", point_amount='" + point_amount + '\'' +
                '}';
    }
}
