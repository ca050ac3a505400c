/*
 * Wraps like_user_list into LikeUser entries; the list is null, not empty, when the server omits
 * the key, so callers check before iterating.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class LikeUserData {

    @Nullable
    @SerializedName("like_user_list")
    public List<LikeUser> like_user_list;


    @Override
    public String toString() {
        return "LikeUserData{" +
                "like_user_list=" + like_user_list +
                '}';
    }
}
