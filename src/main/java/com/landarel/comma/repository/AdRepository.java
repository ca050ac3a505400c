/*
 * A single shared repository that turns the ad-message endpoints into LiveData<Resource> streams.
 * Each public method builds a new anonymous BoundNetworkResult, whose constructor calls createCall
 * at once, so the returned LiveData starts at loading and later moves to success or error. The
 * instance holds only the shared executors and the RetrofitAd client, and keeps no results between
 * calls. The methods must be called on the main thread, because BoundNetworkResult sets LiveData
 * values directly during construction.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.AdData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.network.request.ListAdMessageRequest;
import com.landarel.comma.network.request.ViewAdMessageRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ListAdMessageResponse;
import com.landarel.comma.network.retrofit.RetrofitAd;

public class AdRepository {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AdRepository sInstance = null;
    private final AppExecutors mAppExecutors;
    private final RetrofitAd mRetrofitAd;

    public AdRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitAd = RetrofitAd.getInstance();
    }

    /**
     * The unlocked null check avoids locking once the instance exists, and the second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static AdRepository getInstance() {
        if(null == sInstance) {
            synchronized (AdRepository.class) {
                if(null == sInstance) {
                    sInstance = new AdRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * page is copied into the request when createCall runs, which happens during this call. Later
     * pages need another call and return a separate LiveData.
     */
    public LiveData<Resource<AdData>> listAdMessage(int page) {
        return new BoundNetworkResult<AdData, ListAdMessageResponse>(mAppExecutors) {
            @Override
            protected AdData processResponse(ApiResponse<ListAdMessageResponse> response) {
                // BoundNetworkResult also calls this on failed responses. If reading body.data
                // throws there, it catches the exception and emits a plain error without data.
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListAdMessageResponse>> createCall() {
                ListAdMessageRequest request = new ListAdMessageRequest();
                request.page = page;

                return mRetrofitAd.listAdMessage(request);
            }
        }.asLiveData();
    }

    /**
     * It returns Resource<Void>, so observers only learn whether marking the ad as viewed
     * succeeded.
     */
    public LiveData<Resource<Void>> viewAdMessage(String adIdx) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                ViewAdMessageRequest request = new ViewAdMessageRequest();
                request.ad_idx = adIdx;

                return mRetrofitAd.viewAdMessage(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                // Returning null means a failed response takes the plain-error branch in
                // BoundNetworkResult, with no data attached.
                return null;
            }
        }.asLiveData();
    }
}
