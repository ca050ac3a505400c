/*
 * Holds the thread key of the community to be left, sent as a String under thread_key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class OutCommunityRequest {

    @SerializedName("thread_key")
    public String thread_key;

    @Override
    public String toString() {
        return "OutCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                '}';
    }
}
