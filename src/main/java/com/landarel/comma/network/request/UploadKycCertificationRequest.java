/*
 * Gathers image parts with a user name and two number strings for a KYC upload; the images are a
 * list of OkHttp multipart parts rather than plain strings.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class UploadKycCertificationRequest {
	@SerializedName("image")
	public ArrayList<MultipartBody.Part> image;

	@SerializedName("user_name")
	public String user_name;

	@SerializedName("name_number")
	public String name_number;

	@SerializedName("private_number")
	public String private_number;

	public UploadKycCertificationRequest() {
		// Starting with an empty list lets callers add parts at once, without first checking for
		// null.
		this.image = new ArrayList<>();
	}

	@Override
	public String toString() {
		return "UploadKycCertificationRequest{" +
				"image=" + image +
				", user_name='" + user_name + '\'' +
				", name_number='" + name_number + '\'' +
				", private_number='" + private_number + '\'' +
				'}';
	}
}
