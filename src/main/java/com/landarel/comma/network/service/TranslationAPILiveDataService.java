/*
 * Declares the translation and OCR endpoints for Retrofit as POSTs whose results arrive as
 * LiveData<ApiResponse<T>>, which needs a matching call adapter factory on the Retrofit instance.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.GoogleOcrTextDetectionRequest;
import com.landarel.comma.network.request.GoogleTranslateMultiRequest;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.GoogleOcrTextDetectionResponse;
import com.landarel.comma.network.response.GoogleTranslateMultiResponse;
import com.landarel.comma.network.response.GoogleTranslateResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * googleTranslate posts to the same path as TranslationAPIService.googleTranslate. This one
 * delivers the result wrapped for observation, while the other returns a plain Call.
 */
public interface TranslationAPILiveDataService {
    //번역
    @POST("/api/translate/google_translate")
    LiveData<ApiResponse<GoogleTranslateResponse>> googleTranslate(@Body GoogleTranslateRequest translateRequest);

    //ocr
    @POST("/api/translate/google_ocr_text_detection")
    LiveData<ApiResponse<GoogleOcrTextDetectionResponse>> googleOcrTextDetection(@Body GoogleOcrTextDetectionRequest translateRequest);

    //번역 멀티
    @POST("/api/translate/multi_google_translate")
    LiveData<ApiResponse<GoogleTranslateMultiResponse>> googleTranslateMuti(@Body GoogleTranslateMultiRequest request);
}
