/*
 * Retrofit declarations for two upload endpoints, each answering with a LiveData that wraps an
 * ApiResponse.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.UploadProfileResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadAPILiveDataService {

    @Multipart
    @POST("/api/upload/profile")
    LiveData<ApiResponse<UploadProfileResponse>> uploadProfile(@Part MultipartBody.Part file);

    @POST("/api/user/request_kyc_certification")
    LiveData<ApiResponse<APIBaseResponse>> uploadKycCertification(@Body MultipartBody request);
}
