/*
 * Retrofit interface for the ad API: one POST lists ad messages and another reports an ad message
 * as viewed, each sending its request object as the body. Results come back as LiveData wrapping
 * ApiResponse, which needs a Retrofit instance with a LiveData call adapter.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.ListAdMessageRequest;
import com.landarel.comma.network.request.ViewAdMessageRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ListAdMessageResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdAPILiveDataService {
    @POST("/api/ad/list_ad_message")
    LiveData<ApiResponse<ListAdMessageResponse>> listAdMessage(@Body ListAdMessageRequest listAdMessageRequest);

    @POST("/api/ad/view_ad_message")
    LiveData<ApiResponse<APIBaseResponse>> viewAdMessage(@Body ViewAdMessageRequest viewAdMessageRequest);

}
