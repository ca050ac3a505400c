/*
 * Wraps the gift shop endpoints of RetrofitGiftShow (sale listing, sale detail, affiliate list and
 * purchase) as LiveData<Resource<...>> streams. Each method creates a new BoundNetworkResult on
 * the shared AppExecutors. It packs its arguments into a request object in createCall and returns
 * the body's data field from processResponse. getInstance lazily creates one shared repository
 * using double-checked locking on a volatile field.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.AffiliateList;
import com.landarel.comma.data.Purchase;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SaleDetail;
import com.landarel.comma.data.SaleList;
import com.landarel.comma.network.request.AffiliateListRequest;
import com.landarel.comma.network.request.PurchaseRequest;
import com.landarel.comma.network.request.SaleDetailRequest;
import com.landarel.comma.network.request.SaleListRequest;
import com.landarel.comma.network.response.AffiliateListResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.PurchaseResponse;
import com.landarel.comma.network.response.SaleDetailResponse;
import com.landarel.comma.network.response.SaleListResponse;
import com.landarel.comma.network.retrofit.RetrofitGiftShow;

import java.util.ArrayList;

public class GiftShowRepository {

    /**
     * Declared volatile so the unlocked read in getInstance never sees a partly constructed
     * repository.
     */
    private static volatile GiftShowRepository sInstance = null;

    public static GiftShowRepository getInstance() {
        if (sInstance == null) {
            synchronized (GiftShowRepository.class) {
                // Rechecked under the lock so that two threads racing past the outer check still
                // create only one instance.
                if (sInstance == null) {
                    sInstance = new GiftShowRepository();
                }
            }
        }
        return sInstance;
    }

    private final AppExecutors mAppExecutors;
    private final RetrofitGiftShow mRetrofitGiftShow;

    /**
     * Looks up both collaborators once and stores them in final fields.
     */
    public GiftShowRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitGiftShow = RetrofitGiftShow.getInstance();
    }

    /**
     * search is forwarded as given, with no trimming or empty check, and the body's data list is
     * returned directly.
     */
    public LiveData<Resource<ArrayList<SaleList>>> saleList(String search) {
        return new BoundNetworkResult<ArrayList<SaleList>, SaleListResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<SaleListResponse>> createCall() {
                SaleListRequest saleListRequest = new SaleListRequest();
                saleListRequest.search = search;
                return mRetrofitGiftShow.saleList(saleListRequest);
            }

            @Override
            protected ArrayList<SaleList> processResponse(ApiResponse<SaleListResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * goodsId becomes goods_id; the same key is used by affiliateList and purchase below.
     */
    public LiveData<Resource<SaleDetail>> saleDetail(String goodsId) {
        return new BoundNetworkResult<SaleDetail, SaleDetailResponse>(mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<SaleDetailResponse>> createCall() {
                SaleDetailRequest saleDetailRequest = new SaleDetailRequest();
                saleDetailRequest.goods_id = goodsId;
                return mRetrofitGiftShow.saleDetail(saleDetailRequest);
            }

            @Override
            protected SaleDetail processResponse(ApiResponse<SaleDetailResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Lists affiliates for one goods_id and returns the body's data ArrayList unchanged.
     */
    public LiveData<Resource<ArrayList<AffiliateList>>> affiliateList(String goodsId) {
        return new BoundNetworkResult<ArrayList<AffiliateList>, AffiliateListResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<AffiliateListResponse>> createCall() {
                AffiliateListRequest affiliateListRequest = new AffiliateListRequest();
                affiliateListRequest.goods_id = goodsId;
                return mRetrofitGiftShow.affiliateList(affiliateListRequest);
            }

            @Override
            protected ArrayList<AffiliateList> processResponse(ApiResponse<AffiliateListResponse> apiResponse) {
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

    /**
     * Unlike the write calls in FriendRepository, this returns the Purchase found in data rather
     * than Void. userPhone is copied into user_phone with no format check.
     */
    public LiveData<Resource<Purchase>> purchase(String goodsId, String userPhone) {
        return new BoundNetworkResult<Purchase, PurchaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<PurchaseResponse>> createCall() {
                PurchaseRequest purchaseRequest = new PurchaseRequest();
                purchaseRequest.goods_id = goodsId;
                purchaseRequest.user_phone = userPhone;
                return mRetrofitGiftShow.purchase(purchaseRequest);
            }

            @Override
            protected Purchase processResponse(ApiResponse<PurchaseResponse> apiResponse) {
                // Expects body to be non-null when called, since data is read from it directly.
                return apiResponse.body.data;
            }
        }.asLiveData();
    }

}
