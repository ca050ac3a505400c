/*
 * Gson target for one ad reward entry: an ad index plus a profile image URL, a status message and
 * a franchise name, all strings.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class RewardAd {
    //광고 리워드
    @SerializedName("ad_idx")
    public String ad_idx;
    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;
    @SerializedName("user_status_msg")
    public String user_status_msg;
    @SerializedName("franchise_name")
    public String franchise_name;

    /**
     * Prints all four fields quoted, so a missing key shows as 'null'.
     */
    @Override
    public String toString() {
        return "RewardAd{" +
                "ad_idx='" + ad_idx + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", user_status_msg='" + user_status_msg + '\'' +
                ", franchise_name='" + franchise_name + '\'' +
                '}';
    }
}
