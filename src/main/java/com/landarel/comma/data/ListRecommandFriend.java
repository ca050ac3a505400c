/*
 * Gson target for a page of Friend entries under the "list" key, with an int total_count read from
 * the same response.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListRecommandFriend {
    @SerializedName("total_count")
    public int total_count;
    @SerializedName("list")
    public ArrayList<Friend> list;
    @Override
    public String toString() {
        return "ListRecommandFriend{" +
                "total_count=" + total_count +
                ", list=" + list +
                '}';
    }
}
