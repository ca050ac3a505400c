/*
 * Wraps a single OkHttp multipart part under the name image; the field stays null until a caller
 * sets it.
 */
package com.landarel.comma.network.request;

import com.google.gson.annotations.SerializedName;

import okhttp3.MultipartBody;

public class UploadProfileRequest {
	@SerializedName("image")
	public MultipartBody.Part image;

	public UploadProfileRequest() {
	}

	@Override
	public String toString() {
		return "UploadProfileRequest{" +
				"image=" + image +
				'}';
	}
}
