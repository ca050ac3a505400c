/*
 * Request body with one news index, which Gson keys as franchise_news_idx. The index is a string,
 * so a numeric value must be converted before it is assigned.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class FranchiseNewsCommentRequest {
    /**
     * franchise_news_idx : franchise_news_idx
     */

    @SerializedName("franchise_news_idx")
    public String franchise_news_idx;

    @Override
    public String toString() {
        return "FranchiseNewsCommentRequest{" +
                "franchise_news_idx='" + franchise_news_idx + '\'' +
                '}';
    }
}
