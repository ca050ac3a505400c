/*
 * Wraps new_community_list into OpenCommunityInfoData entries, along with a category_type string.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewOpenCommunityData {

    @SerializedName("new_community_list")
    public List<OpenCommunityInfoData> new_community_list;

    /**
     * toString leaves this field out, so only the list shows in logs.
     */
    @SerializedName("category_type")
    public String category_type;


    @Override
    public String toString() {
        return "NewOpenCommunityData{" +
                "new_community_list=" + new_community_list +
                '}';
    }
}
