/*
 * Gives callers gift-shop sale list, sale detail, affiliate list and purchase operations as
 * LiveData of ApiResponse. Each one is forwarded unchanged to one shared GiftShowLiveDataClient,
 * and getInstance builds that single instance lazily.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.AffiliateListRequest;
import com.landarel.comma.network.request.PurchaseRequest;
import com.landarel.comma.network.request.SaleDetailRequest;
import com.landarel.comma.network.request.SaleListRequest;
import com.landarel.comma.network.response.AffiliateListResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.PurchaseResponse;
import com.landarel.comma.network.response.SaleDetailResponse;
import com.landarel.comma.network.response.SaleListResponse;

public class RetrofitGiftShow {

    private static RetrofitGiftShow mInstance;

    /**
     * Created once in the constructor; all four public methods go through it.
     */
    private GiftShowLiveDataClient mGiftShowClient;

    public RetrofitGiftShow() {
        mGiftShowClient = new GiftShowLiveDataClient();
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops a thread that
     * waited on the lock from building a second one. RetrofitOpenCommunity.getInstance locks on
     * this same class object.
     */
    public static RetrofitGiftShow getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitGiftShow.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitGiftShow();
                }
            }
        }
        return mInstance;
    }

    public LiveData<ApiResponse<SaleListResponse>> saleList(SaleListRequest data) {
        return mGiftShowClient.saleList(data);
    }

    public LiveData<ApiResponse<SaleDetailResponse>> saleDetail(SaleDetailRequest data) {
        return mGiftShowClient.saleDetail(data);
    }

    public LiveData<ApiResponse<AffiliateListResponse>> affiliateList(AffiliateListRequest data) {
        return mGiftShowClient.affiliateList(data);
    }

    /**
     * Returns a typed PurchaseResponse rather than a generic base type, so the caller reads its
     * result as PurchaseResponse.
     */
    public LiveData<ApiResponse<PurchaseResponse>> purchase(PurchaseRequest data) {
        return mGiftShowClient.purchase(data);
    }
}
