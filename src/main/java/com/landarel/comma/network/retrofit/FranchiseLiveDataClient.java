/*
 * Delegates the franchise list, list code data and favorite calls to one Retrofit service on the
 * main API server and returns each call's LiveData as is. The service is the client's only state,
 * and each request object is passed through unchanged.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.FranchiseListCodeDataRequest;
import com.landarel.comma.network.request.FranchiseListRequest;
import com.landarel.comma.network.request.SetFavoriteFranchiseRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.FranchiseListCodeDataResponse;
import com.landarel.comma.network.response.FranchiseListResponse;
import com.landarel.comma.network.service.FranchiseAPILiveDataService;

import retrofit2.Retrofit;

/**
 * Franchise 관련 라이브 데이터 retrofit client
 */
public class FranchiseLiveDataClient {

    /**
     * Bound to the main API server URL that is read during construction.
     */
    private FranchiseAPILiveDataService mService;

    public FranchiseLiveDataClient() {
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        mService = retrofit.create(FranchiseAPILiveDataService.class);
    }

    public LiveData<ApiResponse<FranchiseListResponse>> franchiseLists(FranchiseListRequest request) {
        return mService.franchiseLists(request);
    }

    /**
     * Uses its own request type instead of FranchiseListRequest, so the list and code data queries
     * are built separately.
     */
    public LiveData<ApiResponse<FranchiseListCodeDataResponse>> franchiseListCodeData(FranchiseListCodeDataRequest request) {
        return mService.franchiseListCodeData(request);
    }

    // 즐겨찾기 설정
    public LiveData<ApiResponse<APIBaseResponse>> setFavoriteFranchise(SetFavoriteFranchiseRequest request) {
        // The result is only the base response, with a code and message but no franchise data.
        return mService.setFavoriteFranchise(request);
    }

}
