/*
 * Shares one lazily created RetrofitCommon that owns a CommonLiveDataClient. It forwards to that
 * client the version check, SMS and email verification, FAQ type listing and insertion,
 * reward-ticket timing, gift box and update box calls. Each method returns the client's LiveData
 * of ApiResponse as is, so any parsing happens at the caller.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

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

public class RetrofitCommon {
    /**
     * Created in the constructor and used by every method; nothing here replaces it.
     */
    private CommonLiveDataClient mCommonClient;

    private static RetrofitCommon mInstance = null;
    /**
     * Double-checked creation: the unlocked check keeps later calls cheap, and the re-check under
     * the class lock means only the first thread to enter constructs the instance.
     */
    public static RetrofitCommon getInstance() {
        if(mInstance == null) {
            synchronized (RetrofitCommon.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitCommon();
                }
            }
        }

        return mInstance;
    }
    public RetrofitCommon(){
        this.mCommonClient = new CommonLiveDataClient();

    }

    public LiveData<ApiResponse<VersionResponse>> version(VersionRequest parameters) {
        return this.mCommonClient.version(parameters);
    }
    /**
     * Three SMS issue calls share SmsAuthIssueRequest: this one is typed with APIBaseResponse,
     * while requestSmsNumberV2 and requestSmsNumberRegist return SmsResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> requestSmsNumber (SmsAuthIssueRequest parameters){
        return this.mCommonClient.requestSmsNumber(parameters);
    }
    /**
     * The confirm step uses a separate SmsAuthComfirmRequest and returns CheckSmsNumberResponse.
     */
    public LiveData<ApiResponse<CheckSmsNumberResponse>> checkSmsNumber (SmsAuthComfirmRequest parameters){
        return this.mCommonClient.checkSmsNumber (parameters);
    }
    public LiveData<ApiResponse<FaqTypeResponse>> listFaqType () {
        return this.mCommonClient.listFaqType();
    }
    public LiveData<ApiResponse<APIBaseResponse>> insertFaq (InsertFaqRequest parameters){
        return this.mCommonClient.insertFaq(parameters);
    }
    /**
     * requestEmailNumber and checkEmailNumber take the same RequestEmailNumber type and both
     * return APIBaseResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> requestEmailNumber (RequestEmailNumber parameters){
        return this.mCommonClient.requestEmailNumber(parameters);
    }
    public LiveData<ApiResponse<APIBaseResponse>> checkEmailNumber (RequestEmailNumber parameters){
        return this.mCommonClient.checkEmailNumber(parameters);
    }
    /**
     * nextRewardTime, checkUserEmailConfirm and listGiftBox take no argument and send no request
     * object.
     */
    public LiveData<ApiResponse<RewardTicketResponse>> nextRewardTime(){
        return this.mCommonClient.nextRewardTime();
    }
    public LiveData<ApiResponse<APIBaseResponse>> reqeustUserEmailConfirm(ReqeustUserEmailConfirm parameters){
        return this.mCommonClient.reqeustUserEmailConfirm(parameters);
    }
    /**
     * Takes the same request as reqeustUserEmailConfirm but is typed with EmailResponse instead of
     * APIBaseResponse.
     */
    public LiveData<ApiResponse<EmailResponse>> reqeustUserEmailConfirmV2(ReqeustUserEmailConfirm parameters){
        return this.mCommonClient.reqeustUserEmailConfirmV2(parameters);
    }
    public LiveData<ApiResponse<ConfirmResultResponse>> checkUserEmailConfirm(){
        return this.mCommonClient.checkUserEmailConfirm();
    }
    public LiveData<ApiResponse<SmsResponse>> requestSmsNumberV2 (SmsAuthIssueRequest parameters){
        return this.mCommonClient.requestSmsNumberV2(parameters);
    }
    public LiveData<ApiResponse<ListGiftBoxResponse>>  listGiftBox(){
        return this.mCommonClient.listGiftBox();
    }
    /**
     * Reuses VersionRequest from version, so one request built for the version check can also be
     * passed here.
     */
    public LiveData<ApiResponse<ListUpdateBoxResponse>>  listUpdateBox(VersionRequest parameters){
        return this.mCommonClient.listUpdateBox(parameters);
    }
    public LiveData<ApiResponse<SmsResponse>> requestSmsNumberRegist (SmsAuthIssueRequest parameters){
        return this.mCommonClient.requestSmsNumberRegist(parameters);
    }
}
