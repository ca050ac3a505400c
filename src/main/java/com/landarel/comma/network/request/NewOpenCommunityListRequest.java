/*
 * Filters the newly opened community list by one category type, sent as a String under
 * category_type.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class NewOpenCommunityListRequest {
    @SerializedName("category_type")
    public String category_type;

    @Override
    public String toString() {
        return "NewOpenCommunityListRequest{" +
                "category_type='" + category_type + '\'' +
                '}';
    }
}
