/*
 * A Gson model for a FAQ category holding its code, its title and its list of FaqData entries.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqCategoryData {
    @SerializedName("category_code")
    public String category_code;
    @SerializedName("category_title")
    public String category_title;
    @SerializedName("category_faq_list")
    public List<FaqData> category_faq_list;

    /**
     * These two start empty and are left out of toString; without SerializedName, Gson would match
     * them by field name.
     */
    public String transLangCode = "";
    public String transTitle = "";

    @Override
    public String toString() {
        return "FaqCategoryData{" +
                "category_code='" + category_code + '\'' +
                ", category_title='" + category_title + '\'' +
                ", category_faq_list=" + category_faq_list +
                '}';
    }
}
