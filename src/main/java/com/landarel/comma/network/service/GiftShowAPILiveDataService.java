package com.landarel.comma.network.service;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

/*기프트쇼 API*/
public interface GiftShowAPILiveDataService {
    //할인권리스트
    @POST("/api/giftishow/sale_list")
    LiveData<ApiResponse<SaleListResponse>> saleList(@Body SaleListRequest saleListRequest);

    //할인권상세
    @POST("/api/giftishow/sale_detail")
    LiveData<ApiResponse<SaleDetailResponse>> saleDetail(@Body SaleDetailRequest saleDetailRequest);

    //기프티콘구매
    @POST("/api/giftishow/purchase")
    LiveData<ApiResponse<PurchaseResponse>> purchase(@Body PurchaseRequest purchaseRequest);

    //제휴사 리스트
    @POST("/api/giftishow/affiliate_list")
    LiveData<ApiResponse<AffiliateListResponse>> affiliateList(@Body AffiliateListRequest affiliateListRequest);
}
