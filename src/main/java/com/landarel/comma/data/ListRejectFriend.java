/*
 * Gson target for a page of Friend entries under "list" with a total count; it spells out its
 * default values.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListRejectFriend {
    /**
     * Stays 0, and list stays null, when these keys are missing.
     */
    @SerializedName("total_count")
    public int total_count = 0;
    @SerializedName("list")
    public ArrayList<Friend> list = null;
    @Override
    public String toString() {
        return "ListRejectFriend{" +
                "total_count=" + total_count +
                ", list=" + list +
                '}';
    }
}
