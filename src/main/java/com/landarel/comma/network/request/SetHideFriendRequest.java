/*
 * Sets whether one friend, named by friend_xid, is hidden; hide_yn is a String, so the flag is
 * sent as text.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SetHideFriendRequest {
    @SerializedName("friend_xid")
    public String friend_xid;
    @SerializedName("hide_yn")
    public String hide_yn;

    @Override
    public String toString() {
        return "SetHideFriendRequest{" +
                "friend_xid='" + friend_xid + '\'' +
                ", hide_yn='" + hide_yn + '\'' +
                '}';
    }
}
