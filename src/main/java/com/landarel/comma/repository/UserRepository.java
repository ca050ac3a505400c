package com.landarel.comma.repository;

import androidx.lifecycle.LiveData;

import com.landarel.comma.AppExecutors;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.data.AdmobReward;
import com.landarel.comma.data.FindPwdResultData;
import com.landarel.comma.data.GetUserAuthPwdData;
import com.landarel.comma.data.KycCertification;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.RewardData;
import com.landarel.comma.data.SnsCheck;
import com.landarel.comma.data.TermsResultData;
import com.landarel.comma.data.User;
import com.landarel.comma.data.UserSearchInfo;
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
import com.landarel.comma.network.retrofit.RetrofitUser;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

public class UserRepository {
    private static volatile UserRepository sInstance = null;
    private final AppExecutors mAppExecutors = AppExecutors.getInstance();
    private final RetrofitUser mRetrofitUser = RetrofitUser.getInstance();

    public static UserRepository getInstance() {
        if (sInstance == null) {
            synchronized (UserRepository.class) {
                if (sInstance == null) {
                    sInstance = new UserRepository();
                }
            }
        }
        return sInstance;
    }

    public LiveData<Resource<User>> userRegist(UserRegistRequest request){
        return new BoundNetworkResult<User, UserInfoResponse>(this.mAppExecutors) {
            @Override
            protected User processResponse(ApiResponse<UserInfoResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                return mRetrofitUser.userRegist(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<User>> login(String userPlatForm, String userRegistrationId, String point_x, String point_y){
        return new BoundNetworkResult<User, UserInfoResponse>(this.mAppExecutors) {
            @Override
            protected User processResponse(ApiResponse<UserInfoResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                LoginRequest request = new LoginRequest();
                request.user_platform = userPlatForm;
                request.user_registration_id = userRegistrationId;
                request.ad_id = Preferences.getAdid();
                request.point_x = point_x;
                request.point_y = point_y;

                return mRetrofitUser.login(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> logout(){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                return mRetrofitUser.logout();
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<User>> userInfo(){
        return new BoundNetworkResult<User, UserInfoResponse>(this.mAppExecutors) {
            @Override
            protected User processResponse(ApiResponse<UserInfoResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<UserInfoResponse>> createCall() {
                return mRetrofitUser.userInfo();
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserName(String userName){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditUserNameRequest request = new EditUserNameRequest();
                request.user_name = userName;
                return mRetrofitUser.editUserName(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserStatusMsg(String userStatusMsg){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                UserStatusMsgRequest request = new UserStatusMsgRequest();
                request.user_status_msg = userStatusMsg;
                return mRetrofitUser.editUserStatusMsg(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> checkUserEmail(String userEmail){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EmailCheckRequest request = new EmailCheckRequest();
                request.user_email = userEmail;
                return mRetrofitUser.checkUserEmail(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<SnsCheck>> snsCheck(String userJoin, String userSnsId, String snsEmail, String phoneNumber){
        return new BoundNetworkResult<SnsCheck, SnsCheckResponse>(this.mAppExecutors) {
            @Override
            protected SnsCheck processResponse(ApiResponse<SnsCheckResponse> response) {
                return response.body.data;
            }
            @Override
            protected LiveData<ApiResponse<SnsCheckResponse>> createCall() {
                SnsCheckRequest request = new SnsCheckRequest();
                request.user_join = userJoin;
                request.user_sns_id = userSnsId;
                request.user_sns_email = snsEmail;
                request.ad_id = Preferences.getAdid();
                // userRegistrationId -> pushtoken
                request.user_registration_id = Preferences.getPushToken();
                request.user_phone = phoneNumber;
                return mRetrofitUser.snsCheck(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> userDelete(){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                return mRetrofitUser.userDelete();
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> userFindId(String userPhone, String nationNumber){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                FindIdRequest request = new FindIdRequest();
                request.nation_number =nationNumber;
                request.user_phone = userPhone;
                return mRetrofitUser.userFindId(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> userFindPwd(String nationNumber, String searchText, String type){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                FindPwdRequest request = new FindPwdRequest();
                request.nation_number = nationNumber;
                request.search_text = searchText;
                request.type = type;
                return mRetrofitUser.userFindPwd(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<FindPwdResultData>> userFindPwdV3(String nationNumber, String searchText, String type){
        return new BoundNetworkResult<FindPwdResultData, FindPwdResponse>(this.mAppExecutors) {
            @Override
            protected FindPwdResultData processResponse(ApiResponse<FindPwdResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<FindPwdResponse>> createCall() {
                FindPwdRequest request = new FindPwdRequest();
                request.nation_number = nationNumber;
                request.search_text = searchText;
                request.type = type;
                return mRetrofitUser.userFindPwdV3(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> uploadContact(){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                ArrayList<ContactRequest> list = CommonUtils.getContactList(CommaApplication.getAppContext());
                if(list == null)
                    list = new ArrayList<ContactRequest>();
                return mRetrofitUser.uploadContact(list);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserPwd(String userPwd, String newUserPwd, String checkUserPwd){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditUserPwdRequest request = new EditUserPwdRequest();
                request.user_pwd = userPwd;
                request.new_user_pwd = newUserPwd;
                request.check_user_pwd = checkUserPwd;
                return mRetrofitUser.editUserPwd(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserInfo(String userBirthday, String userGender){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditUserInfoRequest request = new EditUserInfoRequest();
                request.user_birthday = userBirthday;
                request.user_gender = userGender;
                return mRetrofitUser.editUserInfo(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserProfileImg(String userProfileImg){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditUserProfileImgRequest request = new EditUserProfileImgRequest();
                request.user_profile_img = userProfileImg;
                return mRetrofitUser.editUserProfileImg(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserBackgroundImg(String userBackgroundImg){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditUserBackgroundImgRequest request = new EditUserBackgroundImgRequest();
                request.user_background_img = userBackgroundImg;
                return mRetrofitUser.editUserBackgroundImg(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> checkPwd(String userPwd){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {

            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                CheckPwdRequest request = new CheckPwdRequest();
                request.user_pwd = userPwd;
                return mRetrofitUser.checkPwd(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<UserSearchInfo>> userSearchInfo(String searchText){
        return new BoundNetworkResult<UserSearchInfo, UserSearchInfoResponse>(this.mAppExecutors) {
            @Override
            protected UserSearchInfo processResponse(ApiResponse<UserSearchInfoResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<UserSearchInfoResponse>> createCall() {
                UserSearchInfoRequest request = new UserSearchInfoRequest();
                request.search_text = searchText;
                return mRetrofitUser.userSearchInfo(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<RewardData>> listUserReward(){
        return new BoundNetworkResult<RewardData, ListUserRewardResponse>(this.mAppExecutors) {
            @Override
            protected RewardData processResponse(ApiResponse<ListUserRewardResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<ListUserRewardResponse>> createCall() {
                return mRetrofitUser.listUserReward();
            }
        }.asLiveData();
    }



    public LiveData<Resource<Void>> editUserAuthPwd(String user_auth_pwd){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                AssetsPasswordRequest request = new AssetsPasswordRequest();
                request.user_auth_pwd = user_auth_pwd;
                return mRetrofitUser.editUserAuthPwd(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> checkAuthPwd(String user_auth_pwd){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                AssetsPasswordRequest request = new AssetsPasswordRequest();
                request.user_auth_pwd = user_auth_pwd;
                return mRetrofitUser.checkAuthPwd(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<GetUserAuthPwdData>> getUserAuthPwd() {
        return new BoundNetworkResult<GetUserAuthPwdData, GetUserAuthPwdResponse>(this.mAppExecutors) {
            @Override
            protected GetUserAuthPwdData processResponse(ApiResponse<GetUserAuthPwdResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<GetUserAuthPwdResponse>> createCall() {
                return mRetrofitUser.getUserAuthPwd();
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editUserEmail(String userEmail){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditUserEmailRequest request = new EditUserEmailRequest();
                request.user_email = userEmail;
                return mRetrofitUser.editUserEmail(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<TermsResultData>> tripTermsCheck(){
        return new BoundNetworkResult<TermsResultData, TermsResponse>(this.mAppExecutors) {
            @Override
            protected TermsResultData processResponse(ApiResponse<TermsResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<TermsResponse>> createCall() {
                return mRetrofitUser.tripTermsCheck();
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> tripTermsConfirm(){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                return mRetrofitUser.tripTermsConfirm();
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<TermsResultData>> mallTermsCheck(){
        return new BoundNetworkResult<TermsResultData, TermsResponse>(this.mAppExecutors) {
            @Override
            protected TermsResultData processResponse(ApiResponse<TermsResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<TermsResponse>> createCall() {
                return mRetrofitUser.mallTermsCheck();
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> mallTermsConfirm(){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                return mRetrofitUser.mallTermsConfirm();
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

    public LiveData<Resource<KycCertification>> checkKycCertification() {
        return new BoundNetworkResult<KycCertification, KydCertificationResponse>(this.mAppExecutors) {
            @Override
            protected KycCertification processResponse(ApiResponse<KydCertificationResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<KydCertificationResponse>> createCall() {
                return mRetrofitUser.checkKycCertification();
            }
        }.asLiveData();
    }

    public LiveData<Resource<AdmobReward>> rewardAdmob(String achievements_id) {
        return new BoundNetworkResult<AdmobReward, AdRewardResponse>(this.mAppExecutors) {
            @Override
            protected AdmobReward processResponse(ApiResponse<AdRewardResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<AdRewardResponse>> createCall() {
                RewardAdmobRequest request = new RewardAdmobRequest();
                request.achievements_id = achievements_id;
                return mRetrofitUser.rewardAdmob(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<AdmobReward>> rewardNoAdmob(String achievements_id) {
        return new BoundNetworkResult<AdmobReward, AdRewardResponse>(this.mAppExecutors) {
            @Override
            protected AdmobReward processResponse(ApiResponse<AdRewardResponse> response) {
                return response.body.data;
            }

            @Override
            protected LiveData<ApiResponse<AdRewardResponse>> createCall() {
                RewardAdmobRequest request = new RewardAdmobRequest();
                request.achievements_id = achievements_id;
                return mRetrofitUser.rewardNoAdmob(request);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> editInviteCode(String inviteCode){
        return new BoundNetworkResult<Void, APIBaseResponse>(this.mAppExecutors) {
            @Override
            protected LiveData<ApiResponse<APIBaseResponse>> createCall() {
                EditInviteCodeRequest request = new EditInviteCodeRequest();
                request.invite_code = inviteCode;
                return mRetrofitUser.editInviteCode(request);
            }

            @Override
            protected Void processResponse(ApiResponse<APIBaseResponse> response) {
                return null;
            }
        }.asLiveData();
    }

}
