/*
 * Groups the version, SMS and email verification, FAQ, reward ticket, gift box and update box
 * calls behind one Retrofit service on the main API server. Most methods return LiveData;
 * checkSmsNumberCall, checkSmsNumberV2Call and rewardTicket return a raw Call that the caller must
 * run. Every method forwards its argument unchanged.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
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
import com.landarel.comma.network.service.CommonAPILiveDataService;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CommonLiveDataClient {

    private CommonAPILiveDataService mService;

    public CommonLiveDataClient() {
        // The base URL is fixed when this client is built.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl());
        mService = retrofit.create(CommonAPILiveDataService.class);
    }

    public LiveData<ApiResponse<VersionResponse>> version(VersionRequest request) {
        return mService.version(request);
    }

    // 인증번호 요청
    public LiveData<ApiResponse<APIBaseResponse>> requestSmsNumber(SmsAuthIssueRequest request) {
        return mService.requestSmsNumber(request);
    }

    // 인증번호 / 전화번호 체크
    public LiveData<ApiResponse<CheckSmsNumberResponse>> checkSmsNumber(SmsAuthComfirmRequest request) {
        return mService.checkSmsNumber(request);
    }

    public LiveData<ApiResponse<FaqTypeResponse>> listFaqType() {
        return mService.listFaqType();
    }

    public LiveData<ApiResponse<APIBaseResponse>> insertFaq(InsertFaqRequest request) {
        return mService.insertFaq(request);
    }

    /**
     * Returns an unexecuted Retrofit Call: nothing is sent until the caller executes or enqueues
     * it, and one Call can run only once, so a retry needs a new one.
     */
    public Call<CheckSmsNumberResponse> checkSmsNumberCall(SmsAuthComfirmRequest request){
        return mService.checkSmsNumberCall(request);
    }

    /**
     * Takes and returns the same types as checkSmsNumberCall; the service interface decides which
     * endpoint each one reaches.
     */
    public Call<CheckSmsNumberResponse> checkSmsNumberV2Call(SmsAuthComfirmRequest request){
        return mService.checkSmsNumberV2Call(request);
    }

    /**
     * Takes the same RequestEmailNumber type as checkEmailNumber, so one object type serves both
     * the request and the check.
     */
    public LiveData<ApiResponse<APIBaseResponse>> requestEmailNumber(RequestEmailNumber number) {
        return mService.requestEmailNumber(number);
    }

    public LiveData<ApiResponse<APIBaseResponse>> checkEmailNumber(RequestEmailNumber number){
        return mService.checkEmailNumber(number);
    }

    /**
     * Unlike nextRewardTime, this returns a raw Call that the caller must execute, though both
     * yield RewardTicketResponse.
     */
    public Call<RewardTicketResponse> rewardTicket(){
        return mService.rewardTicket();
    }

    public LiveData<ApiResponse<RewardTicketResponse>> nextRewardTime(){
        return mService.nextRewardTime();
    }

    public LiveData<ApiResponse<APIBaseResponse>> reqeustUserEmailConfirm(ReqeustUserEmailConfirm request){
        // The client name is spelled reqeust and the service method is spelled request; a rename
        // must search for both spellings.
        return mService.requestUserEmailConfirm(request);
    }

    /**
     * Takes the same request as reqeustUserEmailConfirm but yields an EmailResponse instead of the
     * base response.
     */
    public LiveData<ApiResponse<EmailResponse>> reqeustUserEmailConfirmV2(ReqeustUserEmailConfirm request){
        return mService.requestUserEmailConfirmV2(request);
    }

    public LiveData<ApiResponse<ConfirmResultResponse>> checkUserEmailConfirm(){
        return mService.checkUserEmailConfirm();
    }

    /**
     * Takes the same SmsAuthIssueRequest as requestSmsNumber but yields an SmsResponse instead of
     * the base response.
     */
    public LiveData<ApiResponse<SmsResponse>> requestSmsNumberV2(SmsAuthIssueRequest request){
        return mService.requestSmsNumberV2(request);
    }

    public LiveData<ApiResponse<ListGiftBoxResponse>> listGiftBox(){
        return mService.listGiftBox();
    }

    // check for update app
    public LiveData<ApiResponse<ListUpdateBoxResponse>> listUpdateBox(VersionRequest request) {
        return mService.listUpdateBox(request);
    }

    // 인증번호 요청
    public LiveData<ApiResponse<SmsResponse>> requestSmsNumberRegist(SmsAuthIssueRequest request) {
        // Within this client, this matches requestSmsNumberV2 in request and response types and
        // differs only in which service method it calls.
        return mService.requestSmsNumberRegist(request);
    }

}
