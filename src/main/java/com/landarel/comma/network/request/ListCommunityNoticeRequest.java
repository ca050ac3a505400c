/*
 * Holds a thread key and a member type for listing community notices, with each field written by
 * Gson under its annotated key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListCommunityNoticeRequest {
    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("member_type")
    public String member_type;

    @Override
    public String toString() {
        return "ListCommunityNoticeRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", member_type='" + member_type + '\'' +
                '}';
    }
}
