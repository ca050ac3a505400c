/*
 * Summary of one notice, used in both DetailCommunityData.notice_list and ListCommunityNoticeData.
 * It carries the identity, text and view count, but none of the like, comment or author fields of
 * CommunityNoticeDetailItem, so showing those needs the detail response.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class OpenChatNoticeItem {

    @Nullable
    @SerializedName("notice_idx")
    public String notice_idx;

    @Nullable
    @SerializedName("thread_key")
    public String thread_key;

    @Nullable
    @SerializedName("notice_title")
    public String notice_title;

    @Nullable
    @SerializedName("notice_contents")
    public String notice_contents;

    @Nullable
    @SerializedName("notice_yn")
    public String notice_yn;

    /**
     * A string, so "100" sorts before "99" unless it is parsed to a number first.
     */
    @Nullable
    @SerializedName("view_count")
    public String view_count;

    @Nullable
    @SerializedName("reg_date")
    public String reg_date;


    @Override
    public String toString() {
        return "OpenChatNoticeItem{" +
                "notice_idx='" + notice_idx + '\'' +
                ", thread_key='" + thread_key + '\'' +
                ", notice_title='" + notice_title + '\'' +
                ", notice_contents='" + notice_contents + '\'' +
                ", notice_yn='" + notice_yn + '\'' +
                ", view_count='" + view_count + '\'' +
                ", reg_date='" + reg_date + '\'' +
                '}';
    }
}
