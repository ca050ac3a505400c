/*
 * Exposes user account operations to UI observers as LiveData request and result pairs, covering
 * registration, login, profile edits, password checks, terms, KYC and rewards. Each operation has
 * a private MutableLiveData trigger that a setter writes, and a result LiveData built with
 * Transformations.switchMap. Once the result is observed, that switchMap calls the matching
 * UserRepository method with the trigger's value and relays each Resource the call emits. Callers
 * observe a result through its getter and fire the request with the paired setter. Operations with
 * several arguments first pack them into small private holder classes.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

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
import com.landarel.comma.network.request.UserRegistRequest;
import com.landarel.comma.repository.UserRepository;

/**
 * Every operation goes through the one shared UserRepository. A result LiveData keeps its last
 * emitted Resource, so a new observer attaching later, for example after a configuration change,
 * immediately receives the previous result again.
 */
public class UserViewModel extends AndroidViewModel {
    /**
     * Trigger fields must stay declared above the switchMap fields. Those initializers pass each
     * trigger to switchMap during construction, and a trigger declared below them would still be
     * null at that point.
     */
    private MutableLiveData<UserRegistRequest> mUserRegistId = new MutableLiveData<>();
    private MutableLiveData<LoginAuthId> mLoginId = new MutableLiveData<>();
    /**
     * Void triggers carry no data and their setters write null. LiveData does not compare values,
     * so each null write still counts as a new value and fires the request again.
     */
    private MutableLiveData<Void> mLogoutId = new MutableLiveData<>();
    private MutableLiveData<Void> mUserInfoId = new MutableLiveData<>();
    private MutableLiveData<String> mEditUserNameId = new MutableLiveData<>();
    private MutableLiveData<String> mEditUserStatusMsgId = new MutableLiveData<>();
    private MutableLiveData<String> mEmailCheckId = new MutableLiveData<>();
    private MutableLiveData<SnsCheckAuthId> mSnsCheckId = new MutableLiveData<>();
    private MutableLiveData<Void> mUserDeleteId = new MutableLiveData<>();
    private MutableLiveData<FindIdAuthId> mFindIdUserId = new MutableLiveData<>();
    private MutableLiveData<FindPasswordId> mFindPwdUserId = new MutableLiveData<>();
    private MutableLiveData<Void> mUploadContactId = new MutableLiveData<>();
    private MutableLiveData<EditUserPwdId> mEditUserPwdId = new MutableLiveData<>();
    private MutableLiveData<EditUserInfoId> mEditUserInfoId = new MutableLiveData<>();
    private MutableLiveData<String> mEditUserProfileImgId = new MutableLiveData<>();
    private MutableLiveData<String> mEditUserBackgroundImgId = new MutableLiveData<>();
    private MutableLiveData<String> mCheckPwdId = new MutableLiveData<>();
    private MutableLiveData<String> mUserSearchInfoId = new MutableLiveData<>();
    private MutableLiveData<Void> mListUserRewardId = new MutableLiveData<>();
    /**
     * The auth-password edit and check triggers share the AssetsPasswordId holder but are separate
     * objects, so setting one never fires the other's request.
     */
    private MutableLiveData<AssetsPasswordId> mEditUserAuthPwdId = new MutableLiveData<>();
    private MutableLiveData<AssetsPasswordId> mCheckAuthPwdId = new MutableLiveData<>();
    private MutableLiveData<Void> mGetUserAuthPwdId = new MutableLiveData<>();
    private MutableLiveData<String> mEditUserEmailId = new MutableLiveData<>();

    /**
     * A second find-password trigger that reuses FindPasswordId. It feeds userFindPwdV3, whose
     * result carries FindPwdResultData instead of Void, and it is independent of mFindPwdUserId.
     */
    private MutableLiveData<FindPasswordId> mFindPwdUserV3Id = new MutableLiveData<>();

    /**
     * Trip and mall terms each have a check and a confirm trigger. The view model does not chain a
     * confirm to its check; each fires only when its own setter is called.
     */
    private MutableLiveData<Void> mTripTermsCheckId = new MutableLiveData<>();
    private MutableLiveData<Void> mTripTermsConfirmId = new MutableLiveData<>();

