/*
 * A Gson model for a single ad entry. It holds the poster's name, status message and profile
 * image, plus the ad's title, end date, contents, receipt flag and token amount, all kept as raw
 * strings from the response.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class AdList {
    @SerializedName("ad_idx")
    public String ad_idx;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("user_status_msg")
    public String user_status_msg;
    @SerializedName("user_profile_img")
    public String user_profile_img;
    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;
    @SerializedName("ad_title")
    public String ad_title;
    /**
     * The end date stays as unparsed text.
     */
    @SerializedName("ad_end_date")
    public String ad_end_date;
    @SerializedName("ad_contents")
    public String ad_contents;
    /**
     * Stored as the raw response string; no conversion to a boolean happens here.
     */
    @SerializedName("receive_yn")
    public String receive_yn;
    /**
     * The token amount is also a string, so callers must parse it before doing arithmetic.
     */
    @SerializedName("ad_token_amount")
    public String ad_token_amount;

    @Override
    public String toString() {
        return "AdList{" +
                "ad_idx='" + ad_idx + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_status_msg='" + user_status_msg + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", ad_title='" + ad_title + '\'' +
                ", ad_end_date='" + ad_end_date + '\'' +
                ", ad_contents='" + ad_contents + '\'' +
                ", receive_yn='" + receive_yn + '\'' +
                ", ad_token_amount='" + ad_token_amount + '\'' +
                '}';
    }
}
