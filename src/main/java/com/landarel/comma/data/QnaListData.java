/*
 * Gson target for one Q&A entry: an index, a category, a title, a body, the author's xid and name,
 * the answer with its date, and the registration date, all as strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class QnaListData {
    @SerializedName("qna_idx")
    public String qna_idx;
    @SerializedName("qna_category")
    public String qna_category;
    @SerializedName("qna_title")
    public String qna_title;
    @SerializedName("qna_body")
    public String qna_body;
    @SerializedName("user_xid")
    public String user_xid;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("qna_answer")
    public String qna_answer;
    @SerializedName("qna_answer_date")
    public String qna_answer_date;
    @SerializedName("reg_date")
    public String reg_date;


    /**
     * These fields have no annotation, so they stay empty strings unless the JSON carries keys
     * with these exact names; toString leaves both out.
     */
    public String transLangCode = "";
    public String translatedText = "";
    @Override
    public String toString() {
        return "QnaListData{" +
                "qna_idx='" + qna_idx + '\'' +
                ", qna_category='" + qna_category + '\'' +
                ", qna_title='" + qna_title + '\'' +
                ", qna_body='" + qna_body + '\'' +
                ", user_xid='" + user_xid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", qna_answer='" + qna_answer + '\'' +
                ", qna_answer_date='" + qna_answer_date + '\'' +
                ", reg_date='" + reg_date + '\'' +
                '}';
    }
}
