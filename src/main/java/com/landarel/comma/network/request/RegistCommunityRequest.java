/*
 * Creates a community from a thread key, category, name, initial members, tag, description, image
 * and two yn flags. Every field is marked @Nullable, which only documents that callers may leave
 * it unset. Gson omits null fields by default, so only the filled-in fields reach the request
 * body.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

public class RegistCommunityRequest {

    @SerializedName("thread_key")
    @Nullable
    public String thread_key;
    @SerializedName("category_type")
    @Nullable
    public String category_type;
    @SerializedName("community_name")
    @Nullable
    public String community_name;
    /**
     * Gson serializes this as a JSON array of strings; toString prints it through the list's own
     * toString without quotes, e.g. [a, b].
     */
    @SerializedName("community_member")
    @Nullable
    public List<String> community_member;
    @SerializedName("community_tag")
    @Nullable
    public String community_tag;
    @SerializedName("community_description")
    @Nullable
    public String community_description;
    /**
     * search_yn and only_comma_profile_yn are Strings, not booleans, so their flag values are sent
     * as text.
     */
    @SerializedName("search_yn")
    @Nullable
    public String search_yn;
    @SerializedName("only_comma_profile_yn")
    @Nullable
    public String only_comma_profile_yn;
    @SerializedName("community_image")
    @Nullable
    public String community_image;

    @Override
    public String toString() {
        return "RegistCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", category_type='" + category_type + '\'' +
                ", community_name='" + community_name + '\'' +
                ", community_member=" + community_member +
                ", community_tag='" + community_tag + '\'' +
                ", community_description='" + community_description + '\'' +
                ", search_yn='" + search_yn + '\'' +
                ", only_comma_profile_yn='" + only_comma_profile_yn + '\'' +
                ", community_image='" + community_image + '\'' +
                '}';
    }
}
