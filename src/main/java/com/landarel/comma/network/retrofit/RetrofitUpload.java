/*
 * Shared single-instance facade for uploads. getInstance builds it once, and the profile and
 * multipart certification calls are forwarded unchanged to one UploadLiveDataClient, whose
 * LiveData is returned to the caller.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.UploadProfileRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.UploadProfileResponse;

import okhttp3.MultipartBody;

public class RetrofitUpload {

    private static RetrofitUpload mInstance;

    /**
     * mUploadClient
     */
    private UploadLiveDataClient mUploadClient;

    public RetrofitUpload() {
        mUploadClient = new UploadLiveDataClient();
    }

    /**
     * getInstance
     * @return RetrofitUpload
     */
    public static RetrofitUpload getInstance() {
        // Double-checked under the class lock so that concurrent first calls still end up with one
        // instance.
        if(mInstance == null) {
            synchronized (RetrofitUpload.class) {
                if(mInstance == null) {
                    mInstance = new RetrofitUpload();
                }
            }
        }
        return mInstance;
    }

    public LiveData<ApiResponse<UploadProfileResponse>> uploadProfile(UploadProfileRequest request) {
        return mUploadClient.uploadProfile(request);
    }

    /**
     * The multipart body is passed through as the caller built it; nothing here adds or checks
     * parts.
     */
    public LiveData<ApiResponse<APIBaseResponse>> uploadKycCertification(MultipartBody body) {
        return mUploadClient.uploadKycCertification(body);
    }
}
