/*
 * Holds a single AdLiveDataClient behind a lazily created shared instance and forwards ad-message
 * listing and view calls to it, returning that client's LiveData unchanged.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.ListAdMessageRequest;
import com.landarel.comma.network.request.ViewAdMessageRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ListAdMessageResponse;

public class RetrofitAd {
    private AdLiveDataClient mAdClient;
    private static RetrofitAd mInstance = null;
    /**
     * Checks mInstance once without the lock to skip synchronizing after creation, and again
     * inside the lock so two threads that both saw null construct only one instance.
     */
    public static RetrofitAd getInstance() {
        if(mInstance == null) {
            synchronized (RetrofitAd.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitAd();
                }
            }
        }

        return mInstance;
    }
    public RetrofitAd(){
        this.mAdClient = new AdLiveDataClient();

    }
    public LiveData<ApiResponse<ListAdMessageResponse>> listAdMessage (ListAdMessageRequest parameters){
        return this.mAdClient.listAdMessage(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> viewAdMessage (ViewAdMessageRequest parameters) {
        return this.mAdClient.viewAdMessage(parameters);
    }
}
