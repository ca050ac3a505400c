/*
 * A Gson model for one news comment: the author's name, profile image name and URL, the comment
 * text and its registration date, all as strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("user_name")
    public String user_name;
    @SerializedName("user_profile_img")
    public String user_profile_img;
    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;
    /**
     * The comment text comes from the news_comment key; CommentData holds a list of these entries.
     */
    @SerializedName("news_comment")
    public String news_comment;
    @SerializedName("reg_date")
    public String reg_date;

    @Override
    public String toString() {
        return "Comment{" +
                "user_name='" + user_name + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", news_comment='" + news_comment + '\'' +
                ", reg_date='" + reg_date + '\'' +
                '}';
    }
}
