/*
 * Full description of one community as returned by the server: identity, image and link,
 * description, counts, flags, the viewer's relation to it, and nested notice and tag lists. Gson
 * fills each field from the snake_case key in its annotation, and any missing key leaves that
 * field null. Numeric counts and flags arrive as strings, so readers parse or compare text.
 * toString prints every field, including the nested notices through their own toString.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class DetailCommunityData {

    @Nullable
    @SerializedName("thread_key")
    public String thread_key;

    @Nullable
    @SerializedName("community_name")
    public String community_name;

    @Nullable
    @SerializedName("community_image")
    public String community_image;

    @Nullable
    @SerializedName("community_link")
    public String community_link;

    @Nullable
    @SerializedName("community_description")
    public String community_description;

    /**
     * Member count held as text; comparing as text orders "15" before "9", so parse it to a number
     * before sorting or comparing.
     */
    @Nullable
    @SerializedName("community_member")
    public String community_member;

    @Nullable
    @SerializedName("community_like")
    public String community_like;

    @Nullable
    @SerializedName("only_comma_profile_yn")
    public String only_comma_profile_yn;

    @Nullable
    @SerializedName("search_yn")
    public String search_yn;

    @Nullable
    @SerializedName("reg_date")
    public String reg_date;

    /**
     * Notices reuse OpenChatNoticeItem, the same type as the ListCommunityNoticeData entries; the
     * list is null when the key is absent, so check it before iterating.
     */
    @Nullable
    @SerializedName("notice_list")
    public List<OpenChatNoticeItem> notice_list;

    /**
     * Plain tag strings; after parsing, a null list and an empty list are separate cases.
     */
    @Nullable
    @SerializedName("tag_list")
    public List<String> tag_list;

    /**
     * The viewer's role in this community as raw text, a field also present on MyCommunityItem and
     * OpenChatMemberInfo.
     */
    @Nullable
    @SerializedName("user_auth")
    public String user_auth;

    @Nullable
    @SerializedName("media_count")
    public String media_count;

    @Nullable
    @SerializedName("url_count")
    public String url_count;

    @Nullable
    @SerializedName("is_like")
    public String is_like;

    @Nullable
    @SerializedName("blacklist_yn")
    public String blacklist_yn;

    @Override
    public String toString() {
        return "DetailCommunityData{" +
                "thread_key='" + thread_key + '\'' +
                ", community_name='" + community_name + '\'' +
                ", community_image='" + community_image + '\'' +
                ", community_link='" + community_link + '\'' +
                ", community_description='" + community_description + '\'' +
                ", community_member='" + community_member + '\'' +
                ", community_like='" + community_like + '\'' +
                ", only_comma_profile_yn='" + only_comma_profile_yn + '\'' +
                ", search_yn='" + search_yn + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", notice_list=" + notice_list +
                ", tag_list=" + tag_list +
                ", user_auth='" + user_auth + '\'' +
                ", media_count='" + media_count + '\'' +
                ", url_count='" + url_count + '\'' +
                ", is_like='" + is_like + '\'' +
                ", blacklist_yn='" + blacklist_yn + '\'' +
                '}';
    }
}
