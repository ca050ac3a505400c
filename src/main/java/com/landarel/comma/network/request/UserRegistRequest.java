/*
 * Collects the string values that a user registration sends, from password and SNS id through
 * email, phone, profile image, birthday and gender to platform, language, invite code and ad id.
 * Callers fill the public fields directly, and Gson maps each one to the JSON key in its
 * annotation. Any field left unset stays null.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

public class UserRegistRequest {
	@SerializedName("user_pwd")
	public String user_pwd;

	@SerializedName("user_sns_id")
	public String user_sns_id;

	@SerializedName("user_email")
	public String user_email;

	/**
	 * Kept separate from user_phone; both are plain strings, and nothing here enforces a format on
	 * either.
	 */
	@SerializedName("nation_number")
	public String nation_number;

	@SerializedName("user_phone")
	public String user_phone;

	@SerializedName("user_profile_img")
	public String user_profile_img;

	@SerializedName("user_name")
	public String user_name;

	@SerializedName("user_birthday")
	public String user_birthday;

	@SerializedName("user_gender")
	public String user_gender;

	@SerializedName("user_join")
	public String user_join;

	@SerializedName("user_platform")
	public String user_platform;

	@SerializedName("user_registration_id")
	public String user_registration_id;

	@SerializedName("lang_code")
	public String lang_code;

	@SerializedName("invite_code")
	public String invite_code;

	@SerializedName("use_app")
	public String use_app;

	@SerializedName("user_sns_email")
	public String user_sns_email;

	@SerializedName("ad_id")
	public String ad_id;

	/**
	 * The no-argument constructor leaves all seventeen fields null, so a caller sets only the
	 * values a given request needs.
	 */
	public UserRegistRequest() {
	}

	@Override
	public String toString() {
		// Lists all seventeen fields in declaration order, each wrapped in single quotes, so a
		// null field shows as 'null'.
		return "UserRegistRequest{" +
				"user_pwd='" + user_pwd + '\'' +
				", user_sns_id='" + user_sns_id + '\'' +
				", user_email='" + user_email + '\'' +
				", nation_number='" + nation_number + '\'' +
				", user_phone='" + user_phone + '\'' +
				", user_profile_img='" + user_profile_img + '\'' +
				", user_name='" + user_name + '\'' +
				", user_birthday='" + user_birthday + '\'' +
				", user_gender='" + user_gender + '\'' +
				", user_join='" + user_join + '\'' +
				", user_platform='" + user_platform + '\'' +
				", user_registration_id='" + user_registration_id + '\'' +
				", lang_code='" + lang_code + '\'' +
				", invite_code='" + invite_code + '\'' +
				", use_app='" + use_app + '\'' +
				", user_sns_email='" + user_sns_email + '\'' +
				", ad_id='" + ad_id + '\'' +
				'}';
	}
}
