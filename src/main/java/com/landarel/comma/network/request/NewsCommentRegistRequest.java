/*
 * Posts a comment on franchise news, holding the news index and the comment text, both Strings
 * under their annotated keys.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class NewsCommentRegistRequest {

    @SerializedName("franchise_news_idx")
    public String franchise_news_idx;
    @SerializedName("news_comment")
    public String news_comment;

    @Override
    public String toString() {
        return "NewsCommentRegistRequest{" +
                "franchise_news_idx='" + franchise_news_idx + '\'' +
                ", news_comment='" + news_comment + '\'' +
                '}';
    }
}
