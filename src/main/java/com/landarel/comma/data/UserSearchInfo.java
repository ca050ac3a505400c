/*
 * Gson-mapped result of a user search: grade, xid, name, profile and background image names and
 * URLs, franchise xid, name and tel, and card code and number, each read from the JSON key in its
 * annotation. No field has an initializer, so every key absent from the response leaves its field
 * null.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class UserSearchInfo {

    @SerializedName("user_grade")
    public String user_grade;

    @SerializedName("user_xid")
    public String user_xid;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("user_profile_img")
    public String user_profile_img;
    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;
    @SerializedName("user_background_img")
    public String user_background_img;
    @SerializedName("user_background_img_url")
    public String user_background_img_url;
    @SerializedName("franchise_xid")
    public String franchise_xid;
    @SerializedName("franchise_name")
    public String franchise_name;
    @SerializedName("franchise_tel")
    public String franchise_tel;
    @SerializedName("c_code")
    public String c_code;
    @SerializedName("c_card_number")
    public String c_card_number;

    /**
     * Prints every field in order; string concatenation turns a null field into the four letters
     * null instead of throwing.
     */
    @Override
    public String toString() {
        return "UserSearchInfo{" +
                "user_grade='" + user_grade + '\'' +
                ", user_xid='" + user_xid + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", user_background_img='" + user_background_img + '\'' +
                ", user_background_img_url='" + user_background_img_url + '\'' +
                ", franchise_xid='" + franchise_xid + '\'' +
                ", franchise_name='" + franchise_name + '\'' +
                ", franchise_tel='" + franchise_tel + '\'' +
                ", c_code='" + c_code + '\'' +
                ", c_card_number='" + c_card_number + '\'' +
                '}';
    }


}
