/*
 * Gson target that splits one response into two RecommendCommaFriend lists, read from the
 * recommend_comma_friend and rising_comma_friend keys.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 추천 코마 친구
 */
public class ListRecommendCommaFriend {
    /**
     * The field name differs from the JSON key, so renaming the field keeps the mapping intact
     * only while the annotation stays.
     */
    @SerializedName("recommend_comma_friend")
    public ArrayList<RecommendCommaFriend> recommendList;
    @SerializedName("rising_comma_friend")
    public ArrayList<RecommendCommaFriend> risingList;
    @Override
    public String toString() {
        return "ListRecommendCommaFriend{" +
                "recommendList=" + recommendList +
                ", risingList=" + risingList +
                '}';
    }
}
