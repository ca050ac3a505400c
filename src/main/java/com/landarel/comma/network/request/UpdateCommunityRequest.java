/*
 * Edits a community found by thread_key, changing its name, image, description, tag and the search
 * and comma-profile flags. Compared with RegistCommunityRequest, it has no category or member list
 * and no @Nullable markers.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UpdateCommunityRequest {


    @SerializedName("thread_key")
    public String thread_key;
    @SerializedName("community_name")
    public String community_name;
    @SerializedName("community_image")
    public String community_image;
    @SerializedName("community_description")
    public String community_description;
    @SerializedName("community_tag")
    public String community_tag;
    /**
     * The two yn flags are Strings, so they travel as text rather than JSON booleans, and a null
     * flag is omitted under Gson defaults.
     */
    @SerializedName("search_yn")
    public String search_yn;
    @SerializedName("only_comma_profile_yn")
    public String only_comma_profile_yn;

    @Override
    public String toString() {
        return "UpdateCommunityRequest{" +
                "thread_key='" + thread_key + '\'' +
                ", community_name='" + community_name + '\'' +
                ", community_image='" + community_image + '\'' +
                ", community_description='" + community_description + '\'' +
                ", community_tag='" + community_tag + '\'' +
                ", search_yn='" + search_yn + '\'' +
                ", only_comma_profile_yn='" + only_comma_profile_yn + '\'' +
                '}';
    }
}
