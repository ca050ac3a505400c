/*
 * Exposes the user-account server calls (sign-up, login, profile edits, password and
 * asset-password checks, contacts, terms consent, KYC status, ad rewards and invite codes) through
 * one object. Every method forwards its argument unchanged to the same-named method of a service
 * proxy built when the object is created. Most methods return LiveData wrapping an ApiResponse,
 * which the caller observes. userFindIdCall and uploadContactToService instead return a plain
 * Retrofit Call that the caller must run itself. The class keeps no other state and neither checks
 * nor alters requests.
 */
package com.landarel.comma.network.retrofit;

import androidx.lifecycle.LiveData;

import com.landarel.comma.CommaConst;
import com.landarel.comma.network.RetrofitCreator;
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
import com.landarel.comma.network.response.FindIdResponse;
import com.landarel.comma.network.response.FindPwdResponse;
import com.landarel.comma.network.response.GetUserAuthPwdResponse;
import com.landarel.comma.network.response.KydCertificationResponse;
import com.landarel.comma.network.response.ListUserRewardResponse;
import com.landarel.comma.network.response.SnsCheckResponse;
import com.landarel.comma.network.response.TermsResponse;
import com.landarel.comma.network.response.UserInfoResponse;
import com.landarel.comma.network.response.UserSearchInfoResponse;
import com.landarel.comma.network.service.UserAPILiveDataService;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Holds no per-request state, so one instance can serve many calls, while every new instance
 * builds its own Retrofit setup and proxy.
 */
