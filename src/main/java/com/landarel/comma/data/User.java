/*
 * Gson-mapped account record with string fields for identity, contact, profile images, card,
 * language, points and settings, each read from the JSON key in its annotation. Fields with
 * initializers keep those values when the key is missing, while the rest stay null. Four helpers
 * classify the record by nation_number: three test whether it contains a given substring and one
 * tests for an exact match.
 */
package com.landarel.comma.data;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("user_xid")
    public String user_xid;
    @SerializedName("user_email")
    public String user_email;
    @SerializedName("nation_number")
    public String nation_number;
    @SerializedName("user_phone")
    public String user_phone;
    @SerializedName("user_profile_img")
    public String user_profile_img;
    @SerializedName("user_profile_img_url")
    public String user_profile_img_url;
    @SerializedName("user_background_img")
    public String user_background_img;
    @SerializedName("user_background_img_url")
    public String user_background_img_url;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("user_status_msg")
    public String user_status_msg;
    @SerializedName("user_birthday")
    public String user_birthday;
    @SerializedName("user_gender")
    public String user_gender;
    @SerializedName("c_code")
    public String c_code;
    @SerializedName("c_card_number")
    public String c_card_number;
    @SerializedName("lang_code")
    public String lang_code;
    @SerializedName("user_grade")
    public String user_grade;
    @SerializedName("invite_code")
    public String invite_code;
    @SerializedName("franchise_xid")
    public String franchise_xid;
    /**
     * Starts as "0" rather than null, so a response without comma_point still yields the text "0".
     */
    @SerializedName("comma_point")
    public String comma_point = "0";
    @SerializedName("user_email_confirm")
    public String user_email_confirm;
    @SerializedName("last_notice_idx")
    public String last_notice_idx = "";
    @SerializedName("auto_sync")
    public String auto_sync = "";
    @SerializedName("user_event_yn")
    public String user_event_yn = "";

    /**
     * Defaults to "Y" when the key is absent; Gson keeps these initializers because the class has
     * an implicit no-argument constructor.
     */
    @SerializedName("user_status")
    public String user_status = "Y";

    @SerializedName("question")
    public String question = "";

    @SerializedName("answer")
    public String answer = "";


    @Override
    public String toString() {
        return "User{" +
                "user_xid='" + user_xid + '\'' +
                ", user_grade='" + user_grade + '\'' +
                ", user_email='" + user_email + '\'' +
                ", nation_number='" + nation_number + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_profile_img='" + user_profile_img + '\'' +
                ", user_profile_img_url='" + user_profile_img_url + '\'' +
                ", user_background_img_url='" + user_background_img_url + '\'' +
                ", user_background_img='" + user_background_img + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_status_msg='" + user_status_msg + '\'' +
                ", user_birthday='" + user_birthday + '\'' +
                ", user_gender='" + user_gender + '\'' +
                ", c_code='" + c_code + '\'' +
                ", c_card_number='" + c_card_number + '\'' +
                ", lang_code='" + lang_code + '\'' +
                ", comma_point='" + comma_point + '\'' +
                ", invite_code='" + invite_code + '\'' +
                ", franchise_xid='" + franchise_xid + '\'' +
                ", user_email_confirm='" + user_email_confirm + '\'' +
                ", last_notice_idx='" + last_notice_idx + '\'' +
                ", auto_sync='" + auto_sync + '\'' +
                ", user_event_yn='" + user_event_yn + '\'' +
                ", user_status='" + user_status + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }

    /**
     * Matches anywhere in the string, so "81" and "+81" both return true; nation_number has no
     * default, so a record parsed without it throws NullPointerException here.
     */
    public boolean isJapanese() {
        return nation_number.contains("81");
    }

    /**
     * Same substring test as isJapanese, with "82".
     */
    public boolean isKorean() {
        return nation_number.contains("82");
    }

    /**
     * Same substring test as isJapanese, with "86".
     */
    public boolean isChinese() {
        return nation_number.contains("86");
    }

    /**
     * An exact match, unlike the three checks above, so "1" returns true while "+1" or " 1"
     * returns false.
     */
    public boolean isAmerican() {
        return nation_number.equals("1");
    }
}
