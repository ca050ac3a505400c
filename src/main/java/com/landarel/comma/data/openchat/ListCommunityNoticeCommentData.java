/*
 * One set of comments on a notice, together with a total count.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class ListCommunityNoticeCommentData {

    /**
     * An int, so a missing key leaves it 0; it is read separately from comment_list and is not
     * derived from the list's size.
     */
    @Nullable
    @SerializedName("total_count")
    public int total_count;

    @Nullable
    @SerializedName("comment_list")
    public List<CommentItem> comment_list;


    @Override
    public String toString() {
        return "ListCommunityNoticeCommentData{" +
                "total_count=" + total_count +
                ", comment_list=" + comment_list +
                '}';
    }
}
