/*
 * Carries only a page number for the hidden-friend list; page is an int, so it is sent as 0 when
 * left unset.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListHideFriendRequest {

    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return "ListHideFriendRequest{" +
                "page=" + page +
                '}';
    }
}
