/*
 * Single shared facade over the account calls: registration, login and logout, profile and
 * password edits, account lookup, terms checks, certification status and ad rewards. getInstance
 * creates it once, and its constructor builds one UserLiveDataClient. Each method forwards its
 * argument untouched to the same-named client method and returns that LiveData. The class adds no
 * checks, caching or retries of its own, so any validation of requests must happen before these
 * calls or on the server.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.network.request.AssetsPasswordRequest;
import com.landarel.comma.network.request.CheckPwdRequest;
import com.landarel.comma.network.request.ContactRequest;
import com.landarel.comma.network.request.EditInviteCodeRequest;
import com.landarel.comma.network.request.EditUserBackgroundImgRequest;
import com.landarel.comma.network.request.EditUserEmailRequest;
import com.landarel.comma.network.request.EditUserInfoRequest;
import com.landarel.comma.network.request.EditUserNameRequest;
import com.landarel.comma.network.request.EditUserProfileImgRequest;
import com.landarel.comma.network.request.EditUserPwdRequest;
import com.landarel.comma.network.request.EmailCheckRequest;
import com.landarel.comma.network.request.FindIdRequest;
import com.landarel.comma.network.request.FindPwdRequest;
import com.landarel.comma.network.request.LoginRequest;
import com.landarel.comma.network.request.RewardAdmobRequest;
import com.landarel.comma.network.request.SnsCheckRequest;
import com.landarel.comma.network.request.UserRegistRequest;
import com.landarel.comma.network.request.UserSearchInfoRequest;
import com.landarel.comma.network.request.UserStatusMsgRequest;
import com.landarel.comma.network.response.APIBaseResponse;
import com.landarel.comma.network.response.AdRewardResponse;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.FindPwdResponse;
import com.landarel.comma.network.response.GetUserAuthPwdResponse;
import com.landarel.comma.network.response.KydCertificationResponse;
import com.landarel.comma.network.response.ListUserRewardResponse;
import com.landarel.comma.network.response.SnsCheckResponse;
import com.landarel.comma.network.response.TermsResponse;
import com.landarel.comma.network.response.UserInfoResponse;
import com.landarel.comma.network.response.UserSearchInfoResponse;

import java.util.ArrayList;

public class RetrofitUser {

    /**
     * Shared instance, created lazily by getInstance; nothing in this class resets it, so it is
     * reused from then on.
     */
    private static RetrofitUser mInstance;

    /**
     * mUserClient
     */
    private UserLiveDataClient mUserClient;

    public RetrofitUser() {
        mUserClient = new UserLiveDataClient();
    }

    /**
     * getInstance
     * @return RetrofitUser
     */
    public static RetrofitUser getInstance() {
        // Outer check avoids locking once the instance exists; the inner check under the class
        // lock keeps two threads that both saw null from creating two instances.
        if(mInstance == null) {
            synchronized (RetrofitUser.class) {
                if(mInstance == null) {
                    mInstance = new RetrofitUser();
                }
            }
        }
        return mInstance;
    }

    /**
     * Registration and login both resolve to a UserInfoResponse, so callers can handle the
     * signed-in user the same way after either call.
     */
    public LiveData<ApiResponse<UserInfoResponse>> userRegist(UserRegistRequest request) {
        return mUserClient.userRegist(request);
    }

    public LiveData<ApiResponse<UserInfoResponse>> login(LoginRequest request) {
        return mUserClient.login(request);
    }

    /**
     * No user data is passed here; logout, userInfo and userDelete all rely on whatever the client
     * and its service send with the request.
     */
    public LiveData<ApiResponse<APIBaseResponse>> logout() {
        return mUserClient.logout();
    }

    public LiveData<ApiResponse<UserInfoResponse>> userInfo() {
        return mUserClient.userInfo();
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserName(EditUserNameRequest request) {
        return mUserClient.editUserName(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserStatusMsg(UserStatusMsgRequest request) {
        return mUserClient.editUserStatusMsg(request);
    }

    /**
     * The parameter is named email but carries the whole EmailCheckRequest, which is forwarded as
     * is.
     */
    public LiveData<ApiResponse<APIBaseResponse>> checkUserEmail(EmailCheckRequest email) {
        return mUserClient.checkUserEmail(email);  }

    public LiveData<ApiResponse<SnsCheckResponse>> snsCheck(SnsCheckRequest request) {
        return mUserClient.snsCheck(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> userDelete() {
        return mUserClient.userDelete();
    }

    public LiveData<ApiResponse<APIBaseResponse>> userFindId(FindIdRequest request) {
        return mUserClient.userFindId(request);
    }

    /**
     * userFindPwd and userFindPwdV3 take the same FindPwdRequest but differ in result: this one
     * yields only the base response, while userFindPwdV3 yields a FindPwdResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> userFindPwd(FindPwdRequest request) {
        return mUserClient.userFindPwd(request);
    }

    public LiveData<ApiResponse<FindPwdResponse>> userFindPwdV3(FindPwdRequest request) {
        return mUserClient.userFindPwdV3(request);
    }

    /**
     * The whole list is forwarded in one call; an empty list is passed on too, since nothing here
     * checks its size.
     */
    public LiveData<ApiResponse<APIBaseResponse>> uploadContact(ArrayList<ContactRequest> list) {
        return mUserClient.uploadContact(list);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserPwd(EditUserPwdRequest request) {
        return mUserClient.editUserPwd(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserInfo(EditUserInfoRequest request) {
        return mUserClient.editUserInfo(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserProfileImg(EditUserProfileImgRequest request) {
        return mUserClient.editUserProfileImg(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserBackgroundImg(EditUserBackgroundImgRequest request) {
        return mUserClient.editUserBackgroundImg(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> checkPwd(CheckPwdRequest request) {
        return mUserClient.checkPwd(request);
    }

    public LiveData<ApiResponse<UserSearchInfoResponse>> userSearchInfo(UserSearchInfoRequest request) {
        return mUserClient.userSearchInfo(request);
    }

    public LiveData<ApiResponse<ListUserRewardResponse>> listUserReward() {
        return mUserClient.listUserReward();
    }

    /**
     * editUserAuthPwd and checkAuthPwd take the same AssetsPasswordRequest type and both yield
     * only the base response; getUserAuthPwd takes nothing and yields a GetUserAuthPwdResponse.
     */
    public LiveData<ApiResponse<APIBaseResponse>> editUserAuthPwd(
            AssetsPasswordRequest request) {
        return mUserClient.editUserAuthPwd(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> checkAuthPwd(AssetsPasswordRequest request) {
        return mUserClient.checkAuthPwd(request);
    }

    public LiveData<ApiResponse<GetUserAuthPwdResponse>> getUserAuthPwd() {
        return mUserClient.getUserAuthPwd();
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserEmail(EditUserEmailRequest request) {
        return mUserClient.editUserEmail(request);
    }

    /**
     * Trip and mall terms follow the same pair pattern: the check call returns a TermsResponse,
     * and the confirm call takes no arguments and returns only the base response.
     */
    public LiveData<ApiResponse<TermsResponse>> tripTermsCheck() {
        return mUserClient.tripTermsCheck();
    }

    public LiveData<ApiResponse<APIBaseResponse>> tripTermsConfirm() {
        return mUserClient.tripTermsConfirm();
    }

    public LiveData<ApiResponse<TermsResponse>> mallTermsCheck() {
        return mUserClient.mallTermsCheck();
    }

    public LiveData<ApiResponse<APIBaseResponse>> mallTermsConfirm() {
        return mUserClient.mallTermsConfirm();
    }

    /**
     * Returns the status as a KydCertificationResponse; uploading the certification itself goes
     * through RetrofitUpload.uploadKycCertification instead.
     */
    public LiveData<ApiResponse<KydCertificationResponse>> checkKycCertification() {
        return mUserClient.checkKycCertification();
    }

    /**
     * rewardAdmob and rewardNoAdmob take the same RewardAdmobRequest and both return an
     * AdRewardResponse, so the caller chooses the endpoint only by which method it calls.
     */
    public LiveData<ApiResponse<AdRewardResponse>> rewardAdmob(RewardAdmobRequest request) {
        return mUserClient.rewardAdmob(request);
    }

    public LiveData<ApiResponse<AdRewardResponse>> rewardNoAdmob(RewardAdmobRequest request) {
        return mUserClient.rewardNoAdmob(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editInviteCode(EditInviteCodeRequest request) {
        return mUserClient.editInviteCode(request);
    }
}