public class UserLiveDataClient {
    /**
     * Built once per instance from the server URL read at construction, so an instance keeps that
     * URL even if CommaConst later reports another; how the LiveData results are produced is
     * decided by the Retrofit factory and the proxy interface.
     */
    private UserAPILiveDataService mService = RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl()).create(UserAPILiveDataService.class);

    // 회원가입
    public LiveData<ApiResponse<UserInfoResponse>> userRegist(final UserRegistRequest request) {
        return mService.userRegist(request);
    }

    // 로그인
    public LiveData<ApiResponse<UserInfoResponse>> login(final LoginRequest request) {
        // Yields the same UserInfoResponse payload type as userRegist, so a fresh sign-up and a
        // login result can be handled by one code path.
        return mService.login(request);
    }

    // 로그아웃
    public LiveData<ApiResponse<APIBaseResponse>> logout() {
        return mService.logout();
    }

    // 내정보
    public LiveData<ApiResponse<UserInfoResponse>> userInfo() {
        return mService.userInfo();
    }

    // 내정보 - 이름 수정
    public LiveData<ApiResponse<APIBaseResponse>> editUserName(final EditUserNameRequest request) {
        return mService.editUserName(request);
    }

    // 내정보 - 상태메시지 수정
    public LiveData<ApiResponse<APIBaseResponse>> editUserStatusMsg(final UserStatusMsgRequest request) {
        return mService.editUserStatusMsg(request);
    }

    // 회원가입 시 이메일 중복체크
    public LiveData<ApiResponse<APIBaseResponse>> checkUserEmail(final EmailCheckRequest request) {
        return mService.checkUserEmail(request);
    }

    // 회원가입 - sns 가입여부 체크
    public LiveData<ApiResponse<SnsCheckResponse>> snsCheck(final SnsCheckRequest request) {
        return mService.snsCheck(request);
    }

    // 회원탈퇴
    public LiveData<ApiResponse<APIBaseResponse>> userDelete() {
        // Like logout and userInfo, takes no argument, so nothing passed by the caller names the
        // account this call acts on.
        return mService.userDelete();
    }

    // 아이디 찾기
    public LiveData<ApiResponse<APIBaseResponse>> userFindId(final FindIdRequest request) {
        // Yields only the base response type; userFindIdCall below takes the same FindIdRequest
        // but returns the FindIdResponse payload.
        return mService.userFindId(request);
    }


    // 아이디 찾기 (Call)
    public Call<FindIdResponse> userFindIdCall(final FindIdRequest request) {
        // Unlike the LiveData methods, nothing is sent until the caller runs execute() or
        // enqueue() on the returned Call, and a Call runs only once, so a retry needs clone();
        // execute() blocks and must not run on the main thread.
        return mService.userFindIdCall(request);
    }

    // 비밀번호 찾기
    public LiveData<ApiResponse<APIBaseResponse>> userFindPwd(final FindPwdRequest request) {
        return mService.userFindPwd(request);
    }

    // 비밀번호 찾기V3
    public LiveData<ApiResponse<FindPwdResponse>> userFindPwdV3(final FindPwdRequest request) {
        // Takes the same FindPwdRequest as userFindPwd but yields a typed FindPwdResponse instead
        // of the base response.
        return mService.userFindPwdV3(request);
    }

    // 연락처 등록
    public LiveData<ApiResponse<APIBaseResponse>> uploadContact(final ArrayList<ContactRequest> request) {
        return mService.uploadContact(request);
    }

    // 연락처 등록 (Call)
    public Call<APIBaseResponse> uploadContactToService(final ArrayList<ContactRequest> request) {
        // Sends the same contact list type as uploadContact, but the APIBaseResponse comes back
        // through a Call with no ApiResponse wrapper, so the caller checks HTTP success and reads
        // the body itself.
        return mService.uploadContactToService(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserPwd(final EditUserPwdRequest request) {
        return mService.editUserPwd(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserInfo(final EditUserInfoRequest request) {
        return mService.editUserInfo(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserProfileImg(final EditUserProfileImgRequest request) {
        return mService.editUserProfileImg(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> editUserBackgroundImg(final EditUserBackgroundImgRequest request) {
        return mService.editUserBackgroundImg(request);
    }

    // 비밀번호 확인
    public LiveData<ApiResponse<APIBaseResponse>> checkPwd(final CheckPwdRequest request) {
        return mService.checkPwd(request);
    }

    public LiveData<ApiResponse<UserSearchInfoResponse>> userSearchInfo(final UserSearchInfoRequest request) {
        return mService.userSearchInfo(request);
    }

    public LiveData<ApiResponse<ListUserRewardResponse>> listUserReward() {
        return mService.listUserReward();
    }

    /**
     * checkAuthPwd below sends the same AssetsPasswordRequest type, so only the method chosen
     * decides whether the asset password is set or compared.
     */
    public LiveData<ApiResponse<APIBaseResponse>> editUserAuthPwd(final AssetsPasswordRequest request) {
        return mService.editUserAuthPwd(request);
    }

    public LiveData<ApiResponse<APIBaseResponse>> checkAuthPwd(final AssetsPasswordRequest request) {
        return mService.checkAuthPwd(request);
    }

    /**
     * Takes no argument and yields a typed GetUserAuthPwdResponse rather than the base response
     * that the edit and check calls return.
     */
    public LiveData<ApiResponse<GetUserAuthPwdResponse>> getUserAuthPwd() {
        return mService.getUserAuthPwd();
    }

    // 이메일 수정
    public LiveData<ApiResponse<APIBaseResponse>> editUserEmail(final EditUserEmailRequest request) {
        return mService.editUserEmail(request);
    }

    /**********************************************************************
     * 트립 약관 동의
     **********************************************************************/
    public LiveData<ApiResponse<TermsResponse>> tripTermsCheck() {
        // Pairs with tripTermsConfirm: the check returns a TermsResponse payload, while the
        // confirm takes no argument and reports only the base response; the mall pair below has
        // the same shape.
        return mService.tripTermsCheck();
    }

    public LiveData<ApiResponse<APIBaseResponse>> tripTermsConfirm() {
        return mService.tripTermsConfirm();
    }

    /**********************************************************************
     * 몰 약관 동의
     **********************************************************************/
    public LiveData<ApiResponse<TermsResponse>> mallTermsCheck() {
        return mService.mallTermsCheck();
    }

    public LiveData<ApiResponse<APIBaseResponse>> mallTermsConfirm() {
        return mService.mallTermsConfirm();
    }

    /**********************************************************************
     * 환전 KYC인증 여부
     **********************************************************************/
    public LiveData<ApiResponse<KydCertificationResponse>> checkKycCertification() {
        return mService.checkKycCertification();
    }

    /**********************************************************************
     * 광고 보상
     **********************************************************************/
    public LiveData<ApiResponse<AdRewardResponse>> rewardAdmob(final RewardAdmobRequest request) {
        // rewardAdmob and rewardNoAdmob share both the RewardAdmobRequest and AdRewardResponse
        // types, so the caller picks the reward path only by which method it calls.
        return mService.rewardAdmob(request);
    }

    public LiveData<ApiResponse<AdRewardResponse>> rewardNoAdmob(final RewardAdmobRequest request) {
        return mService.rewardNoAdmob(request);
    }

    /**
     * Returns only the base response, so the caller learns whether the edit succeeded but gets no
     * updated user data back.
     */
    public LiveData<ApiResponse<APIBaseResponse>> editInviteCode(final EditInviteCodeRequest request) {
        return mService.editInviteCode(request);
    }

}
