/*
 * Connects the three Google translation and OCR text detection calls to a
 * TranslationAPILiveDataService built from a LiveData Retrofit at the API server URL. Each method
 * passes its request straight through and returns the service's LiveData.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.GoogleOcrTextDetectionRequest;
import com.landarel.comma.network.request.GoogleTranslateMultiRequest;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.GoogleOcrTextDetectionResponse;
import com.landarel.comma.network.response.GoogleTranslateMultiResponse;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.network.service.TranslationAPILiveDataService;

public class TranslationLiveDataClient {

    /**
     * One proxy per client, built in the constructor and shared by all three methods.
     */
    private TranslationAPILiveDataService mService;

    /**
     * TranslationLiveDataClient
     */
    public TranslationLiveDataClient() {
        // Reads the same API server URL as the other clients, once at construction; a later change
        // in CommaConst is not seen by an existing client.
        mService = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create(TranslationAPILiveDataService.class);
    }

    public LiveData<ApiResponse<GoogleTranslateResponse>> googleTranslate(
            GoogleTranslateRequest request) {
        return mService.googleTranslate(request);
    }

    public LiveData<ApiResponse<GoogleOcrTextDetectionResponse>> googleOcrTextDetection(
            GoogleOcrTextDetectionRequest request) {
        return mService.googleOcrTextDetection(request);
    }

    public LiveData<ApiResponse<GoogleTranslateMultiResponse>> googleTranslateMuti(
            GoogleTranslateMultiRequest request) {
        return mService.googleTranslateMuti(request);
    }
}
