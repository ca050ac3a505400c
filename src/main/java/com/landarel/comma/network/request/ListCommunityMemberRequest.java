/*
 * Carries a single thread key for the community member list request, written by Gson under the key
 * thread_key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListCommunityMemberRequest {
    @SerializedName("thread_key")
    public String thread_key;

    @Override
    public String toString() {
        return "ListCommunityMemberRequest{" +
                "thread_key='" + thread_key + '\'' +
                '}';
    }
}
