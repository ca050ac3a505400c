/*
 * A Gson model for a comment page: an int total count and the list of Comment entries.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentData {

    @SerializedName("total_count")
    public int total_count;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("list")
    public ArrayList<Comment> list;

    @Override
    public String toString() {
        return "CommentData{" +
                "total_count=" + total_count +
                ", list=" + list +
                '}';
    }
}
