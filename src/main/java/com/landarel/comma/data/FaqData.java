/*
 * A Gson model for one FAQ entry: id, category, question, answer and help_yn flag, plus two local
 * string fields.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class FaqData {

    @SerializedName("faq_idx")
    public String faq_idx;
    @SerializedName("faq_category")
    public String faq_category;
    @SerializedName("faq_question")
    public String faq_question;
    @SerializedName("faq_answer")
    public String faq_answer;
    @SerializedName("help_yn")
    public String help_yn;

    /**
     * These two start empty and are omitted from toString, so logs show only the response fields.
     */
    public String transLangCode = "";
    public String translatedText = "";

    @Override
    public String toString() {
        return "FaqData{" +
                "faq_idx='" + faq_idx + '\'' +
                ", faq_category='" + faq_category + '\'' +
                ", faq_question='" + faq_question + '\'' +
                ", faq_answer='" + faq_answer + '\'' +
                ", help_yn='" + help_yn + '\'' +
                '}';
    }
}
