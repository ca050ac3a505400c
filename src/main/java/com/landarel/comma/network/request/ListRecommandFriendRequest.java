/*
 * Asks for the recommended friend list with a type value and a page number.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListRecommandFriendRequest {
    @SerializedName("type")
    public String type;

    /**
     * Defaults to 1 rather than the int default of 0, so a request with no page set still sends 1.
     */
    @SerializedName("page")
    public int page = 1;

    @Override
    public String toString() {
        return "ListRecommandFriendRequest{" +
                "type='" + type + '\'' +
                ", page=" + page +
                '}';
    }
}
