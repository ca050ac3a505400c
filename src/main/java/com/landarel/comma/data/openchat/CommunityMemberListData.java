/*
 * Wraps the member list response, mapping community_member_list into OpenChatMemberInfo entries;
 * the list is null when the key is missing, and toString prints every member.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityMemberListData {
    @SerializedName("community_member_list")
    public List<OpenChatMemberInfo> community_member_list;


    @Override
    public String toString() {
        return "CommunityMemberListData{" +
                "community_member_list=" + community_member_list +
                '}';
    }
}
