/*
 * Forwards gift-show sale, sale-detail, affiliate-list and purchase requests to a Retrofit proxy
 * of GiftShowAPILiveDataService and hands back the LiveData that proxy returns. The constructor
 * builds the proxy once. Each method then passes its request object unchanged to the service
 * method of the same name, so results arrive wrapped in ApiResponse with no mapping done here.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.AffiliateListRequest;
import com.landarel.comma.network.request.PurchaseRequest;
import com.landarel.comma.network.request.SaleDetailRequest;
import com.landarel.comma.network.request.SaleListRequest;
import com.landarel.comma.network.response.AffiliateListResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.PurchaseResponse;
import com.landarel.comma.network.response.SaleDetailResponse;
import com.landarel.comma.network.response.SaleListResponse;
import com.landarel.comma.network.service.GiftShowAPILiveDataService;

import retrofit2.Retrofit;

public class GiftShowLiveDataClient {
    /**
     * Retrofit proxy assigned only in the constructor; every call goes through this one instance.
     */
    private GiftShowAPILiveDataService mService;

    public GiftShowLiveDataClient(){
        // The server URL is read once, when the client is built, so a client that already exists
        // keeps using that base URL.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        this.mService = retrofit.create(GiftShowAPILiveDataService.class);
    }

    public LiveData<ApiResponse<SaleListResponse>> saleList(SaleListRequest parameters){
        return this.mService.saleList(parameters);
    }

    public LiveData<ApiResponse<SaleDetailResponse>> saleDetail (SaleDetailRequest parameters){
        return this.mService.saleDetail(parameters);
    }
    public LiveData<ApiResponse<AffiliateListResponse>> affiliateList(AffiliateListRequest parameters){
        return this.mService.affiliateList(parameters);
    }
    public LiveData<ApiResponse<PurchaseResponse>> purchase(PurchaseRequest parameters){
        return this.mService.purchase(parameters);
    }


};
