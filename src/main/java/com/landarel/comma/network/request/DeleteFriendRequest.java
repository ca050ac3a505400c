/*
 * Request body with one friend id, which Gson keys as friend_xid. It has the same single-field
 * shape as AddFriendRequest but sets the key explicitly.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class DeleteFriendRequest {
    /**
     * friend_xid : string
     */

    @SerializedName("friend_xid")
    public String friend_xid;

    @Override
    public String toString() {
        return "DeleteFriendRequest{" +
                "friend_xid='" + friend_xid + '\'' +
                '}';
    }
}
