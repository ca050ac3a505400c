/*
 * Carries only a page number for the rejected-friend list; as an int, it is sent as 0 when unset.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListRejectFriendRequest {
    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return "ListRejectFriendRequest{" +
                "page=" + page +
                '}';
    }
}
