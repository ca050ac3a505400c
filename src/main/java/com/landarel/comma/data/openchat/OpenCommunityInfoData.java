/*
 * One open community as listed by the server, shared by OpenCommunityListData and
 * NewOpenCommunityData, with a client-side isTrans flag.
 */
package com.landarel.comma.data.openchat;

import com.google.gson.annotations.SerializedName;

public class OpenCommunityInfoData {
    @SerializedName("thread_key")
    public String thread_key;

    @SerializedName("community_name")
    public String community_name;

    @SerializedName("community_description")
    public String community_description;

    @SerializedName("community_image")
    public String community_image;

    @SerializedName("community_member")
    public String community_member;

    @SerializedName("reg_date")
    public String reg_date;


    /**
     * Not annotated, so each parsed item starts false unless the JSON has an isTrans key;
     * CommentItem carries a flag of the same name.
     */
    public boolean isTrans = false;


    @Override
    public String toString() {
        return "OpenCommunityInfoData{" +
                "thread_key='" + thread_key + '\'' +
                ", community_name='" + community_name + '\'' +
                ", community_description='" + community_description + '\'' +
                ", community_image='" + community_image + '\'' +
                ", community_member='" + community_member + '\'' +
                ", reg_date='" + reg_date + '\'' +
                ", isTrans=" + isTrans +
                '}';
    }
}
