/*
 * Request body with a single thread key under the JSON key thread_key. A null key is dropped from
 * the JSON by Gson's default null handling.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CommunityBlackListRequest {

    /**
     * thread_key : string
     */

    @SerializedName("thread_key")
    public String thread_key;

    @Override
    public String toString() {
        return "CommunityBlackListRequest{" +
                "thread_key='" + thread_key + '\'' +
                '}';
    }
}