    private MutableLiveData<Void> mMallTermsCheckId = new MutableLiveData<>();
    private MutableLiveData<Void> mMallTermsConfirmId = new MutableLiveData<>();

    private MutableLiveData<Void> mCheckKycCertificationId = new MutableLiveData<>();

    /**
     * Reward points travel as Strings and reach the repository unchanged, with no parsing or range
     * check in this class.
     */
    private MutableLiveData<String> mRewardAdmobId = new MutableLiveData<>();
    private MutableLiveData<String> mRewardNoAdmobId = new MutableLiveData<>();
    private MutableLiveData<String> mEditInviteCodeId = new MutableLiveData<>();

    /**
     * The switchMap functions read this field only when they run, which is after construction. Its
     * position among the field initializers therefore does not affect them.
     */
    private UserRepository mUserRepository = UserRepository.getInstance();

    /**
     * switchMap listens to mUserRegistId only while this result has an active observer. A request
     * set before any observer attaches is kept, and userRegist runs once the first observer
     * arrives. A newer request detaches the previous call's LiveData, so its later emissions are
     * dropped.
     */
    private final LiveData<Resource<User>> mUserRegist = Transformations.switchMap(mUserRegistId, new Function<UserRegistRequest, LiveData<Resource<User>>>() {
        @Override
        public LiveData<Resource<User>> apply(UserRegistRequest user) {
            // The request object is forwarded as is; none of its fields are checked here.
            return mUserRepository.userRegist(user);
        }
    });

    private final LiveData<Resource<User>> mLogin = Transformations.switchMap(mLoginId, new Function<LoginAuthId, LiveData<Resource<User>>>() {
        @Override
        public LiveData<Resource<User>> apply(LoginAuthId loginAuthId) {
            // When the two-argument setter was used, point_x and point_y are still null and reach
            // login as null.
            return mUserRepository.login(loginAuthId.platform, loginAuthId.registrationId, loginAuthId.point_x, loginAuthId.point_y);
        }
    });

