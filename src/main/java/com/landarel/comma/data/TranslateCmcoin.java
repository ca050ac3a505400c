/*
 * Gson-mapped page of transaction items: total_count as a string and a list of TranslateCmcoinItem
 * records, each holding six string fields named after their JSON keys.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TranslateCmcoin {

    @SerializedName("total_count")
    public String total_count;
    /**
     * Null when the JSON has no list key, because no default list is set; an empty JSON array
     * gives an empty list.
     */
    @SerializedName("list")
    public ArrayList<TranslateCmcoinItem> list;

    @Override
    public String toString() {
        return "TranslateCmcoin{" +
                "total_count='" + total_count + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Static, so Gson can create it without an outer TranslateCmcoin instance; every amount and
     * date stays a string, so callers must parse numbers themselves.
     */
    static public class TranslateCmcoinItem {
        @SerializedName("txid")
        public String txid;
        @SerializedName("cm_coin")
        public String cm_coin;
        @SerializedName("comma_point")
        public String comma_point;
        @SerializedName("reg_date")
        public String reg_date;
        @SerializedName("state")
        public String state;
        @SerializedName("memo")
        public String memo;

        @Override
        public String toString() {
            return "TranslateCmcoinItem{" +
                    "txid='" + txid + '\'' +
                    ", cm_coin='" + cm_coin + '\'' +
                    ", comma_point='" + comma_point + '\'' +
                    ", reg_date='" + reg_date + '\'' +
                    ", state='" + state + '\'' +
                    ", memo='" + memo + '\'' +
                    '}';
        }
    }
}
