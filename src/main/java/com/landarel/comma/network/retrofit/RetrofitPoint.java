/*
 * Gives callers point operations as LiveData of ApiResponse: point types, history, gifts, payment,
 * point info, the point and recommended-friend list, translate listing and cancellation, and mall
 * point transfer. Each method forwards its argument unchanged to one shared PointLiveDataClient.
 * getInstance builds that instance lazily with double-checked locking on RetrofitPoint.class.
 */
package com.landarel.comma.network.retrofit;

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

public class RetrofitPoint {

    /**
     * Null until the first getInstance call; after that it holds the shared instance.
     */
    private static RetrofitPoint mInstance;

    /**
     * Set once in the constructor; every method delegates to it.
     */
    private PointLiveDataClient mPointClient;

    public RetrofitPoint() {
        mPointClient = new PointLiveDataClient();
    }

    public static RetrofitPoint getInstance() {
        if (mInstance == null) {
            // The outer check avoids the lock after creation, and the inner check keeps a second
            // thread that waited on the lock from creating another instance.
            synchronized (RetrofitPoint.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitPoint();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns CategoryListResponse and, like pointInfo and pointNRecmFriendList, takes no
     * argument.
     */
    public LiveData<ApiResponse<CategoryListResponse>> listPointType() {
        return mPointClient.listPointType();
    }

    public LiveData<ApiResponse<ListPointHistoryResponse>> listPointHistory(ListPointHistoryRequest data) {
        return mPointClient.listPointHistory(data);
    }

    /**
     * Has the same request and response types as listPointHistory but calls a different client
     * method, so a call site can switch between the two without any other change.
     */
    public LiveData<ApiResponse<ListPointHistoryResponse>> listPointHistoryV2(ListPointHistoryRequest data) {
        return mPointClient.listPointHistoryV2(data);
    }


    public LiveData<ApiResponse<PointGiftResponse>> pointGift(PointGiftRequest data) {
        return mPointClient.pointGift(data);
    }

    /**
     * paymentPoint, cancelTranslate and translateCommaMallPoint return only APIBaseResponse, while
     * pointGift returns a typed PointGiftResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> paymentPoint(PaymentPointRequest data) {
        return mPointClient.paymentPoint(data);
    }

    public LiveData<ApiResponse<PointInfoResponse>> pointInfo() {
        return mPointClient.pointInfo();
    }

    public LiveData<ApiResponse<PointNRecmFriendListResponse>> pointNRecmFriendList() {
        return mPointClient.pointNRecmFriendList();
    }

    public LiveData<ApiResponse<ListTranslateResponse>> listTranslate (ListTranslateRequest data) {
        return mPointClient.listTranslate(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> cancelTranslate (CancelTranslateRequest data) {
        return mPointClient.cancelTranslate(data);
    }

    public LiveData<ApiResponse<APIBaseResponse>> translateCommaMallPoint(TransCommaMallPointRequest data) {
        return  mPointClient.translateCommaMallPoint(data);
    }


}
