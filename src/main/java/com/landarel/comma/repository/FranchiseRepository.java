/*
 * Exposes franchise list, code lookup and favorite-toggle endpoints as LiveData of Resource. Each
 * method builds an anonymous BoundNetworkResult on the shared AppExecutors, copies its arguments
 * into a request object inside createCall, and hands it to the RetrofitFranchise client.
 * processResponse unwraps the body's data, or returns null for the status-only favorite call. A
 * single instance comes from getInstance, which uses double-checked locking.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.FranchiseCodeData;
import com.landarel.comma.data.FranchiseListData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.network.request.FranchiseListCodeDataRequest;
import com.landarel.comma.network.request.FranchiseListRequest;
import com.landarel.comma.network.request.SetFavoriteFranchiseRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.FranchiseListCodeDataResponse;
import com.landarel.comma.network.response.FranchiseListResponse;
import com.landarel.comma.network.retrofit.RetrofitFranchise;

public class FranchiseRepository {
    /**
     * Volatile so the unlocked read in getInstance sees a fully built repository.
     */
    private static volatile FranchiseRepository sInstance;

    private final AppExecutors mAppExecutors;

    private final RetrofitFranchise mRetrofitFranchise;

    /**
     * Public, so direct construction yields a separate repository that does not share
     * getInstance's instance.
     */
    public FranchiseRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitFranchise = RetrofitFranchise.getInstance();
    }

    /**
     * The second null test, inside the lock, keeps a thread that waited on the lock from creating
     * another instance.
     */
    public static FranchiseRepository getInstance() {
        if (sInstance == null) {
            synchronized (FranchiseRepository.class) {
                if (sInstance == null) {
                    sInstance = new FranchiseRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * The page number and coordinate strings are passed through unchanged; no paging arithmetic or
     * coordinate parsing happens here.
     */
    public LiveData<Resource<FranchiseListData>> franchiseLists(int page, String point_x, String point_y, String recommend_area, String like_yn) {
        return new BoundNetworkResult<FranchiseListData, FranchiseListResponse>(mAppExecutors) {
            @Override
            protected FranchiseListData processResponse(ApiResponse<FranchiseListResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<FranchiseListResponse>> createCall() {
                // A new request is filled from the captured arguments each time createCall runs.
                FranchiseListRequest franchiseListRequest =  new FranchiseListRequest();
                franchiseListRequest.page = page;
                franchiseListRequest.point_x = point_x;
                franchiseListRequest.point_y = point_y;
                franchiseListRequest.recommend_area = recommend_area;
                franchiseListRequest.like_yn = like_yn;
                return mRetrofitFranchise.franchiseLists(franchiseListRequest);
            }
        }.asLiveData();
    }

    /**
     * Sends the single code string in FranchiseListCodeDataRequest and unwraps FranchiseCodeData.
     */
    public LiveData<Resource<FranchiseCodeData>> franchiseListCodeData(String code) {
        return new BoundNetworkResult<FranchiseCodeData, FranchiseListCodeDataResponse>(mAppExecutors) {
            @Override
            protected FranchiseCodeData processResponse(ApiResponse<FranchiseListCodeDataResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<FranchiseListCodeDataResponse>> createCall() {
                FranchiseListCodeDataRequest franchiseListCodeDataRequest =  new FranchiseListCodeDataRequest();
                franchiseListCodeDataRequest.code = code;
                return mRetrofitFranchise.franchiseListCodeData(franchiseListCodeDataRequest);
            }
        }.asLiveData();
    }

    /**
     * favorite_yn is sent exactly as given, unlike help_yn in EtcRepository, which is uppercased
     * first; the result carries only a status.
     */
    public LiveData<Resource<Void>> setFavoriteFranchise(String franchise_xid, String favorite_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                SetFavoriteFranchiseRequest setFavoriteFranchiseRequest =  new SetFavoriteFranchiseRequest();
                setFavoriteFranchiseRequest.franchise_xid = franchise_xid;
                setFavoriteFranchiseRequest.favorite_yn = favorite_yn;
                return mRetrofitFranchise.setFavoriteFranchise(setFavoriteFranchiseRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }
}
