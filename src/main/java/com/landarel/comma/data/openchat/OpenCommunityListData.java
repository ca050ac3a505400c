/*
 * A page of open communities with a total count and its category_type.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenCommunityListData {
    /**
     * A missing key leaves this at 0; it is not computed from community_list, and toString omits
     * category_type.
     */
    @SerializedName("total_count")
    public int total_count;

    @SerializedName("community_list")
    public List<OpenCommunityInfoData> community_list;

    @SerializedName("category_type")
    public String category_type;


    @Override
    public String toString() {
        return "OpenCommunityListData{" +
                "total_count=" + total_count +
                ", community_list=" + community_list +
                '}';
    }
}
