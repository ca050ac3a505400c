/*
 * A Gson model for one page of ads: the ad entries, a total count and the page number.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdData {
    /**
     * Null, not empty, when the response omits the key.
     */
    @SerializedName("ad_list")
    public ArrayList<AdList> ad_list;
    @SerializedName("total_cnt")
    public int total_cnt;
    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return "AdData{" +
                "ad_list=" + ad_list +
                ", total_cnt=" + total_cnt +
                ", page=" + page +
                '}';
    }
}
