/*
 * Request body with one search string, which Gson keys as find_text. This class does not trim or
 * check the text.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FindFriendRequest {
    /**
     * find_text : string
     */

    @SerializedName("find_text")
    public String find_text;

    @Override
    public String toString() {
        return "FindFriendRequest{" +
                "find_text='" + find_text + '\'' +
                '}';
    }
}
