/*
 * Wraps the account, verification and support calls of CommonRepository as trigger/result pairs
 * for the UI. A private MutableLiveData holds the latest request arguments, and a switchMap over
 * it calls the matching repository method and exposes the LiveData that method returns.
 * Multi-argument requests are packed into small inner holder classes so one trigger value carries
 * them all. Requests that share a holder type still keep separate triggers, so their results never
 * mix. A caller sets a value with a setter on the main thread and observes the matching getter;
 * each new value replaces the previous repository source.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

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
import com.landarel.comma.repository.CommonRepository;

import java.util.ArrayList;

public class CommonViewModel extends AndroidViewModel {
    /**
     * Trigger fields are declared above the switchMap fields that read them, because field
     * initializers run in order. A trigger placed below its chain would still be null when that
     * chain is built.
     */
    private MutableLiveData<String> mVersionId = new MutableLiveData<>();
    /**
     * The SMS send and check share the SmsAuthId type but not the trigger, so observers of
     * getCheckSmsNumber never see a send request.
     */
    private MutableLiveData<SmsAuthId> mRequestSmsNumberId = new MutableLiveData<>();
    private MutableLiveData<SmsAuthId> mCheckSmsNumberId = new MutableLiveData<>();
    /**
     * Void triggers carry nothing. Setting null still marks a new request and reruns the
     * repository call.
     */
    private MutableLiveData<Void> mListFaqTypeId = new MutableLiveData<>();
    private MutableLiveData<InsertFaqId> mInsertFaqId = new MutableLiveData<>();

    private MutableLiveData<EmailNumberId> mRequestEmailNumberId = new MutableLiveData<>();
    private MutableLiveData<EmailNumberId> mCheckEmailNumberId = new MutableLiveData<>();

    private MutableLiveData<Void> mNextRewardTimeId = new MutableLiveData<>();

    private MutableLiveData<UserEamailAuthId> mRequestUserEmailConfirmId = new MutableLiveData<>();
    private MutableLiveData<UserEamailAuthId> mRequestUserEmailConfirmV2Id = new MutableLiveData<>();
    private MutableLiveData<Void> mCheckUserEmailConfirmId = new MutableLiveData<>();

    private MutableLiveData<SmsAuthId> mRequestSmsNumberV2Id = new MutableLiveData<>();

    private MutableLiveData<Void> mListGiftBoxId = new MutableLiveData<>();

    private MutableLiveData<String> mListUpdateBoxId = new MutableLiveData<>();

    private MutableLiveData<SmsAuthId> mRequestSmsNumberRegistId = new MutableLiveData<>();

    private CommonRepository mCommonRepository;

    public CommonViewModel(@NonNull Application application) {
        super(application);
        // Assigned after the field initializers have built every chain. The switch functions only
        // dereference it once a trigger emits, which happens after construction.
        mCommonRepository = CommonRepository.getInstance();
    }

    private final LiveData<Resource<Version>> mVersion = Transformations.switchMap(
            mVersionId, new Function<String, LiveData<Resource<Version>>>() {
                @Override
                public LiveData<Resource<Version>> apply(String input) {
                    // Runs on the main thread each time mVersionId changes while getVersion() has
                    // an active observer. A value set before anyone observes is delivered once one
                    // attaches.
                    return mCommonRepository.version(input);
                }
            });

    /**
     * Must be called on the main thread, since MutableLiveData.setValue throws elsewhere.
     */
    public void setVersionValue(String currentVersion){
        mVersionId.setValue(currentVersion);
    }

    public LiveData<Resource<Version>> getVersion(){
        return mVersion;
    }

    /**
     * Argument holder for the SMS flows. Each setter picks a different constructor, and each chain
     * reads only the fields it needs, leaving the others null or blank. Being an inner class, each
     * instance also holds a reference to this view model.
     */
    private class SmsAuthId{
        public String nationNumber;
        public String userPhone;
        public String authNumber;
        public String ad_id;
        public String smsAuthCode;

        /**
         * Used by the plain send request. authNumber, ad_id and smsAuthCode stay null, and that
         * chain reads only the first two fields.
         */
        public SmsAuthId(String nationNumber, String userPhone){
            this.nationNumber = nationNumber;
            this.userPhone = userPhone;
        }

        /**
         * Used by the number check, which also reads authNumber; ad_id and smsAuthCode stay null.
         */
        public SmsAuthId(String nationNumber, String userPhone, String authNumber){
            this.nationNumber = nationNumber;
            this.userPhone = userPhone;
            this.authNumber = authNumber;
        }

        public SmsAuthId(String nationNumber, String userPhone, String authNumber, String ad_id){
            this.nationNumber = nationNumber;
            this.userPhone = userPhone;
            this.authNumber = authNumber;
            this.ad_id = ad_id;
        }

        /**
         * Used by both the V2 send and registration; callers fill the slots they don't send with
         * empty strings.
         */
        public SmsAuthId(String nationNumber, String userPhone, String authNumber, String ad_id, String smsAuthCode){
            this.nationNumber = nationNumber;
            this.userPhone = userPhone;
            this.authNumber = authNumber;
            this.ad_id = ad_id;
            this.smsAuthCode = smsAuthCode;
        }
    }

    private final LiveData<Resource<Void>> mRequestSmsNumber = Transformations.switchMap(
            mRequestSmsNumberId, new Function<SmsAuthId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(SmsAuthId id) {
                    return mCommonRepository.requestSmsNumber(id.nationNumber, id.userPhone);
                }
            });

    public void setRequestSmsNumberValue(String nationNumber, String userPhone){
        mRequestSmsNumberId.setValue(new SmsAuthId(nationNumber, userPhone));
    }

    /**
     * The same LiveData for the view model's lifetime, so it can be observed once and every later
     * setRequestSmsNumberValue call delivers into it.
     */
    public LiveData<Resource<Void>> getRequestSmsNumber(){
        return mRequestSmsNumber;
    }

    private final LiveData<Resource<SmsResultData>> mRequestSmsNumberV2 = Transformations.switchMap(
            mRequestSmsNumberV2Id, new Function<SmsAuthId, LiveData<Resource<SmsResultData>>>() {
                @Override
                public LiveData<Resource<SmsResultData>> apply(SmsAuthId id) {
                    return mCommonRepository.requestSmsNumberV2(id.nationNumber, id.userPhone, id.smsAuthCode);
                }
            });

    public void setRequestSmsNumberV2Value(String nationNumber, String userPhone, String code){
        // authNumber and ad_id are passed as empty strings only to reach the five-argument
        // constructor. The V2 chain reads nationNumber, userPhone and smsAuthCode.
        mRequestSmsNumberV2Id.setValue(new SmsAuthId(nationNumber, userPhone, "", "", code));
    }

    public LiveData<Resource<SmsResultData>> getRequestSmsNumberV2(){
        return mRequestSmsNumberV2;
    }

    /**
     * Has the same SmsResultData result type as V2 but its own trigger and chain, so registration
     * and plain V2 sends are observed separately.
     */
    private final LiveData<Resource<SmsResultData>> mRequestSmsNumberRegist = Transformations.switchMap(
            mRequestSmsNumberRegistId, new Function<SmsAuthId, LiveData<Resource<SmsResultData>>>() {
                @Override
                public LiveData<Resource<SmsResultData>> apply(SmsAuthId id) {
                    return mCommonRepository.requestSmsNumberRegist(id.nationNumber, id.userPhone, id.ad_id, id.smsAuthCode);
                }
            });

    public void setRequestSmsNumberRegist(String nationNumber, String userPhone, String ad_id, String code){
        // authNumber is left blank, and ad_id and the code go into the fourth and fifth slots. For
        // example, ("n","p","a","c") builds SmsAuthId("n","p","","a","c"), so ad_id is "a" and
        // smsAuthCode is "c".
        mRequestSmsNumberRegistId.setValue(new SmsAuthId(nationNumber, userPhone, "", ad_id, code));
    }

    public LiveData<Resource<SmsResultData>> getRequestSmsNumberRegist(){
        return mRequestSmsNumberRegist;
    }

    private final LiveData<Resource<CheckSmsNumberData>> mCheckSmsNumber = Transformations.switchMap(
            mCheckSmsNumberId, new Function<SmsAuthId, LiveData<Resource<CheckSmsNumberData>>>() {
                @Override
                public LiveData<Resource<CheckSmsNumberData>> apply(SmsAuthId id) {
                    return mCommonRepository.checkSmsNumber(id.nationNumber, id.userPhone, id.authNumber);
                }
            });

    public void setCheckSmsNumberValue(String nationNumber, String userPhone, String authNumber){
        // A second check made before the first finishes switches to the new call; the older result
        // is no longer forwarded.
        mCheckSmsNumberId.setValue(new SmsAuthId(nationNumber, userPhone, authNumber));
    }

    public LiveData<Resource<CheckSmsNumberData>> getCheckSmsNumber(){
        return mCheckSmsNumber;
    }


    private final LiveData<Resource<ArrayList<FaqType>>> mListFaqType = Transformations.switchMap(
            mListFaqTypeId, new Function<Void, LiveData<Resource<ArrayList<FaqType>>>>() {
                @Override
                public LiveData<Resource<ArrayList<FaqType>>> apply(Void input) {
                    return mCommonRepository.listFaqType();
                }
            });

    public void setListFaqType(){
        mListFaqTypeId.setValue(null);
    }

    public LiveData<Resource<ArrayList<FaqType>>> getListFaqType(){
        return mListFaqType;
    }

    /**
     * Bundles the four FAQ submission values in insertFaq's parameter order so one trigger value
     * carries them together.
     */
    private class InsertFaqId{
        public String faq_type;
        public String faq_title;
        public String faq_body;
        public String user_name;

        public InsertFaqId(String faq_type, String faq_title, String faq_body, String user_name){
            this.faq_type = faq_type;
            this.faq_title = faq_title;
            this.faq_body = faq_body;
            this.user_name = user_name;
        }
    }

    private final LiveData<Resource<Void>> mInsertFaq = Transformations.switchMap(
            mInsertFaqId, new Function<InsertFaqId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(InsertFaqId id) {
                    return mCommonRepository.insertFaq(id.faq_type, id.faq_title, id.faq_body, id.user_name);
                }
            });

    /**
     * Each call stores a new holder and so triggers a new insertFaq, even with identical text.
     */
    public void setInsertFaq(String faqType, String faqTitle, String faqBody, String user_name){
        mInsertFaqId.setValue(new InsertFaqId(faqType, faqTitle, faqBody, user_name));
    }

    public LiveData<Resource<Void>> getInsertFaq(){
        return mInsertFaq;
    }

    /**
     * Shared by the email code request and check. The request leaves auth_number blank and its
     * chain reads only auth_target.
     */
    private class EmailNumberId{
        public String auth_target;
        public String auth_number;

        public EmailNumberId(String auth_target, String auth_number){
            this.auth_target = auth_target;
            this.auth_number = auth_number;
        }
    }

    private final LiveData<Resource<Void>> mRequestEmailNumber = Transformations.switchMap(
            mRequestEmailNumberId, new Function<EmailNumberId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(EmailNumberId id) {
                    return mCommonRepository.requestEmailNumber(id.auth_target);
                }
            });

    public void setRequestEmailNumber(String auth_target){
        mRequestEmailNumberId.setValue(new EmailNumberId(auth_target, ""));
    }

    public LiveData<Resource<Void>> getRequestEmailNumber(){
        return mRequestEmailNumber;
    }

    private final LiveData<Resource<Void>> mCheckEmailNumber = Transformations.switchMap(
            mCheckEmailNumberId, new Function<EmailNumberId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(EmailNumberId id) {
                    return mCommonRepository.checkEmailNumber(id.auth_target, id.auth_number);
                }
            });

    public void setCheckEmailNumber(String auth_target, String auth_number){
        mCheckEmailNumberId.setValue(new EmailNumberId(auth_target, auth_number));
    }

    public LiveData<Resource<Void>> getCheckEmailNumber(){
        return mCheckEmailNumber;
    }

    /**
     * Takes no argument; observers get a RewardTicket Resource each time setNextRewardTimeValue()
     * is called.
     */
    private final LiveData<Resource<RewardTicket>> mNextRewardTime = Transformations.switchMap(
            mNextRewardTimeId, new Function<Void, LiveData<Resource<RewardTicket>>>() {
                @Override
                public LiveData<Resource<RewardTicket>> apply(Void input) {
                    return mCommonRepository.nextRewardTime();
                }
            });

    public void setNextRewardTimeValue(){
        mNextRewardTimeId.setValue(null);
    }

    public LiveData<Resource<RewardTicket>> getNextRewardTime(){
        return mNextRewardTime;
    }

    /**
     * Carries the address and type for both email confirm requests. Each version has its own
     * trigger, so V1 and V2 results arrive on different getters.
     */
    private class UserEamailAuthId{
        public String user_email;
        public String type;

        public UserEamailAuthId(String user_email, String type){
            this.user_email = user_email;
            this.type = type;
        }
    }

    private final LiveData<Resource<Void>> mRequestUserEmailConfirm = Transformations.switchMap(
            mRequestUserEmailConfirmId, new Function<UserEamailAuthId, LiveData<Resource<Void>>>() {
                @Override
                public LiveData<Resource<Void>> apply(UserEamailAuthId id) {
                    return mCommonRepository.requestUserEmailConfirm(id.user_email, id.type);
                }
            });

    public void setRequestUserEmailConfirm(String user_email, String type){
        mRequestUserEmailConfirmId.setValue(new UserEamailAuthId(user_email, type));
    }

    public LiveData<Resource<Void>> getRequestUserEmailConfirm(){
        return mRequestUserEmailConfirm;
    }

    /**
     * Takes the same arguments as the V1 request, but the repository's V2 call yields
     * EmailResultData instead of Void.
     */
    private final LiveData<Resource<EmailResultData>> mRequestUserEmailConfirmV2 = Transformations.switchMap(
            mRequestUserEmailConfirmV2Id, new Function<UserEamailAuthId, LiveData<Resource<EmailResultData>>>() {
                @Override
                public LiveData<Resource<EmailResultData>> apply(UserEamailAuthId id) {
                    return mCommonRepository.requestUserEmailConfirmV2(id.user_email, id.type);
                }
            });

    public void setRequestUserEmailConfirmV2(String user_email, String type){
        mRequestUserEmailConfirmV2Id.setValue(new UserEamailAuthId(user_email, type));
    }

    public LiveData<Resource<EmailResultData>> getRequestUserEmailConfirmV2(){
        return mRequestUserEmailConfirmV2;
    }

    /**
     * Takes no argument: checkUserEmailConfirm() is called without the address or type used by the
     * two requests.
     */
    private final LiveData<Resource<ConfirmResult>> mCheckUserEmailConfirm = Transformations.switchMap(
            mCheckUserEmailConfirmId, new Function<Void, LiveData<Resource<ConfirmResult>>>() {
                @Override
                public LiveData<Resource<ConfirmResult>> apply(Void input) {
                    return mCommonRepository.checkUserEmailConfirm();
                }
            });

    public void setCheckUserEmailConfirm(){
        mCheckUserEmailConfirmId.setValue(null);
    }

    public LiveData<Resource<ConfirmResult>> getCheckUserEmailConfirm(){
        return mCheckUserEmailConfirm;
    }

    private final LiveData<Resource<ListGiftBox>> mListGiftBox = Transformations.switchMap(
            mListGiftBoxId, new Function<Void, LiveData<Resource<ListGiftBox>>>() {
                @Override
                public LiveData<Resource<ListGiftBox>> apply(Void input) {
                    return mCommonRepository.listGiftBox();
                }
            });

    public void setListGiftBoxValue(){
        mListGiftBoxId.setValue(null);
    }

    /**
     * Observing again after the observer is recreated replays the last Resource without calling
     * listGiftBox() again. Only a new setListGiftBoxValue() reloads.
     */
    public LiveData<Resource<ListGiftBox>> getListGiftBox(){
        return mListGiftBox;
    }

    private final LiveData<Resource<ListUpdateBox>> mListUpdateBox = Transformations.switchMap(
            mListUpdateBoxId, new Function<String, LiveData<Resource<ListUpdateBox>>>() {
                @Override
                public LiveData<Resource<ListUpdateBox>> apply(String region) {
                    // The region string goes unchanged to listUpdateBox. Setting the same region
                    // twice still reloads.
                    return mCommonRepository.listUpdateBox(region);
                }
            });

    public void setListUpdateBoxValue(String region){
        mListUpdateBoxId.setValue(region);
    }

    public LiveData<Resource<ListUpdateBox>> getListUpdateBox(){
        return mListUpdateBox;
    }

}
