/*
 * Exposes two ad message calls as LiveData through one Retrofit service built for each client
 * instance on the main API server. Each method passes its request through unchanged and returns
 * the service's LiveData as is.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.ListAdMessageRequest;
import com.landarel.comma.network.request.ViewAdMessageRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ListAdMessageResponse;
import com.landarel.comma.network.service.AdAPILiveDataService;

import retrofit2.Retrofit;

public class AdLiveDataClient {
    private AdAPILiveDataService mService;

    public AdLiveDataClient() {
        // The base URL is read only here, so a client built earlier keeps its old address if the
        // server URL changes later.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        mService = retrofit.create(AdAPILiveDataService.class);
    }

    public LiveData<ApiResponse<ListAdMessageResponse>> listAdMessage(ListAdMessageRequest request) {
        return mService.listAdMessage(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> viewAdMessage(ViewAdMessageRequest request) {
        return mService.viewAdMessage(request);
    }

}
