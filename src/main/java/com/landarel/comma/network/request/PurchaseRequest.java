/*
 * Purchase body holding a goods id and the user's phone number, both Strings written under their
 * annotated keys.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class PurchaseRequest {

    @SerializedName("goods_id")
    public String goods_id;
    @SerializedName("user_phone")
    public String user_phone;

    @Override
    public String toString() {
        return "PurchaseRequest{" +
                "goods_id='" + goods_id + '\'' +
                ", user_phone='" + user_phone + '\'' +
                '}';
    }
}
