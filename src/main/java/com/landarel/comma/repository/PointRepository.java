/*
 * Exposes the point-related server calls as LiveData streams of Resource values. Each public
 * method wraps one RetrofitPoint call in an anonymous BoundNetworkResult. Its createCall fills a
 * request object from the method's arguments and asks RetrofitPoint for a LiveData of ApiResponse,
 * and its processResponse picks the payload out of that response; asLiveData() then hands the
 * result back. All methods share the AppExecutors and RetrofitPoint fetched in the constructor and
 * keep no other state between calls.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.CategoryList;
import com.landarel.comma.data.ExchangeData;
import com.landarel.comma.data.PointHistory;
import com.landarel.comma.data.PointInfo;
import com.landarel.comma.data.PointNRecmFriendList;
import com.landarel.comma.data.Resource;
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
import com.landarel.comma.network.retrofit.RetrofitPoint;

/**
 * CoMMA Point
 */

public class PointRepository {
    /**
     * Volatile so that the double-checked read in getInstance sees a fully constructed repository
     * once another thread has published it.
     */
    private static volatile PointRepository sInstance = null;

    /**
     * Creates the shared repository lazily on first use. The unlocked null check keeps later calls
     * cheap, and the second check inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static PointRepository getInstance() {
        if (sInstance == null) {
            synchronized ((PointRepository.class)) {
                if (sInstance == null) {
                    sInstance = new PointRepository();
                }
            }
        }

        return sInstance;
    }

    // 데이터를 처리하는 부분이며, Executor에서 처리를 한다.
    private final AppExecutors mAppExecutors;
    // 쿼리를 처리하는 부분
    private final RetrofitPoint mRetrofitPoint;

    /**
     * Both collaborators come from their own getInstance accessors rather than from arguments, so
     * they can't be swapped per instance here.
     */
    public PointRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitPoint = RetrofitPoint.getInstance();
    }

   /**
     * 포인트 별 카테고리 리스트 조회
    */
    public LiveData<Resource<CategoryList>> listPointType() {
        // The type arguments pair the value handed to callers (CategoryList) with the wire type
        // RetrofitPoint returns (CategoryListResponse); processResponse converts one into the
        // other.
        return new BoundNetworkResult<CategoryList, CategoryListResponse>(mAppExecutors) {
            @Override
            protected CategoryList processResponse(ApiResponse<CategoryListResponse> post) {
                // Reads the data field of the response body with no null check, so this relies on
                // being given a response that carries a body.
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<CategoryListResponse>> createCall() {
                // No request object is needed for this call; the LiveData from RetrofitPoint is
                // returned unchanged for BoundNetworkResult to consume.
                LiveData<ApiResponse<CategoryListResponse>> response
                        = mRetrofitPoint.listPointType();
                return response;
            }
        }.asLiveData();
    }

    /**
     * 포인트 히스토리 리스트 조회
     */
    public LiveData<Resource<PointHistory>> listPointHistory(String page, String categoryType, String year, String month) {
        // Same wrapper as listPointType, but the request is built from the four arguments, which
        // the anonymous class captures when listPointHistory is called.
        return new BoundNetworkResult<PointHistory, ListPointHistoryResponse>(mAppExecutors) {
            @Override
            protected PointHistory processResponse(ApiResponse<ListPointHistoryResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListPointHistoryResponse>> createCall() {
                // Filters by year and month; start_date and end_date are left at whatever
                // ListPointHistoryRequest sets by default, which is what separates this from
                // listPointHistoryV2.
                ListPointHistoryRequest request = new ListPointHistoryRequest();
                request.page = page;
                request.category_type = categoryType;
                request.year = year;
                request.month = month;
                LiveData<ApiResponse<ListPointHistoryResponse>> response
                        = mRetrofitPoint.listPointHistory(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * Date-range form of listPointHistory: same PointHistory result and same request class, but it
     * fills start_date and end_date instead of year and month and goes through
     * RetrofitPoint.listPointHistoryV2.
     */
    public LiveData<Resource<PointHistory>> listPointHistoryV2(String page, String categoryType, String startDate, String endDate) {
        return new BoundNetworkResult<PointHistory, ListPointHistoryResponse>(mAppExecutors) {
            @Override
            protected PointHistory processResponse(ApiResponse<ListPointHistoryResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListPointHistoryResponse>> createCall() {
                ListPointHistoryRequest request = new ListPointHistoryRequest();
                request.page = page;
                request.category_type = categoryType;
                request.start_date = startDate;
                request.end_date = endDate;
                LiveData<ApiResponse<ListPointHistoryResponse>> response
                        = mRetrofitPoint.listPointHistoryV2(request);
                return response;
            }
        }.asLiveData();
    }


    /**
     * 포인트 선물하기
     */
    public LiveData<Resource<Void>> pointGift(String targetXid, String pointAmout) {
        // The gift amount travels as a String and is copied into point_amount without any parsing
        // or range check here.
        return new BoundNetworkResult<Void, PointGiftResponse>(mAppExecutors) {
            @Override
            protected Void processResponse(ApiResponse<PointGiftResponse> post) {
                // The gift response body is never read, so the Resource handed to callers has a
                // null payload.
                return null;
            }

            @Override
            protected LiveData<ApiResponse<PointGiftResponse>> createCall() {
                PointGiftRequest request = new PointGiftRequest();
                request.target_xid = targetXid;
                request.point_amount = pointAmout;
                LiveData<ApiResponse<PointGiftResponse>> response
                        = mRetrofitPoint.pointGift(request);
                return response;
            }
        }.asLiveData();
    }


    /**
     * 포인트 결제하기
     */
    public LiveData<Resource<Void>> paymentPoint(String franchiseXid, String pointAmount) {
        // Pays a franchise in points; the reply is typed only as APIBaseResponse and
        // processResponse drops it, giving a null payload as pointGift does.
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> post) {
                return null;
            }

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                PaymentPointRequest request = new PaymentPointRequest();
                request.franchise_xid = franchiseXid;
                request.point_amount = pointAmount;
                LiveData<ApiResponse<APIBaseResponse>> response
                        = mRetrofitPoint.paymentPoint(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 포인트 정보
     */
    public LiveData<Resource<PointInfo>> pointInfo() {
        // Takes no arguments; the PointInfo payload comes straight from the response body's data
        // field.
        return new BoundNetworkResult<PointInfo, PointInfoResponse>(mAppExecutors) {
            @Override
            protected PointInfo processResponse(ApiResponse<PointInfoResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<PointInfoResponse>> createCall() {
                LiveData<ApiResponse<PointInfoResponse>> response
                        = mRetrofitPoint.pointInfo();
                return response;
            }
        }.asLiveData();
    }

    /**
     * 포인트 & 추천인 리스트
     */
    public LiveData<Resource<PointNRecmFriendList>> pointNRecmFriendList() {
        // Points and the referral friend list arrive together in one call, returned as a single
        // PointNRecmFriendList.
        return new BoundNetworkResult<PointNRecmFriendList, PointNRecmFriendListResponse>(mAppExecutors) {
            @Override
            protected PointNRecmFriendList processResponse(ApiResponse<PointNRecmFriendListResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<PointNRecmFriendListResponse>> createCall() {
                LiveData<ApiResponse<PointNRecmFriendListResponse>> response
                        = mRetrofitPoint.pointNRecmFriendList();
                return response;
            }
        }.asLiveData();
    }

    /**
     * 번역권 교환 히스토리
     */
    public LiveData<Resource<ExchangeData>> listTranslate(int page, String startDate, String endDate) {
        // Paged history of translation-voucher exchanges, bounded by a start and an end date.
        return new BoundNetworkResult<ExchangeData, ListTranslateResponse>(mAppExecutors) {
            @Override
            protected ExchangeData processResponse(ApiResponse<ListTranslateResponse> post) {
                return post.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListTranslateResponse>> createCall() {
                ListTranslateRequest request = new ListTranslateRequest();
                // page is taken as an int here, while the point history methods take it as a
                // String.
                request.page = page;
                request.start_date = startDate;
                request.end_date = endDate;
                LiveData<ApiResponse<ListTranslateResponse>> response
                        = mRetrofitPoint.listTranslate(request);
                return response;
            }
        }.asLiveData();
    }


    /**
     * 번역권 교환 취소
     */
    public LiveData<Resource<Void>> cancelTranslate(String translate_history_idx) {
        // Cancels one exchange by the history index given, sent as a string; nothing in the reply
        // is kept.
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> post) {
                return null;
            }

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                CancelTranslateRequest request = new CancelTranslateRequest();
                request.translate_history_idx = translate_history_idx;
                LiveData<ApiResponse<APIBaseResponse>> response
                        = mRetrofitPoint.cancelTranslate(request);
                return response;
            }
        }.asLiveData();
    }

    /**
     * 코마몰 리워드 교환
     */
    public LiveData<Resource<Void>> translateCommaMallPoint(long mall_point) {
        // The mall point amount is a long here, unlike the String amounts of pointGift and
        // paymentPoint; the reply is discarded and the payload is null.
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> post) {
                return null;
            }

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                TransCommaMallPointRequest request = new TransCommaMallPointRequest();
                request.mall_point = mall_point;
                LiveData<ApiResponse<APIBaseResponse>> response
                        = mRetrofitPoint.translateCommaMallPoint(request);
                return response;
            }
        }.asLiveData();
    }
}
