/*
 * Request body with an int page, which Gson keys as page. As a primitive it defaults to 0 and is
 * never omitted from the JSON.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListAdMessageRequest {
    /**
     * page : 0
     */

    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return "ListAdMessageRequest{" +
                "page='" + page + '\'' +
                '}';
    }
}
