/*
 * Request body with a thread key and a notice index. notice_idx is an int, so it defaults to 0 and
 * Gson always writes it as a JSON number. DeleteCommunityNoticeRequest, by contrast, sends its
 * notice_idx as a string.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CommunityNoticeDetailRequest {
    /**
     * thread_key : string
     * notice_idx : 0
     */

    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("notice_idx")
    public int notice_idx;

    @Override
    public String toString() {
        return "CommunityNoticeDetailRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", notice_idx=" + notice_idx +
                '}';
    }
}
