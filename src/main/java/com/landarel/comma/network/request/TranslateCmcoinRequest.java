/*
 * Carries one coin amount as a String under cm_coin, so the value is sent as text.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class TranslateCmcoinRequest {

    @SerializedName("cm_coin")
    public String cm_coin;

    @Override
    public String toString() {
        return "TranslateCmcoinRequest{" +
                "cm_coin='" + cm_coin + '\'' +
                '}';
    }
}
