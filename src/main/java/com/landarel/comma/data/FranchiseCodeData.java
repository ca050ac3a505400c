/*
 * A Gson model for a list of code entries, each pairing code_value with text_value.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 프렌차이즈 리스트.
 */
public class FranchiseCodeData {

    @SerializedName("list")
    public ArrayList<CodeData> list;

    @Override
    public String toString() {
        return "FranchiseCodeData{" +
                "list=" + list +
                '}';
    }

    /**
     * Static nested, so Gson can build entries without an outer instance; both fields stay null if
     * their keys are missing.
     */
    public static class CodeData {
        @SerializedName("code_value")
        public String code_value;
        @SerializedName("text_value")
        public String text_value;

        @Override
        public String toString() {
            return "CodeData{" +
                    "code_value='" + code_value + '\'' +
                    ", text_value='" + text_value + '\'' +
                    '}';
        }
    }
}
