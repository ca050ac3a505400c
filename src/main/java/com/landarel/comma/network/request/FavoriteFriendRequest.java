/*
 * Request body with a friend id and a favorite flag, keyed friend_xid and favorite_yn. The flag is
 * a string rather than a boolean, and nothing here limits its value.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FavoriteFriendRequest {
    /**
     * friend_xid : string
     * favorite_yn : string
     */

    @SerializedName("friend_xid")
    public String friend_xid;
    @SerializedName("favorite_yn")
    public String favorite_yn;

    @Override
    public String toString() {
        return "FavoriteFriendRequest{" +
                "friend_xid='" + friend_xid + '\'' +
                ", favorite_yn='" + favorite_yn + '\'' +
                '}';
    }
}