    private final LiveData<Resource<Void>> mLogout = Transformations.switchMap(mLogoutId, new Function<Void, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(Void param) {
            // param is always null because setLogoutValue writes null, and it is ignored.
            return mUserRepository.logout();
        }
    });

    private final LiveData<Resource<User>> mUserInfo = Transformations.switchMap(mUserInfoId, new Function<Void, LiveData<Resource<User>>>() {
        @Override
        public LiveData<Resource<User>> apply(Void param) {
            // Each setUserInfoValue call produces a new userInfo call, and this result then
            // follows only that newest call.
            return mUserRepository.userInfo();
        }
    });

    private final LiveData<Resource<Void>> mEditUserName = Transformations.switchMap(mEditUserNameId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String param) {
            // The name string is passed through untouched, including null or empty values.
            return mUserRepository.editUserName(param);
        }
    });

    private final LiveData<Resource<Void>> mEditUserStatusMsg = Transformations.switchMap(mEditUserStatusMsgId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String param) {
            return mUserRepository.editUserStatusMsg(param);
        }
    });

    private final LiveData<Resource<Void>> mEmailCheck = Transformations.switchMap(mEmailCheckId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String param) {
            // The email reaches checkUserEmail exactly as given, with no trimming or format check
            // here.
            return mUserRepository.checkUserEmail(param);
        }
    });

    private final LiveData<Resource<SnsCheck>> mSnsCheck = Transformations.switchMap(mSnsCheckId, new Function<SnsCheckAuthId, LiveData<Resource<SnsCheck>>>() {
        @Override
        public LiveData<Resource<SnsCheck>> apply(SnsCheckAuthId snsCheckAuthId) {
            // Arguments are read from the holder in constructor order: userJoin, snsId, snsEmail,
            // phoneNumber.
            return mUserRepository.snsCheck(snsCheckAuthId.userJoin, snsCheckAuthId.snsId, snsCheckAuthId.snsEmail, snsCheckAuthId.phoneNumber);
        }
    });

    private final LiveData<Resource<Void>> mUserDelete = Transformations.switchMap(mUserDeleteId, new Function<Void, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(Void param) {
            return mUserRepository.userDelete();
        }
    });

    private final LiveData<Resource<Void>> mFindIdUser = Transformations.switchMap(mFindIdUserId, new Function<FindIdAuthId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(FindIdAuthId findIdAuthId) {
            // FindIdAuthId stores the phone first and the nation number second, and the repository
            // receives them in that order.
            return mUserRepository.userFindId(findIdAuthId.userPhone, findIdAuthId.nationNumber);
        }
    });

    private final LiveData<Resource<Void>> mFindPwdUser = Transformations.switchMap(mFindPwdUserId, new Function<FindPasswordId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(FindPasswordId findPasswordId) {
            // FindPasswordId puts nationNumber first, unlike FindIdAuthId, so swapping holders or
            // argument lists between the two flows would silently mix up the strings.
            return mUserRepository.userFindPwd(findPasswordId.nationNumber, findPasswordId.searchText, findPasswordId.type);
        }
    });

    private final LiveData<Resource<FindPwdResultData>> mFindPwdUserV3 = Transformations.switchMap(mFindPwdUserV3Id, new Function<FindPasswordId, LiveData<Resource<FindPwdResultData>>>() {
        @Override
        public LiveData<Resource<FindPwdResultData>> apply(FindPasswordId findPasswordId) {
            // Same holder and argument order as the plain find-password flow, but the result type
            // is FindPwdResultData instead of Void.
            return mUserRepository.userFindPwdV3(findPasswordId.nationNumber, findPasswordId.searchText, findPasswordId.type);
        }
    });

    private final LiveData<Resource<Void>> mUploadContact = Transformations.switchMap(mUploadContactId, new Function<Void, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(Void param) {
            return mUserRepository.uploadContact();
        }
    });

    private final LiveData<Resource<Void>> mEditUserPwd = Transformations.switchMap(mEditUserPwdId, new Function<EditUserPwdId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(EditUserPwdId editUserPwdId) {
            // All three password strings go to the repository; whether newUserPwd equals
            // checkUserPwd is not compared here.
            return mUserRepository.editUserPwd(editUserPwdId.userPwd, editUserPwdId.newUserPwd, editUserPwdId.checkUserPwd);
        }
    });

    private final LiveData<Resource<Void>> mEditUserInfo = Transformations.switchMap(mEditUserInfoId, new Function<EditUserInfoId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(EditUserInfoId editUserInfoId) {
            // Birthday and gender are opaque strings here; no date parsing or value mapping is
            // applied.
            return mUserRepository.editUserInfo(editUserInfoId.userBirthday, editUserInfoId.userGender);
        }
    });

    private final LiveData<Resource<Void>> mEditUserProfileImg = Transformations.switchMap(mEditUserProfileImgId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String userProfileImg) {
            // Only the string is forwarded; this class reads no file and handles no image bytes.
            return mUserRepository.editUserProfileImg(userProfileImg);
        }
    });

    private final LiveData<Resource<Void>> mEditUserBackgroundImg = Transformations.switchMap(mEditUserBackgroundImgId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String userBackgroundImg) {
            return mUserRepository.editUserBackgroundImg(userBackgroundImg);
        }
    });

    /**
     * Uses its own trigger, so a plain password check never shares results with the auth-password
     * check below.
     */
    private final LiveData<Resource<Void>> mCheckPwd = Transformations.switchMap(mCheckPwdId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String userPwd) {
            return mUserRepository.checkPwd(userPwd);
        }
    });

    private final LiveData<Resource<UserSearchInfo>> mUserSearchInfo = Transformations.switchMap(mUserSearchInfoId, new Function<String, LiveData<Resource<UserSearchInfo>>>() {
        @Override
        public LiveData<Resource<UserSearchInfo>> apply(String userPhone) {
            // The lookup key is the phone string that setUserSearchInfoValue received.
            return mUserRepository.userSearchInfo(userPhone);
        }
    });

    private final LiveData<Resource<RewardData>> mListUserReward = Transformations.switchMap(mListUserRewardId, new Function<Void, LiveData<Resource<RewardData>>>() {
        @Override
        public LiveData<Resource<RewardData>> apply(Void param) {
            // param is null and unused; each setListUserRewardValue call fetches the reward list
            // again.
            return mUserRepository.listUserReward();
        }
    });

    private final LiveData<Resource<Void>> mEditUserAuthPwd = Transformations.switchMap(mEditUserAuthPwdId, new Function<AssetsPasswordId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(AssetsPasswordId assetsPasswordId) {
            // Only user_auth_pwd is read from the holder, which has no other field.
            return mUserRepository.editUserAuthPwd(assetsPasswordId.user_auth_pwd);
        }
    });

    private final LiveData<Resource<Void>> mCheckAuthPwd = Transformations.switchMap(mCheckAuthPwdId, new Function<AssetsPasswordId, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(AssetsPasswordId assetsPasswordId) {
            // Same holder type as the edit flow, but driven by mCheckAuthPwdId, so the edit and
            // check streams never cross.
            return mUserRepository.checkAuthPwd(assetsPasswordId.user_auth_pwd);
        }
    });

    private final LiveData<Resource<GetUserAuthPwdData>> mGetUserAuthPwd = Transformations.switchMap(mGetUserAuthPwdId, new Function<Void, LiveData<Resource<GetUserAuthPwdData>>>() {
        @Override
        public LiveData<Resource<GetUserAuthPwdData>> apply(Void param) {
            // Fetches auth-password data with no argument; param is always null.
            return mUserRepository.getUserAuthPwd();
        }
    });

    private final LiveData<Resource<Void>> mEditUserEmail = Transformations.switchMap(mEditUserEmailId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String param) {
            return mUserRepository.editUserEmail(param);
        }
    });

    private final LiveData<Resource<TermsResultData>> mTripTermsCheck = Transformations.switchMap(mTripTermsCheckId, new Function<Void, LiveData<Resource<TermsResultData>>>() {
        @Override
        public LiveData<Resource<TermsResultData>> apply(Void param) {
            // Trip and mall terms follow the same pattern: the check returns TermsResultData,
            // while the confirm returns only success or failure as Resource<Void>.
            return mUserRepository.tripTermsCheck();
        }
    });

    private final LiveData<Resource<Void>> mTripTermsConfirm = Transformations.switchMap(mTripTermsConfirmId, new Function<Void, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(Void param) {
            return mUserRepository.tripTermsConfirm();
        }
    });

    private final LiveData<Resource<TermsResultData>> mMallTermsCheck = Transformations.switchMap(mMallTermsCheckId, new Function<Void, LiveData<Resource<TermsResultData>>>() {
        @Override
        public LiveData<Resource<TermsResultData>> apply(Void param) {
            return mUserRepository.mallTermsCheck();
        }
    });

    private final LiveData<Resource<Void>> mMallTermsConfirm = Transformations.switchMap(mMallTermsConfirmId, new Function<Void, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(Void param) {
            return mUserRepository.mallTermsConfirm();
        }
    });

    private final LiveData<Resource<KycCertification>> mCheckKycCertification = Transformations.switchMap(mCheckKycCertificationId, new Function<Void, LiveData<Resource<KycCertification>>>() {
        @Override
        public LiveData<Resource<KycCertification>> apply(Void param) {
            // Fires a KYC certification lookup each time setCheckKycCertificationValue writes
            // null.
            return mUserRepository.checkKycCertification();
        }
    });

    private final LiveData<Resource<AdmobReward>> mRewardAdmob = Transformations.switchMap(mRewardAdmobId, new Function<String, LiveData<Resource<AdmobReward>>>() {
        @Override
        public LiveData<Resource<AdmobReward>> apply(String rewardPoints) {
            // rewardAdmob and rewardNoAdmob both yield AdmobReward but have separate triggers, so
            // their result streams never mix.
            return mUserRepository.rewardAdmob(rewardPoints);
        }
    });

    private final LiveData<Resource<AdmobReward>> mRewardNoAdmob = Transformations.switchMap(mRewardNoAdmobId, new Function<String, LiveData<Resource<AdmobReward>>>() {
        @Override
        public LiveData<Resource<AdmobReward>> apply(String rewardPoints) {
            return mUserRepository.rewardNoAdmob(rewardPoints);
        }
    });

    private final LiveData<Resource<Void>> mEditInviteCode = Transformations.switchMap(mEditInviteCodeId, new Function<String, LiveData<Resource<Void>>>() {
        @Override
        public LiveData<Resource<Void>> apply(String friendInviteCode) {
            // The invite code string is forwarded unchanged.
            return mUserRepository.editInviteCode(friendInviteCode);
        }
    });

    /**
     * All wiring happens in field initializers, which run right after super and before the rest of
     * this body. The result LiveData are therefore ready before any setter can be called.
     */
    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * Like every setter here, this uses setValue, which LiveData requires to run on the main
     * thread.
     */
    public void setUserRegistValue(UserRegistRequest user) {
        mUserRegistId.setValue(user);
    }

    /**
     * If nothing observes this result, setting the trigger makes no repository call until an
     * observer attaches. A result that has already been delivered is not re-fired by re-observing.
     */
    public LiveData<Resource<User>> getUserRegist() {
        return mUserRegist;
    }

    /**
     * Builds LoginAuthId with its two-argument constructor, so point_x and point_y remain null.
     */
    public void setLoginValue(String platform, String registrationId) {
        mLoginId.setValue(new LoginAuthId(platform, registrationId));
    }

    /**
     * Coordinates are Strings and are passed on without numeric conversion.
     */
    public void setLoginValue(String platform, String registrationId, String point_x, String point_y) {
        mLoginId.setValue(new LoginAuthId(platform, registrationId, point_x, point_y));
    }

    public LiveData<Resource<User>> getLogin() {
        return mLogin;
    }

    /**
     * Calling this twice sends two logout requests, since null is re-dispatched like any other
     * value.
     */
    public void setLogoutValue() {
        mLogoutId.setValue(null);
    }

    public LiveData<Resource<Void>> getLogout() {
        return mLogout;
    }

    /**
     * Writing null here is how a fresh userInfo request is made.
     */
    public void setUserInfoValue() {
        mUserInfoId.setValue(null);
    }

    public LiveData<Resource<User>> getUserInfo() {
        return mUserInfo;
    }

    public void setEditUserNameValue(String userName) {
        mEditUserNameId.setValue(userName);
    }

    public LiveData<Resource<Void>> getEditUserName() {
        return mEditUserName;
    }

    public void setEditUserStatusMsgValue(String statusMsg) {
        mEditUserStatusMsgId.setValue(statusMsg);
    }

    public LiveData<Resource<Void>> getEditUserStatusMsg() {
        return mEditUserStatusMsg;
    }

    /**
     * Repeated calls with the same email each trigger a new check.
     */
    public void setCheckEmailValue(String userEmail) {
        mEmailCheckId.setValue(userEmail);
    }

    public LiveData<Resource<Void>> getCheckEmail() {
        return mEmailCheck;
    }

    /**
     * Packs the four strings into a new SnsCheckAuthId in the order the switchMap function reads
     * them back.
     */
    public void setSnsCheckValue(String userJoin, String snsId, String snsEmail, String phoneNumber) {
        mSnsCheckId.setValue(new SnsCheckAuthId(userJoin, snsId, snsEmail, phoneNumber));
    }

    public LiveData<Resource<SnsCheck>> getSnsCheck() {
        return mSnsCheck;
    }

    /**
     * If called before getUserDelete is observed, the delete request runs when the first observer
     * attaches.
     */
    public void setUserDelete() {
        mUserDeleteId.setValue(null);
    }

    public LiveData<Resource<Void>> getUserDelete() {
        return mUserDelete;
    }

    /**
     * Parameter order here matches FindIdAuthId: phone first, then nation number.
     */
    public void setFindUserIdValue(String userPhone, String nationNumber) {
        mFindIdUserId.setValue(new FindIdAuthId(userPhone, nationNumber));
    }

    public LiveData<Resource<Void>> getFindIdUser() {
        return mFindIdUser;
    }

    /**
     * Parameter order here matches FindPasswordId: nation number first.
     */
    public void setFindUserPwdValue(String nationNumber, String searchText, String type) {
        mFindPwdUserId.setValue(new FindPasswordId(nationNumber, searchText, type));
    }

    public LiveData<Resource<Void>> getFindUserPwd() {
        return mFindPwdUser;
    }

    /**
     * Takes the same arguments as setFindUserPwdValue but writes the V3 trigger, so only
     * getFindUserPwdV3 responds.
     */
    public void setFindUserPwdV3Value(String nationNumber, String searchText, String type) {
        mFindPwdUserV3Id.setValue(new FindPasswordId(nationNumber, searchText, type));
    }

    public LiveData<Resource<FindPwdResultData>> getFindUserPwdV3() {
        return mFindPwdUserV3;
    }

    public void setUploadContactValue() {
        mUploadContactId.setValue(null);
    }

    public LiveData<Resource<Void>> getUploadContact() {
        return mUploadContact;
    }

    /**
     * The current, new and confirmation passwords are stored in that order and read back in that
     * order.
     */
    public void setEditUserPwdValue(String userPwd, String newUserPwd, String checkUserPwd) {
        mEditUserPwdId.setValue(new EditUserPwdId(userPwd, newUserPwd, checkUserPwd));
    }

    public LiveData<Resource<Void>> getEditUserPwd() {
        return mEditUserPwd;
    }

    /**
     * Wraps both strings in a new EditUserInfoId; either may be null.
     */
    public void setEditUserInfoValue(String userBirthday, String userGender) {
        mEditUserInfoId.setValue(new EditUserInfoId(userBirthday, userGender));
    }

    public LiveData<Resource<Void>> getEditUserInfo() {
        return mEditUserInfo;
    }

    public void setEditUserProfileImg(String userProfileImg) {
        mEditUserProfileImgId.setValue(userProfileImg);
    }

    public LiveData<Resource<Void>> getEditUserProfileImg() {
        return mEditUserProfileImg;
    }

    /**
     * Writes only the background trigger, leaving the profile image flow untouched.
     */
    public void setEditUserBackgroundImg(String userBackgroundImg) {
        mEditUserBackgroundImgId.setValue(userBackgroundImg);
    }

    public LiveData<Resource<Void>> getEditUserBackgroundImg() {
        return mEditUserBackgroundImg;
    }

    public void setCheckPwdValue(String userPwd) {
        mCheckPwdId.setValue(userPwd);
    }

    public LiveData<Resource<Void>> getCheckPwd() {
        return mCheckPwd;
    }

    /**
     * An identical phone string set twice still runs two searches.
     */
    public void setUserSearchInfoValue(String userPhone) {
        mUserSearchInfoId.setValue(userPhone);
    }

    public LiveData<Resource<UserSearchInfo>> getUserSearchInfo() {
        return mUserSearchInfo;
    }

    public void setListUserRewardValue() {
        mListUserRewardId.setValue(null);
    }

    public LiveData<Resource<RewardData>> getListUserReward() {
        return mListUserReward;
    }

    /**
     * Writes the edit trigger; the check flow uses setCheckAuthPwd with its own trigger.
     */
    public void setEditUserAuthPwd(String user_auth_pwd) {
        mEditUserAuthPwdId.setValue(new AssetsPasswordId(user_auth_pwd));
    }

    public LiveData<Resource<Void>> getEditUserAuthPwd() {
        return mEditUserAuthPwd;
    }

    public void setCheckAuthPwd(String user_auth_pwd) {
        mCheckAuthPwdId.setValue(new AssetsPasswordId(user_auth_pwd));
    }

    public LiveData<Resource<Void>> getCheckAuthPwd() {
        return mCheckAuthPwd;
    }

    /**
     * Requests auth-password data; the result arrives through getGetUserAuthPwd.
     */
    public void setGetUserAuthPwdValue() {
        mGetUserAuthPwdId.setValue(null);
    }

    public LiveData<Resource<GetUserAuthPwdData>> getGetUserAuthPwd() {
        return mGetUserAuthPwd;
    }

    public void setEditUserEmailValue(String user_email) {
        mEditUserEmailId.setValue(user_email);
    }

    public LiveData<Resource<Void>> getEditUserEmail() {
        return mEditUserEmail;
    }

    /**
     * Writes null to fire the trip terms check; the confirm needs its own separate setter call.
     */
    public void setTripTermsCheckValue() {
        mTripTermsCheckId.setValue(null);
    }

    public LiveData<Resource<TermsResultData>> getTripTermsCheck() {
        return mTripTermsCheck;
    }

    public void setTripTermsConfirmValue() {
        mTripTermsConfirmId.setValue(null);
    }

    public LiveData<Resource<Void>> getTripTermsConfirm() {
        return mTripTermsConfirm;
    }

    public void setMallTermsCheckValue() {
        mMallTermsCheckId.setValue(null);
    }

    public LiveData<Resource<TermsResultData>> getMallTermsCheck() {
        return mMallTermsCheck;
    }

    public void setMallTermsConfirmValue() {
        mMallTermsConfirmId.setValue(null);
    }

    public LiveData<Resource<Void>> getMallTermsConfirm() {
        return mMallTermsConfirm;
    }

    public void setCheckKycCertificationValue() {
        mCheckKycCertificationId.setValue(null);
    }

    public LiveData<Resource<KycCertification>> getCheckKycCertification() {
        return mCheckKycCertification;
    }

    /**
     * The point string is sent through the rewardAdmob path; setRewardNoAdmob uses rewardNoAdmob
     * instead.
     */
    public void setRewardAdmob(String rewardPoints) {
        mRewardAdmobId.setValue(rewardPoints);
    }

    public LiveData<Resource<AdmobReward>> getRewardAdmob() {
        return mRewardAdmob;
    }

    public void setRewardNoAdmob(String rewardPoints) {
        mRewardNoAdmobId.setValue(rewardPoints);
    }

    public LiveData<Resource<AdmobReward>> getRewardNoAdmob() {
        return mRewardNoAdmob;
    }

    /**
     * Each call sends the given invite code to editInviteCode once the result is observed.
     */
    public void setEditInviteCode(String friendInviteCode) {
        mEditInviteCodeId.setValue(friendInviteCode);
    }

    public LiveData<Resource<Void>> getEditInviteCode() {
        return mEditInviteCode;
    }

    /**
     * Non-static inner holder, so each instance keeps a reference to the enclosing view model. Its
     * public fields are read only inside the login switchMap function.
     */
    private class LoginAuthId {
        public String platform;
        public String registrationId;
        public String point_x;
        public String point_y;

        /**
         * Leaves point_x and point_y at their default of null.
         */
        public LoginAuthId(String platform, String registrationId) {
            this.platform = platform;
            this.registrationId = registrationId;
        }
        /**
         * Full form used when the caller supplies coordinates.
         */
        public LoginAuthId(String platform, String registrationId, String point_x, String point_y) {
            this.platform = platform;
            this.registrationId = registrationId;
            this.point_x = point_x;
            this.point_y = point_y;
        }
    }

    /**
     * Carries the four SNS check arguments from setSnsCheckValue to the snsCheck call.
     */
    private class SnsCheckAuthId {
        public String userJoin;
        public String snsId;
        public String snsEmail;
        public String phoneNumber;

        public SnsCheckAuthId(String userJoin, String snsId, String snsEmail, String phoneNumber) {
            this.userJoin = userJoin;
            this.snsId = snsId;
            this.snsEmail = snsEmail;
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Holds the phone and nation number for the find-id request.
     */
    private class FindIdAuthId {
        public String userPhone;
        public String nationNumber;

        public FindIdAuthId(String userPhone, String nationNumber) {
            this.userPhone = userPhone;
            this.nationNumber = nationNumber;
        }
    }

    /**
     * Holds the current, new and confirmation passwords for editUserPwd.
     */
    private class EditUserPwdId {
        public String userPwd;
        public String newUserPwd;
        public String checkUserPwd;

        public EditUserPwdId(String userPwd, String newUserPwd, String checkUserPwd) {
            this.userPwd = userPwd;
            this.newUserPwd = newUserPwd;
            this.checkUserPwd = checkUserPwd;
        }
    }

    /**
     * Holds birthday and gender for editUserInfo.
     */
    private class EditUserInfoId {
        public String userBirthday;
        public String userGender;

        public EditUserInfoId(String userBirthday, String userGender) {
            this.userBirthday = userBirthday;
            this.userGender = userGender;
        }
    }

    /**
     * Shared by both find-password flows; the type string is passed through unchanged.
     */
    private class FindPasswordId {
        public String nationNumber;
        public String searchText;
        public String type;

        public FindPasswordId(String nationNumber, String searchText, String type) {
            this.nationNumber = nationNumber;
            this.searchText = searchText;
            this.type = type;
        }
    }

    /**
     * Single-field holder used by both the auth-password edit and check triggers.
     */
    private class AssetsPasswordId {
        public String user_auth_pwd;

        public AssetsPasswordId(String user_auth_pwd) {
            this.user_auth_pwd = user_auth_pwd;
        }
    }
}
