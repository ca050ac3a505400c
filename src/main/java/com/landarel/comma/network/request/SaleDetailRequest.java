/*
 * Names one goods item by goods_id, a String, so its sale details can be fetched.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SaleDetailRequest {
    @SerializedName("goods_id")
    public String goods_id;

    @Override
    public String toString() {
        return "SaleDetailRequest{" +
                "goods_id='" + goods_id + '\'' +
                '}';
    }
}
