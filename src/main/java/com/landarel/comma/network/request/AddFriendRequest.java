/*
 * Request body with a single friend id. It has no @SerializedName, so Gson keys it by the field
 * name, friend_xid.
 */
package com.landarel.comma.network.request;

public class AddFriendRequest {
    /**
     * friend_xid : string
     */
    public String friend_xid;

    @Override
    public String toString() {
        return "AddFriendRequest{" +
                "friend_xid='" + friend_xid + '\'' +
                '}';
    }
}
