/*
 * Retrofit interface for franchise data: listing franchises, fetching code data, and setting a
 * favourite franchise. Each method is a POST that sends its request object as the body, and its
 * result is observed as LiveData of ApiResponse.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.FranchiseListCodeDataRequest;
import com.landarel.comma.network.request.FranchiseListRequest;
import com.landarel.comma.network.request.SetFavoriteFranchiseRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.FranchiseListCodeDataResponse;
import com.landarel.comma.network.response.FranchiseListResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FranchiseAPILiveDataService {
    @POST("/api/franchise/lists")
    LiveData<ApiResponse<FranchiseListResponse>> franchiseLists(@Body FranchiseListRequest franchiseListRequest);

    @POST("/api/franchise/list_code_data")
    LiveData<ApiResponse<FranchiseListCodeDataResponse>> franchiseListCodeData(@Body FranchiseListCodeDataRequest franchiseListCodeDataRequest);

    /**
     * Only an APIBaseResponse comes back, so this call returns no franchise data.
     */
    @POST("/api/franchise/set_favorite_franchise")
    LiveData<ApiResponse<APIBaseResponse>> setFavoriteFranchise(@Body SetFavoriteFranchiseRequest setFavoriteFranchiseRequest);
}
