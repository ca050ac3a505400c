/*
 * Declares the point-balance and point-transfer endpoints for Retrofit. Each method is a POST
 * returning LiveData<ApiResponse<T>>, which needs a LiveData call adapter factory on the Retrofit
 * instance. The methods without an argument (pointInfo, pointNRecmFriendList, listPointType) send
 * an empty body, and the rest serialize their request through the instance's converter.
 */
package com.landarel.comma.network.service;

import androidx.lifecycle.LiveData;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * listPointHistory and listPointHistoryV2 take the same request and return the same response type
 * but post to different paths, so switching between them changes only the endpoint, not the
 * caller's code. listTranslate and cancelTranslate are declared here even though their paths sit
 * under /api/token, not /api/point.
 */
public interface PointAPILiveDataService {
    //포인트 현재 잔액 정보
    @POST("/api/point/info_v2")
    LiveData<ApiResponse<PointInfoResponse>> pointInfo();

    //포인트 추천친구 현재 잔액 정보
    @POST("/api/point/recommand_friend_info")
    LiveData<ApiResponse<PointNRecmFriendListResponse>> pointNRecmFriendList();

    //포인트 이력
    @POST("/api/point/list_point_history")
    LiveData<ApiResponse<ListPointHistoryResponse>> listPointHistory(@Body ListPointHistoryRequest request);

    //포인트 이력 V2
    @POST("/api/point/list_point_history_v2")
    LiveData<ApiResponse<ListPointHistoryResponse>> listPointHistoryV2(@Body ListPointHistoryRequest request);

    //포인트 타입
    @POST("/api/point/list_point_type")
    LiveData<ApiResponse<CategoryListResponse>> listPointType();

    //코인 상세
    @POST("/api/token/list_translate")
    LiveData<ApiResponse<ListTranslateResponse>> listTranslate(@Body ListTranslateRequest listTranslateRequest);

    //포인트 선물
    @POST("/api/point/point_gift")
    LiveData<ApiResponse<PointGiftResponse>> pointGift(@Body PointGiftRequest request);

    //구매취소
    @POST("/api/token/cancel_translate")
    LiveData<ApiResponse<APIBaseResponse>> cancelTranslate(@Body CancelTranslateRequest request);

    //포인트 결제
    @POST("/api/point/payment_point")
    LiveData<ApiResponse<APIBaseResponse>> paymentPoint(@Body PaymentPointRequest request);

    //콤마몰 포인트 전환
    @POST("/api/point/translate_commamall_point")
    LiveData<ApiResponse<APIBaseResponse>> translateCommaMallPoint(@Body TransCommaMallPointRequest request);
}
