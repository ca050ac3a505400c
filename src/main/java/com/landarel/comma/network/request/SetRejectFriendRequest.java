/*
 * Sets the reject state of one friend, named by friend_xid, with reject_yn sent as a String rather
 * than a boolean.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SetRejectFriendRequest {

    @SerializedName("friend_xid")
    public String friend_xid;
    @SerializedName("reject_yn")
    public String reject_yn;

    @Override
    public String toString() {
        return "SetRejectFriendRequest{" +
                "friend_xid='" + friend_xid + '\'' +
                ", reject_yn='" + reject_yn + '\'' +
                '}';
    }
}
