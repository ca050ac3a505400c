/*
 * Holds one lazily created RetrofitFranchise around a FranchiseLiveDataClient. It forwards
 * franchise listing, franchise code-data listing and favorite setting to that client, each
 * returning its LiveData of ApiResponse unchanged.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.FranchiseListCodeDataRequest;
import com.landarel.comma.network.request.FranchiseListRequest;
import com.landarel.comma.network.request.SetFavoriteFranchiseRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.FranchiseListCodeDataResponse;
import com.landarel.comma.network.response.FranchiseListResponse;

public class RetrofitFranchise {
    /**
     * Holds the FranchiseLiveDataClient that all three methods call.
     */
    private FranchiseLiveDataClient mAdClient;
    private static RetrofitFranchise mInstance = null;
    /**
     * Double-checked creation: locking happens only while mInstance is still null, and the second
     * check inside the lock lets just one caller construct it.
     */
    public static RetrofitFranchise getInstance() {
        if(mInstance == null) {
            synchronized (RetrofitFranchise.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitFranchise();
                }
            }
        }

        return mInstance;
    }
    public RetrofitFranchise(){
        this.mAdClient = new FranchiseLiveDataClient();

    }
    public LiveData<ApiResponse<FranchiseListResponse>> franchiseLists (FranchiseListRequest parameters){
        return this.mAdClient.franchiseLists(parameters);
    }
    public LiveData<ApiResponse<FranchiseListCodeDataResponse>> franchiseListCodeData (FranchiseListCodeDataRequest parameters){
        return this.mAdClient.franchiseListCodeData(parameters);
    }
    /**
     * Setting a favorite returns only APIBaseResponse, unlike the two list calls, which have their
     * own response types.
     */
    public LiveData<ApiResponse<APIBaseResponse>> setFavoriteFranchise (SetFavoriteFranchiseRequest parameters){
        return this.mAdClient.setFavoriteFranchise(parameters);
    }
}
