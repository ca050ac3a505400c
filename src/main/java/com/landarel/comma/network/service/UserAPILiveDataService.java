/*
 * Declares the user-account endpoints as Retrofit POST methods: sign-up, login, account recovery,
 * profile edits, KYC status, asset password, terms consent, ad rewards and contact upload. Most
 * methods return LiveData<ApiResponse<T>>, the shape BoundNetworkResult.createCall expects, and
 * Retrofit accepts that return type only when a matching call adapter factory is registered on the
 * instance. Two methods return a plain Call, to be run with execute or enqueue outside LiveData.
 * Every endpoint is a POST, including the read-only ones, and several send no body at all.
 */
package com.landarel.comma.network.service;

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
import com.landarel.comma.network.response.FindIdResponse;
import com.landarel.comma.network.response.FindPwdResponse;
import com.landarel.comma.network.response.GetUserAuthPwdResponse;
import com.landarel.comma.network.response.KydCertificationResponse;
import com.landarel.comma.network.response.ListUserRewardResponse;
import com.landarel.comma.network.response.SnsCheckResponse;
import com.landarel.comma.network.response.TermsResponse;
import com.landarel.comma.network.response.UserInfoResponse;
import com.landarel.comma.network.response.UserSearchInfoResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserAPILiveDataService {

    @POST("/api/user/search_info")
    LiveData<ApiResponse<UserSearchInfoResponse>> userSearchInfo(@Body UserSearchInfoRequest request);

    /**
     * Registration and login both answer with UserInfoResponse, so the same user model is filled
     * either way.
     */
    @POST("/api/user/regist_v2")
    LiveData<ApiResponse<UserInfoResponse>> userRegist(@Body UserRegistRequest request);

    @POST("/api/user/login_v2")
    LiveData<ApiResponse<UserInfoResponse>> login(@Body LoginRequest request);

    /**
     * This hits the same path as userFindId but parses straight into FindIdResponse as a plain
     * Call. userFindId reads the same reply only through the APIBaseResponse fields.
     */
    @POST("/api/user/find_id")
    Call<FindIdResponse> userFindIdCall(@Body FindIdRequest request);

    @POST("/api/user/find_id")
    LiveData<ApiResponse<APIBaseResponse>> userFindId(@Body FindIdRequest request);

    /**
     * The v2 and v3 password-recovery calls send the same FindPwdRequest. Only the response type
     * differs: v3 is parsed as FindPwdResponse, v2 as the base response.
     */
    @POST("/api/user/find_pwd_v2")
    LiveData<ApiResponse<APIBaseResponse>> userFindPwd(@Body FindPwdRequest request);

    @POST("/api/user/find_pwd_v3")
    LiveData<ApiResponse<FindPwdResponse>> userFindPwdV3(@Body FindPwdRequest request);

    @POST("/api/user/info")
    LiveData<ApiResponse<UserInfoResponse>> userInfo();

    @POST("/api/user/edit_user_name")
    LiveData<ApiResponse<APIBaseResponse>> editUserName(@Body EditUserNameRequest request);

    /**
     * This call checks the email and editUserEmail changes it; both answer only with the base
     * status fields.
     */
    @POST("/api/user/check_user_email")
    LiveData<ApiResponse<APIBaseResponse>> checkUserEmail(@Body EmailCheckRequest request);

    @POST("/api/user/edit_user_email")
    LiveData<ApiResponse<APIBaseResponse>> editUserEmail(@Body EditUserEmailRequest request);

    @POST("/api/user/edit_user_status_msg")
    LiveData<ApiResponse<APIBaseResponse>> editUserStatusMsg(@Body UserStatusMsgRequest request);

    @POST("/api/user/edit_user_pwd")
    LiveData<ApiResponse<APIBaseResponse>> editUserPwd(@Body EditUserPwdRequest request);

    /**
     * checkPwd uses CheckPwdRequest, while the asset-password calls below share
     * AssetsPasswordRequest for both setting and checking.
     */
    @POST("/api/user/check_pwd")
    LiveData<ApiResponse<APIBaseResponse>> checkPwd(@Body CheckPwdRequest request);

    @POST("/api/user/edit_user_info")
    LiveData<ApiResponse<APIBaseResponse>> editUserInfo(@Body EditUserInfoRequest request);

    @POST("/api/user/logout")
    LiveData<ApiResponse<APIBaseResponse>> logout();

    @POST("/api/user/delete")
    LiveData<ApiResponse<APIBaseResponse>> userDelete();

    @POST("/api/user/sns_check_v3")
    LiveData<ApiResponse<SnsCheckResponse>> snsCheck(@Body SnsCheckRequest request);

    @POST("/api/user/edit_user_profile_img")
    LiveData<ApiResponse<APIBaseResponse>> editUserProfileImg(@Body EditUserProfileImgRequest request);

    @POST("/api/user/edit_user_background_img")
    LiveData<ApiResponse<APIBaseResponse>> editUserBackgroundImg(@Body EditUserBackgroundImgRequest request);

    @POST("/api/user/edit_invite_code")
    LiveData<ApiResponse<APIBaseResponse>> editInviteCode(@Body EditInviteCodeRequest request);

    @POST("/api/user/check_kyc_certification")
    LiveData<ApiResponse<KydCertificationResponse>> checkKycCertification();

    @POST("/api/user/edit_user_auth_pwd")
    LiveData<ApiResponse<APIBaseResponse>> editUserAuthPwd(@Body AssetsPasswordRequest request);

    @POST("/api/user/get_user_auth_pwd")
    LiveData<ApiResponse<GetUserAuthPwdResponse>> getUserAuthPwd();

    @POST("/api/user/check_auth_pwd")
    LiveData<ApiResponse<APIBaseResponse>> checkAuthPwd(@Body AssetsPasswordRequest request);

    /**
     * The terms endpoints come in check/confirm pairs per service. The check calls return
     * TermsResponse and the confirm calls return only the base status.
     */
    @POST("/api/user/mall_terms_check")
    LiveData<ApiResponse<TermsResponse>> mallTermsCheck();

    @POST("/api/user/mall_terms_confirm")
    LiveData<ApiResponse<APIBaseResponse>> mallTermsConfirm();

    @POST("/api/user/trip_terms_check")
    LiveData<ApiResponse<TermsResponse>> tripTermsCheck();

    @POST("/api/user/trip_terms_confirm")
    LiveData<ApiResponse<APIBaseResponse>> tripTermsConfirm();

    /**
     * Both reward endpoints take the same request and return the same AdRewardResponse; only the
     * path differs.
     */
    @POST("/api/admob/reward_admob")
    LiveData<ApiResponse<AdRewardResponse>> rewardAdmob(@Body RewardAdmobRequest request);

    @POST("/api/admob/reward_no_admob")
    LiveData<ApiResponse<AdRewardResponse>> rewardNoAdmob(@Body RewardAdmobRequest request);

    @POST("/api/user/list_user_reward")
    LiveData<ApiResponse<ListUserRewardResponse>> listUserReward();

    /**
     * The ArrayList itself is the body, so the contacts are serialised as one top-level collection
     * with no wrapping object.
     */
    @POST("/api/user/upload_contact")
    LiveData<ApiResponse<APIBaseResponse>> uploadContact(@Body ArrayList<ContactRequest> request);

    /**
     * This is the same upload as uploadContact, returned as a Call for code that cannot observe
     * LiveData.
     */
    @POST("/api/user/upload_contact")
    Call<APIBaseResponse> uploadContactToService(@Body ArrayList<ContactRequest> request);
}
