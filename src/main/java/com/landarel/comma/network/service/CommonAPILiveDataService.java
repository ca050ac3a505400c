/*
 * Retrofit interface for account verification, support and app-level requests: issuing and
 * checking email and SMS codes, FAQ types and submission, app version and update messages, the
 * gift box and reward events. Most methods return LiveData to observe; checkSmsNumberCall,
 * checkSmsNumberV2Call and rewardTicket return Call and must be run by the caller with execute or
 * enqueue. Every path starts with a slash, so it resolves from the root of the base URL's host and
 * ignores any path segment in that URL.
 */
package com.landarel.comma.network.service;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonAPILiveDataService {

    @POST("/api/common/request_email_number")
    LiveData<ApiResponse<APIBaseResponse>> requestEmailNumber(@Body RequestEmailNumber reqeustUserEmailConfirm);

    @POST("/api/user/request_user_email_comfirm_v2")
    LiveData<ApiResponse<EmailResponse>> requestUserEmailConfirmV2(@Body ReqeustUserEmailConfirm reqeustUserEmailConfirm);

    @POST("/api/common/check_email_number")
    LiveData<ApiResponse<APIBaseResponse>> checkEmailNumber(@Body RequestEmailNumber reqeustUserEmailConfirm);

    @POST("/api/user/request_user_email_comfirm")
    LiveData<ApiResponse<APIBaseResponse>> requestUserEmailConfirm(@Body ReqeustUserEmailConfirm reqeustUserEmailConfirm);

    @POST("/api/user/check_user_email_confirm")
    LiveData<ApiResponse<ConfirmResultResponse>> checkUserEmailConfirm();

    @POST("/api/common/request_sms_number")
    LiveData<ApiResponse<APIBaseResponse>> requestSmsNumber(@Body SmsAuthIssueRequest smsAuthIssueRequest);

    /**
     * The v2 and regist variants take the same request type as requestSmsNumber but decode into
     * SmsResponse instead of APIBaseResponse.
     */
    @POST("/api/common/request_sms_number_v2")
    LiveData<ApiResponse<SmsResponse>> requestSmsNumberV2(@Body SmsAuthIssueRequest smsAuthIssueRequest);

    @POST("/api/common/request_sms_number_regist")
    LiveData<ApiResponse<SmsResponse>> requestSmsNumberRegist(@Body SmsAuthIssueRequest smsAuthIssueRequest);

    @POST("/api/common/check_sms_number")
    LiveData<ApiResponse<CheckSmsNumberResponse>>  checkSmsNumber(@Body SmsAuthComfirmRequest smsAuthComfirmRequest);

    /**
     * This hits the same endpoint as checkSmsNumber but is exposed as a Call, so the caller
     * decides how it runs, for example synchronously with execute() off the main thread.
     */
    @POST("/api/common/check_sms_number")
    Call<CheckSmsNumberResponse>  checkSmsNumberCall(@Body SmsAuthComfirmRequest smsAuthComfirmRequest);

    @POST("/api/common/check_sms_number_v2")
    Call<CheckSmsNumberResponse>  checkSmsNumberV2Call(@Body SmsAuthComfirmRequest smsAuthComfirmRequest);

    @POST("/api/etc/list_faq_type")
    LiveData<ApiResponse<FaqTypeResponse>> listFaqType();

    @POST("/api/etc/insert_faq")
    LiveData<ApiResponse<APIBaseResponse>> insertFaq(@Body InsertFaqRequest insertFaqRequest);

    /**
     * version and listUpdateBox both take VersionRequest, so one built request can serve both
     * calls.
     */
    @POST("/api/app/version")
    LiveData<ApiResponse<VersionResponse>> version(@Body VersionRequest versionRequest);

    @POST("/api/etc/message")
    LiveData<ApiResponse<ListUpdateBoxResponse>> listUpdateBox(@Body VersionRequest versionRequest);

    @POST("/api/message/list_giftbox")
    LiveData<ApiResponse<ListGiftBoxResponse>> listGiftBox();

    @POST("/api/events/next_reward_time")
    LiveData<ApiResponse<RewardTicketResponse>> nextRewardTime();

    /**
     * This returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @POST("/api/events/reward_ticket")
    Call<RewardTicketResponse>  rewardTicket();
}
