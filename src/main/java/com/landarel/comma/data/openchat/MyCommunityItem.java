/*
 * One community in the user's own list: key, image, name, description, owner flag, member count,
 * registration value and role, each a string mapped by Gson.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

public class MyCommunityItem {

    /**
     * The same thread_key field appears on DetailCommunityData and on the notice types, tying them
     * to one community.
     */
    @SerializedName("thread_key")
    public String thread_key;

    @SerializedName("community_image")
    public String community_image;

    @SerializedName("community_name")
    public String community_name;

    @SerializedName("community_description")
    public String community_description;

    /**
     * A string, not a boolean; checks must compare its text and cope with null when the key is
     * missing.
     */
    @SerializedName("is_owner")
    public String is_owner;

    @SerializedName("community_member")
    public String community_member;

    @SerializedName("reg_date")
    public String reg_date;

    @SerializedName("user_auth")
    public String user_auth;


    @Override
    public String toString() {
        return "MyCommunityItem{" +
                "thread_key='" + thread_key + '\'' +
                ", community_image='" + community_image + '\'' +
                ", community_name='" + community_name + '\'' +
                ", community_description='" + community_description + '\'' +
                ", is_owner='" + is_owner + '\'' +
                ", community_member='" + community_member + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", user_auth='" + user_auth + '\'' +
                '}';
    }
}
