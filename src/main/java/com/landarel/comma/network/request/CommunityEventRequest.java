/*
 * Request body with one category type string, which Gson keys as category_type. This class does
 * not limit which values it accepts.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class CommunityEventRequest {
    /**
     * category_type : string
     */

    @SerializedName("category_type")
    public String category_type;

    @Override
    public String toString() {
        return "CommunityEventRequest{" +
                "category_type='" + category_type + '\'' +
                '}';
    }
}
