/*
 * Carries only a sort value, sent under the key sort; under Gson's defaults, a null sort is left
 * out.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class MyCommunityRequest {

    @SerializedName("sort")
    public String sort;

    @Override
    public String toString() {
        return "MyCommunityRequest{" +
                "sort='" + sort + '\'' +
                '}';
    }
}
