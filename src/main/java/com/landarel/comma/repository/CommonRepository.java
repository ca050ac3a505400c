/*
 * Exposes SMS and email verification, FAQ, reward ticket, gift box, version and update-box
 * endpoints to callers as LiveData of Resource, with one public method per remote call. Each
 * method builds an anonymous BoundNetworkResult on the shared AppExecutors and returns its
 * asLiveData(). In that subclass, createCall fills a request object from the method's arguments
 * and passes it to the RetrofitCommon client, and processResponse picks the value the Resource
 * carries. Endpoints typed with the base response yield Resource<Void> with a null value, while
 * the others unwrap the data field of the response body. One instance is shared through
 * getInstance, and both collaborators are looked up once in the constructor.
 */
package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.data.CheckSmsNumberData;
import com.landarel.comma.data.ConfirmResult;
import com.landarel.comma.data.EmailResultData;
import com.landarel.comma.data.FaqType;
import com.landarel.comma.data.ListGiftBox;
import com.landarel.comma.data.ListUpdateBox;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.RewardTicket;
import com.landarel.comma.data.SmsResultData;
import com.landarel.comma.data.Version;
import com.landarel.comma.network.request.InsertFaqRequest;
import com.landarel.comma.network.request.ReqeustUserEmailConfirm;
import com.landarel.comma.network.request.RequestEmailNumber;
import com.landarel.comma.network.request.SmsAuthComfirmRequest;
import com.landarel.comma.network.request.SmsAuthIssueRequest;
import com.landarel.comma.network.request.VersionRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.CheckSmsNumberResponse;
import com.landarel.comma.network.response.ConfirmResultResponse;
import com.landarel.comma.network.response.EmailResponse;
import com.landarel.comma.network.response.FaqTypeResponse;
import com.landarel.comma.network.response.ListGiftBoxResponse;
import com.landarel.comma.network.response.ListUpdateBoxResponse;
import com.landarel.comma.network.response.RewardTicketResponse;
import com.landarel.comma.network.response.SmsResponse;
import com.landarel.comma.network.response.VersionResponse;
import com.landarel.comma.network.retrofit.RetrofitCommon;

import java.util.ArrayList;

public class CommonRepository {
    /**
     * Assigned once, under the class lock in getInstance; volatile makes the fully built
     * repository visible to threads that read it without taking the lock.
     */
    private static volatile CommonRepository sInstance;

    /**
     * The same AppExecutors object is passed to every BoundNetworkResult this repository creates.
     */
    private final AppExecutors mAppExecutors;

    /**
     * Client whose methods each return LiveData of ApiResponse; every createCall below delegates
     * to it.
     */
    private final RetrofitCommon mRetrofitCommon;

