/*
 * A Gson model wrapping a list of categories read from the "list" key, each pairing a type code
 * with display text.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 카테고리 리스트.
 */
public class CategoryList {
    @SerializedName("list")
    public ArrayList<CategoryItem> list;

    @Override
    public String toString() {
        return "CategoryList{" +
                "list=" + list +
                '}';
    }

    /**
     * Static nested, so Gson can create items without an enclosing CategoryList instance.
     */
    public static class CategoryItem {
        @SerializedName("category_type")
        public String category_type;
        @SerializedName("category_text")
        public String category_text;

        @Override
        public String toString() {
            return "CategoryItem{" +
                    "category_type='" + category_type + '\'' +
                    ", category_text='" + category_text + '\'' +
                    '}';
        }
    }
}
