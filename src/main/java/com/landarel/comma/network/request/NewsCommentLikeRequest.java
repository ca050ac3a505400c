/*
 * Pairs a franchise news index with a favorite flag; both are Strings, so the flag travels as text
 * rather than as a JSON boolean.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class NewsCommentLikeRequest {

    @SerializedName("franchise_news_idx")
    public String franchise_news_idx;
    @SerializedName("favorite_yn")
    public String favorite_yn;

    @Override
    public String toString() {
        return "NewsCommentLikeRequest{" +
                "franchise_news_idx='" + franchise_news_idx + '\'' +
                ", favorite_yn='" + favorite_yn + '\'' +
                '}';
    }
}
