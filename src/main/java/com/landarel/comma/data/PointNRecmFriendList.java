/*
 * Gson target for a recommend response: a recommend_point string, an int recommend_count and a
 * recommend_list array of RecommendList rows. Each row carries a user profile as strings:
 * identifiers, contact fields, raw images with their URL forms, birthday, status message, grade,
 * language, nation number, franchise xid, card number and point balance. Neither class overrides
 * toString.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PointNRecmFriendList {
    @SerializedName("recommend_point")
    public String recommend_point;
    /**
     * Read as its own key; its value is whatever the JSON holds and need not equal
     * recommend_list.size().
     */
    @SerializedName("recommend_count")
    public int recommend_count;
    @SerializedName("recommend_list")
    public ArrayList<RecommendList> recommend_list;

    /**
     * Static nested, so Gson creates each row without an enclosing instance.
     */
    public static class RecommendList {
        @SerializedName("user_xid")
        public String user_xid;
        @SerializedName("invite_code")
        public String invite_code;
        @SerializedName("wallet_addr")
        public String wallet_addr;
        @SerializedName("c_code")
        public String c_code;

        @SerializedName("user_name")
        public String user_name;
        @SerializedName("user_phone")
        public String user_phone;

        @SerializedName("user_email")
        public String user_email;
        @SerializedName("user_gender")
        public String user_gender;
        @SerializedName("user_profile_img")
        public String user_profile_img;
        /**
         * The raw image value and its _url form are both kept; this class does not derive one from
         * the other.
         */
        @SerializedName("user_background_img")
        public String user_background_img;
        @SerializedName("user_profile_img_url")
        public String user_profile_img_url;
        @SerializedName("user_background_img_url")
        public String user_background_img_url;
        @SerializedName("user_birthday")
        public String user_birthday; //유저생일
        @SerializedName("user_status_msg")
        public String user_status_msg;
        @SerializedName("user_grade")
        public String user_grade;
        @SerializedName("lang_code")
        public String lang_code;

        @SerializedName("nation_number")
        public String nation_number;
        @SerializedName("franchise_xid")
        public String franchise_xid;
        @SerializedName("c_card_number")
        public String c_card_number;
        @SerializedName("comma_point")
        public String comma_point;
    }
}
