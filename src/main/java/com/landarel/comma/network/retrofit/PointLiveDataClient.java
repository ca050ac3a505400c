/*
 * Forwards point calls to a Retrofit proxy of PointAPILiveDataService: point types, point history
 * in two versions, point gifts and payments, point info, the point and recommended-friend list,
 * and the listTranslate, cancelTranslate and translateCommaMallPoint calls. The proxy is built
 * once in the constructor. Each method returns the proxy's LiveData of ApiResponse unchanged.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.CancelTranslateRequest;
import com.landarel.comma.network.request.ListPointHistoryRequest;
import com.landarel.comma.network.request.ListTranslateRequest;
import com.landarel.comma.network.request.PaymentPointRequest;
import com.landarel.comma.network.request.PointGiftRequest;
import com.landarel.comma.network.request.TransCommaMallPointRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.CategoryListResponse;
import com.landarel.comma.network.response.ListPointHistoryResponse;
import com.landarel.comma.network.response.ListTranslateResponse;
import com.landarel.comma.network.response.PointGiftResponse;
import com.landarel.comma.network.response.PointInfoResponse;
import com.landarel.comma.network.response.PointNRecmFriendListResponse;
import com.landarel.comma.network.service.PointAPILiveDataService;

import retrofit2.Retrofit;

public class PointLiveDataClient {
    /**
     * Retrofit proxy set in the constructor and the sole route from this class to the server.
     */
    private PointAPILiveDataService mService;

    public PointLiveDataClient() {
        // The base URL comes from CommaConst at construction time and is fixed into this Retrofit
        // instance from then on.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        this.mService = retrofit.create(PointAPILiveDataService.class);
    }

    /**
     * Takes no argument and is typed with CategoryListResponse.
     */
    public LiveData<ApiResponse<CategoryListResponse>> listPointType() {
        return this.mService.listPointType();
    }

    public LiveData<ApiResponse<ListPointHistoryResponse>> listPointHistory(ListPointHistoryRequest parameters) {
        return this.mService.listPointHistory(parameters);
    }
    /**
     * Accepts the same ListPointHistoryRequest and returns the same ListPointHistoryResponse as
     * listPointHistory, so switching a caller between the two needs no change to the request it
     * builds or the result it parses.
     */
    public LiveData<ApiResponse<ListPointHistoryResponse>> listPointHistoryV2(ListPointHistoryRequest parameters) {
        return this.mService.listPointHistoryV2(parameters);
    }

    public LiveData<ApiResponse<PointGiftResponse>> pointGift(PointGiftRequest parameters) {
        return this.mService.pointGift(parameters);
    }

    /**
     * Returns only APIBaseResponse, unlike pointGift, which has its own PointGiftResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> paymentPoint(PaymentPointRequest parameters) {
        return this.mService.paymentPoint(parameters);
    }

    /**
     * pointInfo and pointNRecmFriendList take no argument, so they send no request object.
     */
    public LiveData<ApiResponse<PointInfoResponse>> pointInfo() {
        return this.mService.pointInfo();
    }
    public LiveData<ApiResponse<PointNRecmFriendListResponse>> pointNRecmFriendList() {
        return this.mService.pointNRecmFriendList();
    }
    public LiveData<ApiResponse<ListTranslateResponse>> listTranslate(ListTranslateRequest parameters) {
        return this.mService.listTranslate(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> cancelTranslate(CancelTranslateRequest parameters) {
        return this.mService.cancelTranslate(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> translateCommaMallPoint(TransCommaMallPointRequest parameters) {
        return this.mService.translateCommaMallPoint(parameters);
    }
}
