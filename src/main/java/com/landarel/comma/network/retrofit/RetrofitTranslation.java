/*
 * Lazily created shared facade for the Google translation and OCR text detection calls. Each
 * method passes its request unchanged to one TranslationLiveDataClient, built in the constructor,
 * and returns that client's LiveData.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.GoogleOcrTextDetectionRequest;
import com.landarel.comma.network.request.GoogleTranslateMultiRequest;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.GoogleOcrTextDetectionResponse;
import com.landarel.comma.network.response.GoogleTranslateMultiResponse;
import com.landarel.comma.network.response.GoogleTranslateResponse;

public class RetrofitTranslation {

    /**
     * Holds the single shared instance; it stays null until getInstance first runs.
     */
    private static RetrofitTranslation mInstance;

    /**
     * mTranslationClient
     */
    private TranslationLiveDataClient mTranslationClient;

    /**
     * The constructor is public, so code can also build its own instance, with a separate client,
     * instead of using the shared one from getInstance.
     */
    public RetrofitTranslation() {
        mTranslationClient = new TranslationLiveDataClient();
    }

    /**
     * getInstance
     * @return RetrofitTranslation
     */
    public static RetrofitTranslation getInstance() {
        // Checked once without the lock so later calls skip it, and again under the class lock so
        // that only the first of several racing threads creates the instance.
        if(mInstance == null) {
            synchronized (RetrofitTranslation.class) {
                if(mInstance == null) {
                    mInstance = new RetrofitTranslation();
                }
            }
        }
        return mInstance;
    }

    public LiveData<ApiResponse<GoogleTranslateResponse>> googleTranslate(
            GoogleTranslateRequest request) {
        return mTranslationClient.googleTranslate(request);
    }

    public LiveData<ApiResponse<GoogleOcrTextDetectionResponse>> googleOcrTextDetection(
            GoogleOcrTextDetectionRequest request) {
        return mTranslationClient.googleOcrTextDetection(request);
    }

    public LiveData<ApiResponse<GoogleTranslateMultiResponse>> googleTranslateMuti(
            GoogleTranslateMultiRequest request) {
        return mTranslationClient.googleTranslateMuti(request);
    }
}
