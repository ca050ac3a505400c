/*
 * Exposes notice, FAQ and Q&A endpoints as LiveData of Resource, with one public method per remote
 * call. Each method builds an anonymous BoundNetworkResult on the shared AppExecutors. Its
 * createCall fills a request from the arguments and calls the RetrofitEtc client, and its
 * processResponse either unwraps the body's data or returns null for endpoints typed with the base
 * response. One instance is handed out by getInstance using double-checked locking on a volatile
 * field.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.FaqRootData;
import com.landarel.comma.data.Notice;
import com.landarel.comma.data.NoticeView;
import com.landarel.comma.data.QnaCategoryData;
import com.landarel.comma.data.QnaListData;
import com.landarel.comma.data.Resource;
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
import com.landarel.comma.network.retrofit.RetrofitEtc;

import java.util.List;

public class EtcRepository {
    /**
     * Volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * repository.
     */
    private static volatile EtcRepository sInstance;

    private final AppExecutors mAppExecutors;

    private final RetrofitEtc mRetrofitEtc;

    /**
     * Public, so direct construction bypasses the shared instance; both collaborators are fetched
     * once here and never reassigned.
     */
    public EtcRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitEtc = RetrofitEtc.getInstance();
    }

    /**
     * The inner null check under the lock prevents two racing threads from each creating a
     * repository.
     */
    public static EtcRepository getInstance() {
        if (sInstance == null) {
            synchronized (EtcRepository.class) {
                if (sInstance == null) {
                    sInstance = new EtcRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * No request object; the unwrapped data is a single Notice value, not a list.
     */
    public LiveData<Resource<Notice>> noticeList() {
        return new BoundNetworkResult<Notice, NoticeResponse>(mAppExecutors) {
            @Override
            protected Notice processResponse(ApiResponse<NoticeResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<NoticeResponse>> createCall() {
                return mRetrofitEtc.noticeList();
            }
        }.asLiveData();
    }

    /**
     * notice_idx travels as a String and is copied unchanged into NoticeViewRequest.
     */
    public LiveData<Resource<NoticeView>> noticeView(String notice_idx) {
        return new BoundNetworkResult<NoticeView, NoticeViewResponse>(mAppExecutors) {
            @Override
            protected NoticeView processResponse(ApiResponse<NoticeViewResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<NoticeViewResponse>> createCall() {
                NoticeViewRequest noticeViewRequest = new NoticeViewRequest();
                noticeViewRequest.notice_idx = notice_idx;
                return mRetrofitEtc.noticeView(noticeViewRequest);
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments; the body's data is unwrapped as FaqRootData.
     */
    public LiveData<Resource<FaqRootData>> listFaq() {
        return new BoundNetworkResult<FaqRootData, ListFaqResponse>(mAppExecutors) {
            @Override
            protected FaqRootData processResponse(ApiResponse<ListFaqResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListFaqResponse>> createCall() {
                return mRetrofitEtc.listFaq();
            }
        }.asLiveData();
    }

    /**
     * Status-only call; faq_idx is sent as given, with no range check here.
     */
    public LiveData<Resource<Void>> updateFaqHelpYn(int faq_idx, String help_yn) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                UpdateFaqHelpYnRequest updateFaqHelpYnRequest =  new UpdateFaqHelpYnRequest();
                updateFaqHelpYnRequest.faq_idx = faq_idx;
                // Uppercased with the default locale before sending, so "y" is sent as "Y"; a null
                // help_yn throws NullPointerException when createCall runs.
                updateFaqHelpYnRequest.help_yn = help_yn.toUpperCase();
                return mRetrofitEtc.updateFaqHelpYn(updateFaqHelpYnRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * No request object; the body's data is unwrapped as a List of QnaCategoryData.
     */
    public LiveData<Resource<List<QnaCategoryData>>> listQnaCategory() {
        return new BoundNetworkResult<List<QnaCategoryData>, QnaCategoryResponse>(mAppExecutors) {
            @Override
            protected List<QnaCategoryData> processResponse(ApiResponse<QnaCategoryResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<QnaCategoryResponse>> createCall() {
                return mRetrofitEtc.listQnaCategory();
            }
        }.asLiveData();
    }

    /**
     * The parameters keep faq_ names and map one to one onto RegistQnaRequest fields, which are
     * sent to the client's insertQna.
     */
    public LiveData<Resource<Void>> inserQna(String faq_category, String faq_title,
                                             String faq_body, String user_name) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                RegistQnaRequest insertQnaRequest =  new RegistQnaRequest();
                insertQnaRequest.faq_category = faq_category;
                insertQnaRequest.faq_title = faq_title;
                insertQnaRequest.faq_body = faq_body;
                insertQnaRequest.user_name = user_name;
                return mRetrofitEtc.insertQna(insertQnaRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                // Only the response status matters, so no body field is read.
                return null;
            }
        }.asLiveData();
    }

    /**
     * No request object; the body's data is unwrapped as a List of QnaListData.
     */
    public LiveData<Resource<List<QnaListData>>> listQna() {
        return new BoundNetworkResult<List<QnaListData>, ListQnaResponse>(mAppExecutors) {
            @Override
            protected List<QnaListData> processResponse(ApiResponse<ListQnaResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListQnaResponse>> createCall() {
                return mRetrofitEtc.listQna();
            }
        }.asLiveData();
    }
}
