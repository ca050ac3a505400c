/*
 * Wraps my_community_list into MyCommunityItem entries, along with a category_type string.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCommunityData {

    @SerializedName("my_community_list")
    public List<MyCommunityItem> my_community_list;

    /**
     * Not printed by toString, so logs of this object show only the list.
     */
    @SerializedName("category_type")
    public String category_type;


    @Override
    public String toString() {
        return "MyCommunityData{" +
                "my_community_list=" + my_community_list +
                '}';
    }
}
