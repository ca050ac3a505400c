/*
 * Forwards notice, FAQ and Q&A calls to one Retrofit service on the main API server and returns
 * its LiveData unchanged. The list calls take no argument, while notice view, FAQ help update and
 * question posting each carry a request object.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.NoticeViewRequest;
import com.landarel.comma.network.request.RegistQnaRequest;
import com.landarel.comma.network.request.UpdateFaqHelpYnRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.ListFaqResponse;
import com.landarel.comma.network.response.ListQnaResponse;
import com.landarel.comma.network.response.NoticeResponse;
import com.landarel.comma.network.response.NoticeViewResponse;
import com.landarel.comma.network.response.QnaCategoryResponse;
import com.landarel.comma.network.service.EtcAPILiveDataService;

import retrofit2.Retrofit;

public class EtcLiveDataClient {
    /**
     * Assigned once in the constructor and read by every method; nothing replaces it.
     */
    private EtcAPILiveDataService mService;

    public EtcLiveDataClient() {
        // The base URL is read here only, so later changes to it do not reach this client.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        mService = retrofit.create(EtcAPILiveDataService.class);
    }

    public LiveData<ApiResponse<NoticeResponse>> noticeList() {
        return mService.noticeList();
    }

    public LiveData<ApiResponse<NoticeViewResponse>> noticeView(NoticeViewRequest request) {
        return mService.noticeView(request);
    }

    public LiveData<ApiResponse<ListFaqResponse>> listFaq() {
        return mService.listFaq();
    }

    /**
     * Yields only the base response, so the caller gets a code and message back but no updated FAQ
     * data.
     */
    public LiveData<ApiResponse<APIBaseResponse>> updateFaqHelpYn(UpdateFaqHelpYnRequest request) {
        return mService.updateFaqHelpYn(request);
    }

    public LiveData<ApiResponse<QnaCategoryResponse>> listQnaCategory() {
        return mService.listQnaCategory();
    }

    /**
     * Like updateFaqHelpYn, this yields just the base response.
     */
    public LiveData<ApiResponse<APIBaseResponse>> insertQna(RegistQnaRequest request) {
        return mService.insertQna(request);
    }

    public LiveData<ApiResponse<ListQnaResponse>> listQna() {
        return mService.listQna();
    }

}
