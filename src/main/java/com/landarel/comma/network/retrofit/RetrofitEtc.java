/*
 * Keeps one lazily created RetrofitEtc around an EtcLiveDataClient. It forwards the notice list
 * and view, FAQ list, FAQ help flag update, QnA category list, QnA insert and QnA list calls to
 * that client, returning its LiveData unchanged.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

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

public class RetrofitEtc {

    /**
     * Built in the constructor; every method delegates through it.
     */
    private EtcLiveDataClient mEtcClient;
    private static RetrofitEtc mInstance = null;
    /**
     * The unlocked null check skips synchronization once the instance exists; the locked re-check
     * stops two racing first callers from each constructing one.
     */
    public static RetrofitEtc getInstance() {
        if(mInstance == null) {
            synchronized (RetrofitEtc.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitEtc();
                }
            }
        }

        return mInstance;
    }
    public RetrofitEtc(){
        this.mEtcClient = new EtcLiveDataClient();
    }

    /**
     * noticeList, listFaq, listQnaCategory and listQna take no argument; only noticeView,
     * updateFaqHelpYn and insertQna send a request object.
     */
    public LiveData<ApiResponse<NoticeResponse>> noticeList(){
        return this.mEtcClient.noticeList();
    }
    public LiveData<ApiResponse<NoticeViewResponse>> noticeView(NoticeViewRequest parameters){
        return this.mEtcClient.noticeView(parameters);
    }
    public LiveData<ApiResponse<ListFaqResponse>> listFaq(){
        return this.mEtcClient.listFaq();
    }
    /**
     * The update and insert calls return only APIBaseResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> updateFaqHelpYn(UpdateFaqHelpYnRequest parameters){
        return this.mEtcClient.updateFaqHelpYn(parameters);
    }
    public LiveData<ApiResponse<QnaCategoryResponse>> listQnaCategory(){
        return this.mEtcClient.listQnaCategory();
    }
    public LiveData<ApiResponse<APIBaseResponse>> insertQna(RegistQnaRequest parameters){
        return this.mEtcClient.insertQna(parameters);
    }
    public LiveData<ApiResponse<ListQnaResponse>> listQna(){
        return this.mEtcClient.listQna();
    }
}
