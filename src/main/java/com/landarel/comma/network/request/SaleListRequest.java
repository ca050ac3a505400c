/*
 * Carries one search string, sent under the key search, for the sale list request.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class SaleListRequest {
    @SerializedName("search")
    public String search;

    @Override
    public String toString() {
        return "SaleListRequest{" +
                "search='" + search + '\'' +
                '}';
    }
}
