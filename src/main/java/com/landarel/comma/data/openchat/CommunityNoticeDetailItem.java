/*
 * Full view of one community notice, covering its text, counters, author and the viewer's own like
 * state. Gson maps each field from a snake_case key into a nullable string. Counts such as views,
 * likes and comments stay strings, so they need parsing before any arithmetic, and null means the
 * key was missing.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class CommunityNoticeDetailItem {

    @Nullable
    @SerializedName("notice_idx")
    public String notice_idx;

    /**
     * Ties the notice to its community through the same thread_key field name used on
     * DetailCommunityData and MyCommunityItem.
     */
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
     * Counters arrive as strings; for example "12" needs Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    @Nullable
    @SerializedName("view_count")
    public String view_count;

    @Nullable
    @SerializedName("notice_like")
    public String notice_like;

    @Nullable
    @SerializedName("comment_count")
    public String comment_count;

    @Nullable
    @SerializedName("reg_date")
    public String reg_date;

    @Nullable
    @SerializedName("user_name")
    public String user_name;

    @Nullable
    @SerializedName("user_profile_img")
    public String user_profile_img;

    /**
     * A raw string rather than a boolean, so any check must compare its text and handle null.
     */
    @Nullable
    @SerializedName("my_notice_like_yn")
    public String my_notice_like_yn;


    @Override
    public String toString() {
        return "CommunityNoticeDetailItem{" +
                "notice_idx='" + notice_idx + '\'' +
                ", thread_key='" + thread_key + '\'' +
                ", notice_title='" + notice_title + '\'' +
                ", notice_contents='" + notice_contents + '\'' +
                ", notice_yn='" + notice_yn + '\'' +
                ", view_count='" + view_count + '\'' +
                ", notice_like='" + notice_like + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", my_notice_like_yn='" + my_notice_like_yn + '\'' +
                '}';
    }
}
