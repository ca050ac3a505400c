/*
 * Request body naming a thread and one of its notices, keyed thread_key and notice_idx. Here
 * notice_idx is a string, whereas CommunityNoticeDetailRequest sends it as an int.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteCommunityNoticeRequest {
    /**
     * thread_key : string
     * notice_idx : string
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("notice_idx")
    public String notice_idx;

    @Override
    public String toString() {
        return "DeleteCommunityNoticeRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", notice_idx='" + notice_idx + '\'' +
                '}';
    }
}
