/*
 * A Gson model for the FAQ response root: favorites as a flat FaqData list and the rest grouped
 * into FaqCategoryData categories.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqRootData {

    @SerializedName("favorite_list")
    public List<FaqData> favorite_list;

    @SerializedName("faq_list")
    public List<FaqCategoryData> faq_list;

    @Override
    public String toString() {
        return "FaqRootData{" +
                "favorite_list=" + favorite_list +
                ", faq_list=" + faq_list +
                '}';
    }
}
