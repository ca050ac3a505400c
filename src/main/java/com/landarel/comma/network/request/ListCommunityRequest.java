/*
 * Asks for communities filtered by category and search text, ordered by a sort value and fetched
 * one page at a time.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class ListCommunityRequest {
    @SerializedName("category_type")
    public String category_type;
    @SerializedName("search_text")
    public String search_text;
    @SerializedName("sort")
    public String sort;
    /**
     * This is a primitive int, so Gson always writes page and sends 0 when the caller never sets
     * it.
     */
    @SerializedName("page")
    public int page;

    @Override
    public String toString() {
        return "ListCommunityRequest{" +
                "category_type='" + category_type + '\'' +
                ", search_text='" + search_text + '\'' +
                ", sort='" + sort + '\'' +
                ", page=" + page +
                '}';
    }
}
