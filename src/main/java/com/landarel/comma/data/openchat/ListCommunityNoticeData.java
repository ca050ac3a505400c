/*
 * Wraps community_notice_list into OpenChatNoticeItem entries, the item type DetailCommunityData
 * also uses for notice_list; the list is null when the key is absent.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCommunityNoticeData {

    @SerializedName("community_notice_list")
    public List<OpenChatNoticeItem> community_notice_list;


    @Override
    public String toString() {
        return "ListCommunityNoticeData{" +
                "community_notice_list=" + community_notice_list +
                '}';
    }
}
