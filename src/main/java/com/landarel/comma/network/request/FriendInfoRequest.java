/*
 * Request body with one friend id, which Gson keys as friend_xid. It has the same shape as
 * DeleteFriendRequest.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FriendInfoRequest {
    /**
     * friend_xid : string
     */

    @SerializedName("friend_xid")
    public String friend_xid;

    @Override
    public String toString() {
        return "FriendInfoRequest{" +
                "friend_xid='" + friend_xid + '\'' +
                '}';
    }
}
