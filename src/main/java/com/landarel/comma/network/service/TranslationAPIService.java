/*
 * Exposes the translate endpoint as a plain Retrofit Call, so it needs no LiveData adapter.
 */
package com.landarel.comma.network.service;

import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.GoogleTranslateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The caller runs the Call with execute() or enqueue(), and each Call runs only once.
 */
public interface TranslationAPIService {
    //번역
    @POST("/api/translate/google_translate")
    Call<GoogleTranslateResponse> googleTranslate(@Body GoogleTranslateRequest translateRequest);
}
