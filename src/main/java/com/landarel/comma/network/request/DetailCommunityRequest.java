/*
 * Request body with one thread key, which Gson keys as thread_key. @Nullable marks that the value
 * may be null, and toString then prints thread_key='null'.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class DetailCommunityRequest {
    /**
     * thread_key : string
     */

    @SerializedName("thread_key")
    @Nullable
    public String thread_key;

    @Override
    public String toString() {
        return "DetailCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                '}';
    }
}
