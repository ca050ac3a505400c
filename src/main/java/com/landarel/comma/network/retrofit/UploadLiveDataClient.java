/*
 * Connects profile and certification uploads to an UploadAPILiveDataService created from a
 * LiveData Retrofit at the API server URL, forwarding each call and returning the service's
 * LiveData.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.UploadProfileRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.UploadProfileResponse;
import com.landarel.comma.network.service.UploadAPILiveDataService;

import okhttp3.MultipartBody;

public class UploadLiveDataClient {

    private UploadAPILiveDataService mService;

    /**
     * UploadLiveDataClient
     */
    public UploadLiveDataClient() {
        mService = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create(UploadAPILiveDataService.class);
    }

    public LiveData<ApiResponse<UploadProfileResponse>> uploadProfile(UploadProfileRequest request) {
        // Only the image field of the request is sent, and any other fields are ignored; a null
        // request throws NullPointerException here before any call is made.
        return mService.uploadProfile(request.image);
    }

    public LiveData<ApiResponse<APIBaseResponse>> uploadKycCertification(MultipartBody body) {
        return mService.uploadKycCertification(body);
    }
}
