/*
 * A Gson model for charge history: a total count and a list of items. Each item has a transaction
 * id, CM coin and comma point amounts, a registration date, a state and a memo.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChargeCommaPoint {
    /**
     * Unlike the int counts in other models, total_count is a string, so it needs parsing before
     * any numeric use.
     */
    @SerializedName("total_count")
    public String total_count;
    @SerializedName("list")
    public ArrayList<ChargeCommaPointItem> list;

    @Override
    public String toString() {
        return "ChargeCommaPoint{" +
                "total_count='" + total_count + '\'' +
                ", list=" + list +
                '}';
    }

    /**
     * Every field is a raw string; this class does not parse amounts or dates.
     */
    public static class ChargeCommaPointItem {
        @SerializedName("txid")
        public String txid;       // 거래 번호
        @SerializedName("cm_coin")
        public String cm_coin;     // CM COIN
        @SerializedName("comma_point")
        public String comma_point;      // comma_point   재화
        @SerializedName("reg_date")
        public String reg_date;
        @SerializedName("state")
        public String state;
        @SerializedName("memo")
        public String memo;

        @Override
        public String toString() {
            return "ChargeCommaPointItem{" +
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