    /**
     * Public, so code that calls new directly gets a separate repository rather than the one
     * getInstance shares; each collaborator comes from its own getInstance call.
     */
    public CommonRepository() {
        mAppExecutors = AppExecutors.getInstance();
        mRetrofitCommon = RetrofitCommon.getInstance();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops a thread that waited on the lock from building a second one.
     */
    public static CommonRepository getInstance() {
        if (sInstance == null) {
            synchronized (CommonRepository.class) {
                if (sInstance == null) {
                    sInstance = new CommonRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Nothing is cached here: each call creates its own BoundNetworkResult and returns a new
     * LiveData, so two calls produce two independent requests.
     */
    public LiveData<Resource<Version>> version(String userPlatform) {
        return new BoundNetworkResult<Version, VersionResponse>(mAppExecutors) {
            @Override
            protected Version processResponse(ApiResponse<VersionResponse> response) {
                // Only the body's data field reaches the Resource; the rest of the response
                // envelope is dropped at this point.
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<VersionResponse>> createCall() {
                // The request is built inside createCall from the captured userPlatform argument,
                // so a fresh request object is made each time createCall runs.
                VersionRequest versionRequest = new VersionRequest();
                versionRequest.user_platform = userPlatform;
                return mRetrofitCommon.version(versionRequest);
            }
        }.asLiveData();
    }

    /**
     * Sends nation_number and user_phone in a SmsAuthIssueRequest with its other fields left
     * unset; the endpoint is typed with the base response, so callers get only a status.
     */
    public LiveData<Resource<Void>> requestSmsNumber(String nation_number, String user_phone) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                SmsAuthIssueRequest smsAuthIssueRequest = new SmsAuthIssueRequest();
                smsAuthIssueRequest.nation_number = nation_number;
                smsAuthIssueRequest.user_phone = user_phone;
                return mRetrofitCommon.requestSmsNumber(smsAuthIssueRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                // No body field is read; returning null fits Resource<Void>, and the same holds
                // for every status-only method in this class.
                return null;
            }
        }.asLiveData();
    }

    /**
     * Sends the same two phone fields as requestSmsNumber plus auth_number, and unwraps
     * CheckSmsNumberData from the body.
     */
    public LiveData<Resource<CheckSmsNumberData>> checkSmsNumber(String nation_number, String user_phone, String auth_number) {
        return new BoundNetworkResult<CheckSmsNumberData, CheckSmsNumberResponse>(mAppExecutors) {
            @Override
            protected CheckSmsNumberData processResponse(ApiResponse<CheckSmsNumberResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<CheckSmsNumberResponse>> createCall() {
                SmsAuthComfirmRequest smsAuthComfirmRequest = new SmsAuthComfirmRequest();
                smsAuthComfirmRequest.nation_number = nation_number;
                smsAuthComfirmRequest.user_phone = user_phone;
                smsAuthComfirmRequest.auth_number = auth_number;
                return mRetrofitCommon.checkSmsNumber(smsAuthComfirmRequest);
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments, so createCall calls the client with no request object; the unwrapped
     * data is an ArrayList of FaqType.
     */
    public LiveData<Resource<ArrayList<FaqType>>> listFaqType() {
        return new BoundNetworkResult<ArrayList<FaqType>, FaqTypeResponse>(mAppExecutors) {
            @Override
            protected ArrayList<FaqType> processResponse(ApiResponse<FaqTypeResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<FaqTypeResponse>> createCall() {
                return mRetrofitCommon.listFaqType();
            }
        }.asLiveData();
    }

    /**
     * All four strings are copied unchanged into InsertFaqRequest; no empty or null check happens
     * before the call.
     */
    public LiveData<Resource<Void>> insertFaq(String faq_type, String faq_title,
                                              String faq_body, String user_name) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                InsertFaqRequest insertFaqRequest =  new InsertFaqRequest();
                insertFaqRequest.faq_type = faq_type;
                insertFaqRequest.faq_title = faq_title;
                insertFaqRequest.faq_body = faq_body;
                insertFaqRequest.user_name = user_name;
                return mRetrofitCommon.insertFaq(insertFaqRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Sets only auth_target; checkEmailNumber below reuses the same RequestEmailNumber type and
     * adds auth_number.
     */
    public LiveData<Resource<Void>> requestEmailNumber(String auth_target) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                RequestEmailNumber requestEmailNumberRequest =  new RequestEmailNumber();
                requestEmailNumberRequest.auth_target = auth_target;
                return mRetrofitCommon.requestEmailNumber(requestEmailNumberRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * Sends the same request type as requestEmailNumber with auth_number also set, but to the
     * client's checkEmailNumber; the result is status only.
     */
    public LiveData<Resource<Void>> checkEmailNumber(String auth_target, String auth_number) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                RequestEmailNumber requestEmailNumberRequest =  new RequestEmailNumber();
                requestEmailNumberRequest.auth_target = auth_target;
                requestEmailNumberRequest.auth_number = auth_number;
                return mRetrofitCommon.checkEmailNumber(requestEmailNumberRequest);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    /**
     * No request object is built; the body's data is unwrapped as a RewardTicket.
     */
    public LiveData<Resource<RewardTicket>> nextRewardTime() {
        return new BoundNetworkResult<RewardTicket, RewardTicketResponse>(mAppExecutors) {
            @Override
            protected RewardTicket processResponse(ApiResponse<RewardTicketResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<RewardTicketResponse>> createCall() {
                return mRetrofitCommon.nextRewardTime();
            }
        }.asLiveData();
    }

    /**
     * Sends the same ReqeustUserEmailConfirm fields as requestUserEmailConfirmV2, but this variant
     * ignores the body and yields a null value, while V2 returns EmailResultData.
     */
    public LiveData<Resource<Void>> requestUserEmailConfirm(String user_email, String type) {
        return new BoundNetworkResult<Void, APIBaseResponse>(mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                ReqeustUserEmailConfirm reqeustUserEmailConfirm =  new ReqeustUserEmailConfirm();
                reqeustUserEmailConfirm.user_email = user_email;
                reqeustUserEmailConfirm.type = type;
                return mRetrofitCommon.reqeustUserEmailConfirm(reqeustUserEmailConfirm);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<EmailResultData>> requestUserEmailConfirmV2(String user_email, String type) {
        return new BoundNetworkResult<EmailResultData, EmailResponse>(mAppExecutors) {
            @Override
            protected EmailResultData processResponse(ApiResponse<EmailResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<EmailResponse>> createCall() {
                ReqeustUserEmailConfirm reqeustUserEmailConfirm =  new ReqeustUserEmailConfirm();
                reqeustUserEmailConfirm.user_email = user_email;
                reqeustUserEmailConfirm.type = type;
                return mRetrofitCommon.reqeustUserEmailConfirmV2(reqeustUserEmailConfirm);
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments and no request object; the body's data comes back as ConfirmResult.
     */
    public LiveData<Resource<ConfirmResult>> checkUserEmailConfirm() {
        return new BoundNetworkResult<ConfirmResult, ConfirmResultResponse>(mAppExecutors) {
            @Override
            protected ConfirmResult processResponse(ApiResponse<ConfirmResultResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ConfirmResultResponse>> createCall() {
                return mRetrofitCommon.checkUserEmailConfirm();
            }
        }.asLiveData();
    }

    /**
     * Three methods share SmsAuthIssueRequest: requestSmsNumber sets two fields, this one adds
     * hash_value, and requestSmsNumberRegist also adds ad_id; this one and the Regist variant both
     * unwrap SmsResultData.
     */
    public LiveData<Resource<SmsResultData>> requestSmsNumberV2(String nation_number, String user_phone, String hash_value) {
        return new BoundNetworkResult<SmsResultData, SmsResponse>(mAppExecutors) {
            @Override
            protected SmsResultData processResponse(ApiResponse<SmsResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<SmsResponse>> createCall() {
                SmsAuthIssueRequest smsAuthIssueRequest = new SmsAuthIssueRequest();
                smsAuthIssueRequest.nation_number = nation_number;
                smsAuthIssueRequest.user_phone = user_phone;
                smsAuthIssueRequest.hash_value = hash_value;
                return mRetrofitCommon.requestSmsNumberV2(smsAuthIssueRequest);
            }
        }.asLiveData();
    }

    /**
     * No request object; the body's data is unwrapped as ListGiftBox.
     */
    public LiveData<Resource<ListGiftBox>> listGiftBox() {
        return new BoundNetworkResult<ListGiftBox, ListGiftBoxResponse>(mAppExecutors) {
            @Override
            protected ListGiftBox processResponse(ApiResponse<ListGiftBoxResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListGiftBoxResponse>> createCall() {
                return mRetrofitCommon.listGiftBox();
            }
        }.asLiveData();
    }

    /**
     * Reuses VersionRequest and fills only user_platform, as version does, but calls the client's
     * listUpdateBox and unwraps ListUpdateBox.
     */
    public LiveData<Resource<ListUpdateBox>> listUpdateBox(String user_platform) {
        return new BoundNetworkResult<ListUpdateBox, ListUpdateBoxResponse>(mAppExecutors) {
            @Override
            protected ListUpdateBox processResponse(ApiResponse<ListUpdateBoxResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListUpdateBoxResponse>> createCall() {
                VersionRequest versionRequest = new VersionRequest();
                versionRequest.user_platform = user_platform;
                return mRetrofitCommon.listUpdateBox(versionRequest);
            }
        }.asLiveData();
    }

    /**
     * Fills four fields of SmsAuthIssueRequest, the most of the three SMS request variants, and
     * sends them to requestSmsNumberRegist.
     */
    public LiveData<Resource<SmsResultData>> requestSmsNumberRegist(String nation_number, String user_phone, String ad_id, String hash_value) {
        return new BoundNetworkResult<SmsResultData, SmsResponse>(mAppExecutors) {
            @Override
            protected SmsResultData processResponse(ApiResponse<SmsResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<SmsResponse>> createCall() {
                SmsAuthIssueRequest smsAuthIssueRequest = new SmsAuthIssueRequest();
                smsAuthIssueRequest.nation_number = nation_number;
                smsAuthIssueRequest.user_phone = user_phone;
                smsAuthIssueRequest.ad_id = ad_id;
                smsAuthIssueRequest.hash_value = hash_value;
                return mRetrofitCommon.requestSmsNumberRegist(smsAuthIssueRequest);
            }
        }.asLiveData();
    }
}
