/*
 * Request body with one thread key, which Gson keys as thread_key. It has the same shape as
 * DetailCommunityRequest but without @Nullable.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class JoinCommunityRequest {
    /**
     * thread_key : string
     */

    @SerializedName("thread_key")
    public String thread_key;

    @Override
    public String toString() {
        return "JoinCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                '}';
    }
}
