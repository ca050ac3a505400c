/*
 * Gson-mapped pair of a qna_category code and its qna_text label, printed together by toString.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

/**
 * qna 카테고리
 */
public class QnaCategoryData {
    @SerializedName("qna_category")
    public String qna_category;
    @SerializedName("qna_text")
    public String qna_text;

    @Override
    public String toString() {
        return "QnaCategoryData{" +
                "qna_category='" + qna_category + '\'' +
                ", qna_text='" + qna_text + '\'' +
                '}';
    }
}
