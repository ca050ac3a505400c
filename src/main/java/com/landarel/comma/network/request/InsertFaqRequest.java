/*
 * Request body for submitting an inquiry with a type, title, body and user name, keyed faq_type,
 * faq_title, faq_body and user_name. All four are plain strings and are sent as given, including
 * non-ASCII text such as Korean. Any field left null is omitted by Gson's default handling.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class InsertFaqRequest {

    /**
     * faq_type : DEFALUT
     * faq_title : 안녕하세요
     * faq_body : 반갑습니다. 문의 드릴게요.
     * user_name : 홍길동
     */

    @SerializedName("faq_type")
    public String faq_type;
    @SerializedName("faq_title")
    public String faq_title;
    @SerializedName("faq_body")
    public String faq_body;
    @SerializedName("user_name")
    public String user_name;

    @Override
    public String toString() {
        return "InsertFaqRequest{" +
                "faq_type='" + faq_type + '\'' +
                ", faq_title='" + faq_title + '\'' +
                ", faq_body='" + faq_body + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
