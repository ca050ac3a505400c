/*
 * A Gson model for exchange history: an int total_cnt and a list of ExchangeRequestData entries.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExchangeData {
    @SerializedName("total_cnt")
    public int total_cnt;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("list")
    public ArrayList<ExchangeRequestData> list;

    @Override
    public String toString() {
        return "ExchangeData{" +
                "total_cnt=" + total_cnt +
                ", list=" + list +
                '}';
    }
}
