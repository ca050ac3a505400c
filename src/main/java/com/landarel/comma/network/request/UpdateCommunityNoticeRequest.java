/*
 * Edits an existing community notice, found by notice index and thread key, giving its new title
 * and contents.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class UpdateCommunityNoticeRequest {
    @SerializedName("notice_idx")
    @Nullable
    public String notice_idx;
    @SerializedName("thread_key")
    @Nullable
    public String thread_key;
    @SerializedName("notice_title")
    @Nullable
    public String notice_title;
    @SerializedName("notice_contents")
    @Nullable
    public String notice_contents;

    @Override
    public String toString() {
        return "UpdateCommunityNoticeRequest{" +
                "notice_idx='" + notice_idx + '\'' +
                ", thread_key='" + thread_key + '\'' +
                ", notice_title='" + notice_title + '\'' +
                ", notice_contents='" + notice_contents + '\'' +
                '}';
    }
}
