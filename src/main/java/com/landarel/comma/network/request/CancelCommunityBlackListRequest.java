/*
 * Request body pairing a thread key with a blacklist member id, which Gson writes as thread_key
 * and blacklist_member. Either field left unset stays null, and Gson omits null fields from the
 * JSON by default.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CancelCommunityBlackListRequest {

    /**
     * thread_key : string
     * blacklist_member : string
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("blacklist_member")
    public String blacklist_member;

    @Override
    public String toString() {
        return "CancelCommunityBlackListRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", blacklist_member='" + blacklist_member + '\'' +
                '}';
    }
}
