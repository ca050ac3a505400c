/*
 * Request body identifying a comment by its notice index and comment index, keyed notice_idx and
 * comment_idx. Unlike the other notice requests here, it carries no thread key.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteNoticeCommentRequest {

    /**
     * notice_idx : string
     * comment_idx : string
     */

    @SerializedName("notice_idx")
    public String notice_idx;
    @SerializedName("comment_idx")
    public String comment_idx;

    @Override
    public String toString() {
        return "DeleteNoticeCommentRequest{" +
                "notice_idx='" + notice_idx + '\'' +
                ", comment_idx='" + comment_idx + '\'' +
                '}';
    }
}
