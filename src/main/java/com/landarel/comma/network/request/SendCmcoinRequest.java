/*
 * Sends coin to a target wallet address along with a memo; because the amount under cm_coin is a
 * String, serialization passes it through as written, with no floating-point rounding.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SendCmcoinRequest {

    @SerializedName("target_wallet_addr")
    public String target_wallet_addr;
    @SerializedName("cm_coin")
    public String cm_coin;
    @SerializedName("memo")
    public String memo;

    @Override
    public String toString() {
        return "SendCmcoinRequest{" +
                "target_wallet_addr='" + target_wallet_addr + '\'' +
                ", cm_coin='" + cm_coin + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
