/*
 * One comment under a notice, mapped by Gson from the server's snake_case keys. Each mapped field
 * is a string that stays null when its key is absent from the response. A local isTrans flag is
 * carried alongside them for client use.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class CommentItem {

    @Nullable
    @SerializedName("comment_idx")
    public String comment_idx;

    @Nullable
    @SerializedName("notice_idx")
    public String notice_idx;

    @Nullable
    @SerializedName("user_xid")
    public String user_xid;

    @Nullable
    @SerializedName("user_name")
    public String user_name;

    @Nullable
    @SerializedName("user_profile_img")
    public String user_profile_img;

    @Nullable
    @SerializedName("comment")
    public String comment;

    @Nullable
    @SerializedName("reg_date")
    public String reg_date;


    /**
     * Has no SerializedName and defaults to false, so each newly parsed comment starts with it
     * false unless the JSON carries a key with this exact name.
     */
    @Nullable
    public boolean isTrans = false;


    @Override
    public String toString() {
        return "CommentItem{" +
                "comment_idx='" + comment_idx + '\'' +
                ", notice_idx='" + notice_idx + '\'' +
                ", user_xid='" + user_xid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", comment='" + comment + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", isTrans=" + isTrans +
                '}';
    }
}
