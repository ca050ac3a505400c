/*
 * Request body with a thread key and a like flag, keyed thread_key and like_yn. The flag is a
 * string, and nothing here limits its value.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class LikeCommunityRequest {

    /**
     * thread_key : string
     * like_yn : string
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("like_yn")
    public String like_yn;

    @Override
    public String toString() {
        return "LikeCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", like_yn='" + like_yn + '\'' +
                '}';
    }
}
