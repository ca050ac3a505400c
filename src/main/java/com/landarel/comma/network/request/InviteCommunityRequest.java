/*
 * Request body naming a thread and the members to invite, keyed thread_key and community_member.
 * The member list becomes a JSON array: Gson writes an empty list as [] and leaves a null list
 * out.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteCommunityRequest {

    /**
     * thread_key : string
     * community_member : ["string"]
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("community_member")
    public List<String> community_member;

    @Override
    public String toString() {
        return "InviteCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", community_member=" + community_member +
                '}';
    }
}
