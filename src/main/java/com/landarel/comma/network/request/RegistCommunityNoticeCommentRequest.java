/*
 * Posts a comment on a community notice, which is found by its thread key and notice index.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class RegistCommunityNoticeCommentRequest {


    @SerializedName("thread_key")
    public String thread_key;
    /**
     * This is an int here, so it is written as a JSON number and defaults to 0, while other
     * requests send notice_idx as a String.
     */
    @SerializedName("notice_idx")
    public int notice_idx;
    @SerializedName("comment")
    public String comment;

    @Override
    public String toString() {
        return "RegistCommunityNoticeCommentRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", notice_idx=" + notice_idx +
                ", comment='" + comment + '\'' +
                '}';
    }
}
