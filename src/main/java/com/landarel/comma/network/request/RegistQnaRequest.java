/*
 * Submits a Q&A entry with a category, title, body and user name.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class RegistQnaRequest {

    @SerializedName("qna_category")
    public String faq_category;
    @SerializedName("qna_title")
    public String faq_title;
    @SerializedName("qna_body")
    public String faq_body;
    @SerializedName("user_name")
    public String user_name;

    @Override
    public String toString() {
        return "RegistQnaRequest{" +
                "faq_category='" + faq_category + '\'' +
                ", faq_title='" + faq_title + '\'' +
                ", faq_body='" + faq_body + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
