/*
 * One community member with id, name, profile image address and role, mapped by Gson;
 * CommunityMemberListData holds a list of these.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

public class OpenChatMemberInfo {

    @SerializedName("user_xid")
    public String user_xid;

    @SerializedName("user_name")
    public String user_name;

    @SerializedName("user_profile_img")
    public String user_profile_img;

    /**
     * The role as raw text, which any check must compare as a string after a null check.
     */
    @SerializedName("user_auth")
    public String user_auth;


    @Override
    public String toString() {
        return "OpenChatMemberInfo{" +
                "user_xid='" + user_xid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", user_auth='" + user_auth + '\'' +
                '}';
    }
}
