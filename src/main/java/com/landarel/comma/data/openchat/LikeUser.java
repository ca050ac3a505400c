/*
 * One user in a like list: id, display name, profile image address and status message, each a
 * nullable string filled by Gson from its key.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class LikeUser {

    @Nullable
    @SerializedName("user_xid")
    public String user_xid;

    @Nullable
    @SerializedName("user_name")
    public String user_name;

    /**
     * The key is user_profile_img_url here but user_profile_img in CommentItem and
     * OpenChatMemberInfo, so code copying between these types must map it by hand.
     */
    @Nullable
    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;

    @Nullable
    @SerializedName("user_status_msg")
    public String user_status_msg;


    @Override
    public String toString() {
        return "LikeUser{" +
                "user_xid='" + user_xid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", user_status_msg='" + user_status_msg + '\'' +
                '}';
    }
}
