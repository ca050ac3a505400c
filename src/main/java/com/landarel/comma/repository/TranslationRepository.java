/*
 * Sends translation and text-detection work to the server through RetrofitTranslation and returns
 * each result as a LiveData of Resource. Every method builds an anonymous BoundNetworkResult:
 * createCall copies the arguments into a request object and makes the call, and processResponse
 * hands back the data field of the response body. The three methods share only the executors and
 * the Retrofit wrapper set in the constructor.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.GoogleOcrTextDetection;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.network.request.GoogleOcrTextDetectionRequest;
import com.landarel.comma.network.request.GoogleTranslateMultiRequest;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.GoogleOcrTextDetectionResponse;
import com.landarel.comma.network.response.GoogleTranslateMultiResponse;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.network.retrofit.RetrofitTranslation;

import java.util.ArrayList;

public class TranslationRepository {
    /**
     * Volatile so that the double-checked locking below publishes a fully constructed instance to
     * other threads.
     */
    private static volatile TranslationRepository sInstance = null;

    /**
     * Creates the shared instance lazily; the check inside the lock stops two first callers from
     * each building one.
     */
    public static TranslationRepository getInstance() {
        if (sInstance == null) {
            synchronized ((TranslationRepository.class)) {
                if (sInstance == null) {
                    sInstance = new TranslationRepository();
                }
            }
        }

        return sInstance;
    }

    // 데이터를 처리하는 부분이며, Executor에서 처리를 한다.
    private final AppExecutors mAppExecutors;
    // 쿼리를 처리하는 부분
    private final RetrofitTranslation mRetrofitTranslation;

    public TranslationRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitTranslation = RetrofitTranslation.getInstance();
    }

    /**
     * 구글번역 하기
     */
    public LiveData<Resource<GoogleTranslate>> googleTranslate(String text, String source, String target) {
        // The three strings are copied into the request as given, with no check here that they are
        // non-empty.
        return new BoundNetworkResult<GoogleTranslate, GoogleTranslateResponse>(mAppExecutors) {
            @Override
            protected GoogleTranslate processResponse(ApiResponse<GoogleTranslateResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<GoogleTranslateResponse>> createCall() {
                GoogleTranslateRequest request = new GoogleTranslateRequest();
                request.text = text;
                request.source = source;
                request.target = target;
                LiveData<ApiResponse<GoogleTranslateResponse>> response
                        = mRetrofitTranslation.googleTranslate(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 구글 OCR 텍스트 검출하기
     */
    public LiveData<Resource<GoogleOcrTextDetection>> googleOcrTextDetection(String base64Image) {
        // Expects an image already encoded as Base64 text and sends it in base64_image; no
        // encoding happens here, so the caller must do it.
        return new BoundNetworkResult<GoogleOcrTextDetection, GoogleOcrTextDetectionResponse>(mAppExecutors) {
            @Override
            protected GoogleOcrTextDetection processResponse(ApiResponse<GoogleOcrTextDetectionResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<GoogleOcrTextDetectionResponse>> createCall() {
                GoogleOcrTextDetectionRequest request = new GoogleOcrTextDetectionRequest();
                request.base64_image = base64Image;
                LiveData<ApiResponse<GoogleOcrTextDetectionResponse>> response
                        = mRetrofitTranslation.googleOcrTextDetection(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 구글번역 멀티 언어별 하기
     */
    public LiveData<Resource<ArrayList<GoogleTranslate>>> googleTranslateMulti(String text, String source, ArrayList<String> target) {
        // Sends one text for several target languages in a single request: the whole target list
        // goes into the request, and the result comes back as one ArrayList of GoogleTranslate.
        return new BoundNetworkResult<ArrayList<GoogleTranslate>, GoogleTranslateMultiResponse>(mAppExecutors) {
            @Override
            protected ArrayList<GoogleTranslate> processResponse(ApiResponse<GoogleTranslateMultiResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<GoogleTranslateMultiResponse>> createCall() {
                GoogleTranslateMultiRequest request = new GoogleTranslateMultiRequest();
                request.text = text;
                request.source = source;
                // The caller's list is assigned by reference, so changing that list before the
                // request is serialized alters what is sent.
                request.target = target;
                LiveData<ApiResponse<GoogleTranslateMultiResponse>> response
                        = mRetrofitTranslation.googleTranslateMuti(request);
                return response;
            }
        }.asLiveData();
    }

}
