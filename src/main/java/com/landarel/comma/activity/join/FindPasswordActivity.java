/*
 * Lets a user request a password reset by email, with a phone and SMS verification path alongside
 * it. initView picks a default dialing code from the app language, registers the LiveData
 * observers, builds the category tabs, registers an SMS Retriever receiver and starts the
 * retriever; setUIEventListener then attaches the click handlers. Email resets go through
 * UserViewModel's V3 value. SMS codes are requested through CommonViewModel's V2 value, and an
 * entered code is checked with a direct Retrofit call that, on success, submits a phone-based
 * reset. Observers update the progress overlay, the dialogs and a countdown shown in textTimer,
 * sharing mSelectCodeValue, mNationCode, mRequestSmsLock and mCountDownTimer.
 */
package com.landarel.comma.activity.join;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.intro.LoginResultActivity;
import com.landarel.comma.custom.data.PopupListenerFactory;
import com.landarel.comma.data.FindPwdResultData;
import com.landarel.comma.data.NumberCodeData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SmsResultData;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityFindPasswordBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.request.SmsAuthComfirmRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.CheckSmsNumberResponse;
import com.landarel.comma.network.retrofit.CommonLiveDataClient;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.HashUtils;
import com.landarel.comma.utils.NumberCode;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding> {

    /**
     * Pairs the code sent as the third argument of reset requests with the label shown on its tab;
     * the tab click handler compares code against "phone" and the result observers compare it
     * against "email".
     */
    class UICategory {
        public String code;
        public String text;

        public UICategory(String code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    private UserViewModel mUserViewModel;
    private CommonViewModel mCommonViewModel;
    /**
     * Dialing code without the leading '+', passed with SMS requests; initView overwrites it once
     * the language-based default has been chosen, and the picker listener replaces it on
     * selection.
     */
    private String mNationCode = CommaConst.DEFAULT_NATION_CODE;
    /**
     * Wheel position handed back to the picker so it reopens on the last accepted choice.
     */
    private int mNationCodePositionIndex = 0;
    private boolean mRequestAuthNumber = false;
    private boolean mCheckAuthNumber = false;
    /**
     * Code of the selected tab; sent with each reset request and used by the observers to pick the
     * wording of the success dialog.
     */
    private String mSelectCodeValue = "";
    private ArrayList<UICategory> mCategory = new ArrayList<>();
    private CommonLiveDataClient mCommonLiveDataClient;
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds, not milliseconds: initCountDownTimer multiplies by TIME_INTERVAL, so 600 gives a
     * 10-minute countdown shown first as 00:10:00.
     */
    private static final int DEFAULT_TIME = 600;
    private BroadcastReceiver mSmsCatchReceiver;
    /**
     * Milliseconds per tick, also used as the seconds-to-milliseconds factor for the countdown
     * length.
     */
    private static final int TIME_INTERVAL = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initView() {
        // Maps the app language to a dialing code, for example "ko" or "KO" to 82, with any
        // unlisted language falling back to 1. The result is written to the static
        // CommaConst.DEFAULT_NATION_CODE, so the picker's error fallback uses the same value.
        String lang = Preferences.getAppLanguage();
        if (lang.toLowerCase().equals("ko")) {
            CommaConst.DEFAULT_NATION_CODE = "82";
        } else if (lang.toLowerCase().equals("ja")) {
            CommaConst.DEFAULT_NATION_CODE = "81";
        } else if (lang.toLowerCase().equals("vi")) {
            CommaConst.DEFAULT_NATION_CODE = "84";
        } else if (lang.toLowerCase().equals("zh")) {
            CommaConst.DEFAULT_NATION_CODE = "86";
        } else if (lang.toLowerCase().equals("th")) {
            CommaConst.DEFAULT_NATION_CODE = "66";
        } else {
            CommaConst.DEFAULT_NATION_CODE = "1";
        }
        mNationCode = CommaConst.DEFAULT_NATION_CODE;

        // Observers are registered before any request can be sent, and the receiver is registered
        // before the retriever starts, so an SMS that arrives early already has a receiver to
        // handle it.
        initObserve();
        initializeUIComponent();
        mBinding.textCountryCode.setText("+" + mNationCode);
        registerSmsReceiver();
        smsRetrieverCall();
    }

    @Override
    protected void setUIEventListener() {
        // An empty listener makes the progress overlay consume taps, so the controls beneath it
        // can't be pressed while a request is running.
        mBinding.layoutProgress.setOnClickListener(v -> {
        });
        // Both the OK button and the Next text submit the same email reset request.
        mBinding.btnOk.setOnClickListener(v -> requestFindPasswordV3());

        mBinding.textNext.setOnClickListener(v -> requestFindPasswordV3());

        mBinding.textCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The picker lists NumberCode's titles and opens at the stored index; any
                    // exception is only printed, and no popup appears.
                    String[] items = NumberCode.getIntance().getmTitleArray();
                    showBottomWheelPopup(items, mNationCodePositionIndex, mNationCodePickerListener);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mBinding.btnSmsRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideKeypad(FindPasswordActivity.this, mBinding.editPhone);

                String phoneNumber = mBinding.editPhone.getText().toString();

                if (TextUtils.isEmpty(phoneNumber)) {
                    showAlertDialog(getString(R.string.validation_phone));
                    return;
                }
                // Swaps the request button for the retry button and sets the lock. Only the V2
                // observer's error branch clears the lock again, and that branch also brings the
                // request button back.
                mBinding.btnSmsRetry.setVisibility(View.VISIBLE);
                mBinding.btnSmsRequest.setVisibility(View.GONE);
                mRequestSmsLock = true;
                requestSmsNumberV2(mNationCode, phoneNumber);
            }
        });

        mBinding.btnSmsRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry does nothing while the lock is set.
                if (mRequestSmsLock) return;
                CommonUtils.hideKeypad(FindPasswordActivity.this, mBinding.editPhone);

                String phoneNumber = mBinding.editPhone.getText().toString();

                if (TextUtils.isEmpty(phoneNumber)) {
                    showAlertDialog(getString(R.string.validation_phone));
                    return;
                }
                requestSmsNumberV2(mNationCode, phoneNumber);
            }
        });

        mBinding.btnAuthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the phone number and the entered code must be non-empty before the code is
                // sent for checking; otherwise an alert names the missing field.
                CommonUtils.hideKeypad(FindPasswordActivity.this, mBinding.editPhone);

                String phoneNumber = mBinding.editPhone.getText().toString();

                if (TextUtils.isEmpty(phoneNumber)) {
                    showAlertDialog(getString(R.string.validation_phone));
                    return;
                }

                String authNumber = mBinding.editCertNum.getText().toString();

                if (TextUtils.isEmpty(authNumber)) {
                    showAlertDialog(getString(R.string.validation_phone_auth));
                    return;
                }

                requestCheckSms(mNationCode, phoneNumber, authNumber);
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        // Clearing first keeps the list from growing if this runs again. Only the "email" entry is
        // added here, so the loop inflates a single tab.
        mCategory.clear();
        mCategory.add(new UICategory("email", getString(R.string.find_pass_email)));

        int categoryCount = mCategory.size();
        for (int i = 0; i < categoryCount; i++) {
            final UICategory category = mCategory.get(i);
            // Inflated without a parent, so the layout params come from addView on layoutCategory.
            final View view = LayoutInflater.from(this).inflate(R.layout.recm_comma_friend_tabs_item, null);
            TextView textCategory = view.findViewById(R.id.text_category);
            textCategory.setText(category.text);
            // A tap records the tab's code, deselects every tab, and then selects this one. The
            // code "phone" shows the phone layout and hides Next; any other code shows the email
            // layout and Next.
            textCategory.setOnClickListener(v -> {
                mSelectCodeValue = category.code;
                unSelectAllCategory();
                view.setSelected(true);
                if(mSelectCodeValue.equals("phone")){
                    mBinding.layoutPhone.setVisibility(View.VISIBLE);
                    mBinding.layoutEmail.setVisibility(View.GONE);
                    mBinding.textNext.setVisibility(View.INVISIBLE);
                }
                else{
                    mBinding.layoutPhone.setVisibility(View.GONE);
                    mBinding.layoutEmail.setVisibility(View.VISIBLE);
                    mBinding.textNext.setVisibility(View.VISIBLE);
                }
            });
            mBinding.layoutCategory.addView(view);

            // The first tab starts selected, and the email layout is shown for it whatever its
            // code is.
            if (i == 0) {
                view.setSelected(true);
                mSelectCodeValue = category.code;

                mBinding.layoutPhone.setVisibility(View.GONE);
                mBinding.layoutEmail.setVisibility(View.VISIBLE);
                mBinding.textNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initObserve(){
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);

        // Receives the result of setFindUserPwdValue, which the SMS path uses. On success the
        // dialog names the email or SMS channel, and its button finishes the activity. Error hides
        // the overlay and shows the server message; other statuses are ignored.
        mUserViewModel.getFindUserPwd().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    String message;
                    if(mSelectCodeValue.equals("email")){
                        message = String.format(getString(R.string.find_password_message), getString(R.string.find_pass_email));
                    }
                    else{
                        message = String.format(getString(R.string.find_password_message), getString(R.string.find_pass_sms));
                    }
                    showAlertDialog(message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    }, true);
                } else if (resource.status == Status.ERROR) {
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    showAlertDialog(resource.message);
                }
            }
        });

        // V3 result for the email path. Success shows the same finishing dialog and restarts a
        // visible 600-second countdown.
        mUserViewModel.getFindUserPwdV3().observe(this, new Observer<Resource<FindPwdResultData>>() {
            @Override
            public void onChanged(Resource<FindPwdResultData> resource) {
                if (resource.status == Status.SUCCESS) {
                    mBinding.layoutProgress.setVisibility(View.GONE);
                    String message;
                    if(mSelectCodeValue.equals("email")){
                        message = String.format(getString(R.string.find_password_message), getString(R.string.find_pass_email));
                    }
                    else{
                        message = String.format(getString(R.string.find_password_message), getString(R.string.find_pass_sms));
                    }
                    showAlertDialog(message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    }, true);
                    cancelTimer();
                    initCountDownTimer(DEFAULT_TIME);
                    mBinding.textTimer.setVisibility(View.VISIBLE);
                } else if (resource.status == Status.ERROR) {
                    // Code 8000 shows the server's title, message and red message. A next_time
                    // other than -1 restarts the visible countdown from that many seconds; for
                    // example 90 gives a first tick of 00:01:30.
                    if(resource.code == 8000) {
                        String err_title = resource.data.title;
                        showSmsAlertDialog(err_title, resource.data.message, resource.data.message_red);
                        if(resource.data.next_time != -1) {
                            cancelTimer();
                            initCountDownTimer(resource.data.next_time);
                            mBinding.textTimer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showAlertDialog(resource.message);
                    }
                    // The overlay is hidden for every error code, after the dialog has been
                    // chosen.
                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
            }
        });

        // V1 SMS request result. Success records that a code was requested and reveals the code
        // entry section with a message naming the typed phone number; error hides that section.
        mCommonViewModel.getRequestSmsNumber().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    mRequestAuthNumber = true;
                    String message = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
                    mBinding.textRecvCertMsg.setText(message);
                    mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
                } else if (resource.status == Status.ERROR) {
                    mRequestAuthNumber = false;
                    showAlertDialog(resource.message);
                    mBinding.layoutSubContent2.setVisibility(View.GONE);
                }
            }
        });

        // V2 SMS request result. Success reveals the code entry section and restarts the
        // 600-second timer, but doesn't change textTimer's visibility here.
        mCommonViewModel.getRequestSmsNumberV2().observe(this, new Observer<Resource<SmsResultData>>() {
            @Override
            public void onChanged(Resource<SmsResultData> resource) {
                if (resource.status == Status.SUCCESS) {
                    mRequestAuthNumber = true;
                    String message = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
                    mBinding.textRecvCertMsg.setText(message);
                    mBinding.layoutSubContent2.setVisibility(View.VISIBLE);

                    cancelTimer();
                    initCountDownTimer(DEFAULT_TIME);

                } else if (resource.status == Status.ERROR) {
                    mRequestAuthNumber = false;
                    // Code 8000 gets the three-part dialog, code 8003 gets the two-part dialog,
                    // and anything else gets the plain message. All error codes then restore the
                    // request button and clear the lock so that a new request can be made.
                    if(resource.code == 8000) {
                        String err_title = resource.data.title;
                        showSmsAlertDialog(err_title, resource.data.message, resource.data.message_red);
                    } else if(resource.code == 8003){
                        showSmsAlert2Dialog(resource.data.title, resource.data.message_red);
                    } else {
                        showAlertDialog(resource.message);
                    }

                    mBinding.btnSmsRequest.setVisibility(View.VISIBLE);
                    mBinding.btnSmsRetry.setVisibility(View.GONE);
                    mRequestSmsLock = false;
                }
            }
        });
    }

    /**
     * Set when the first SMS request is sent, to block the retry button; see the V2 observer for
     * where it is cleared.
     */
    private boolean mRequestSmsLock = false;

    private void requestSmsNumber(String nationCode, String phoneNumber) {
        mCommonViewModel.setRequestSmsNumberValue(nationCode, phoneNumber);
    }

    private void requestSmsNumberV2(String nationCode, String phoneNumber) {
        // The first app signature hash is sent with the request, or an empty string if there is
        // none; the SMS Retriever only delivers messages that carry the app's hash.
        ArrayList<String> signatures = HashUtils.getAppSignatures(this);
        String signature = signatures != null && signatures.size() > 0 ? signatures.get(0) : "";
        mCommonViewModel.setRequestSmsNumberV2Value(nationCode, phoneNumber, signature);
    }

    private void requestFindPassword() {
        String email = mBinding.editEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showAlertDialog(getString(R.string.validation_email));
            return;
        }

        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        // The email path sends an empty nation code, with the email in the phone slot.
        mUserViewModel.setFindUserPwdValue("", email, mSelectCodeValue);
    }

    /**
     * Rejects an empty email, then shows the overlay; the V3 observer hides it again on success or
     * error.
     */
    private void requestFindPasswordV3() {
        String email = mBinding.editEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showAlertDialog(getString(R.string.validation_email));
            return;
        }

        mBinding.layoutProgress.setVisibility(View.VISIBLE);

        mUserViewModel.setFindUserPwdV3Value("", email, mSelectCodeValue);
    }

    /**
     * The phone-based reset goes through the V1 find value and shows no progress overlay.
     */
    private void requestFindPasswordSms(String phoneNumber) {
        mUserViewModel.setFindUserPwdValue(mNationCode, phoneNumber, mSelectCodeValue);
    }

    private void requestCheckSms(String nation_number, String user_phone, String auth_number){
        // The client is created on first use and reused for later checks.
        if(mCommonLiveDataClient == null){
            mCommonLiveDataClient = new CommonLiveDataClient();
        }

        final SmsAuthComfirmRequest request = new SmsAuthComfirmRequest();
        request.nation_number = nation_number;
        request.user_phone = user_phone;
        request.auth_number = auth_number;

        // Sent asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // which lets them touch views directly.
        Call<CheckSmsNumberResponse> con = mCommonLiveDataClient.checkSmsNumberV2Call(request);
        con.enqueue(new Callback<CheckSmsNumberResponse>() {
            @Override
            public void onResponse(Call<CheckSmsNumberResponse> call, Response<CheckSmsNumberResponse> response) {
                ApiResponse<CheckSmsNumberResponse> apiResponse = new ApiResponse<>(response);
                // After a successful check, the phone number is re-read from the field when the
                // reset is requested, rather than taken from the value that was checked.
                if (apiResponse.isSuccessful()) {
                    mCheckAuthNumber = true;
                    requestFindPasswordSms(mBinding.editPhone.getText().toString());
                } else {
                    mCheckAuthNumber = false;
                    // Response code "1007" opens LoginResultActivity with the returned user_join
                    // value and closes this screen; other failures show the response message.
                    if("1007".equals(apiResponse.body.code)){
                        LoginResultActivity.startActivity(FindPasswordActivity.this, apiResponse.body.data.user_join, mBinding.editPhone.getText().toString());
                        finish();
                    }
                    else{
                        showAlertDialog(apiResponse.responseMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckSmsNumberResponse> call, Throwable t) {
                // Network or conversion failure: shows the throwable's message.
                mCheckAuthNumber  = false;
                showAlertDialog(t.getMessage());
            }
        });
    }

    private void unSelectAllCategory(){
        // Clears the selected state on every tab in layoutCategory so that only the tapped tab
        // ends up selected.
        int count = mBinding.layoutCategory.getChildCount();
        for(int i = 0; i < count; i++){
            View view = mBinding.layoutCategory.getChildAt(i);
            view.setSelected(false);
        }
    }

    /**
     * Button type 0 accepts the choice. The index is stored, and the numeric code is read with '+'
     * removed, for example "+82" becomes "82". Any exception, such as an index outside the list,
     * falls back to the default code.
     */
    private PopupListenerFactory.BaseInputWheelListener mNationCodePickerListener = new PopupListenerFactory.BaseInputWheelListener() {
        @Override
        public void onClick(int buttonType, int wheelIndex) {
            if (buttonType == 0) {
                mNationCodePositionIndex = wheelIndex;
                try {
                    ((NumberCodeData) NumberCode.getIntance().getDataList().get(wheelIndex)).getName();
                    mNationCode = ((NumberCodeData) NumberCode.getIntance().getDataList().get(wheelIndex)).getNumCode().replace("+","");
                    mBinding.textCountryCode.setText("+" + mNationCode);
                } catch(Exception e) {
                    e.printStackTrace();
                    mNationCode = CommaConst.DEFAULT_NATION_CODE;
                    mBinding.textCountryCode.setText("+" + mNationCode);
                }
            }
        }

        @Override
        public void onClick(int buttonType, int wheelIndex, int secondWhellIndex) { }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to views after destruction. Nulling the receiver
        // after unregistering keeps registerSmsReceiver's guard consistent.
        super.onDestroy();
        cancelTimer();

        if(mSmsCatchReceiver != null){
            unregisterReceiver(mSmsCatchReceiver);
            mSmsCatchReceiver = null;
        }
    }

    private void initCountDownTimer(final long start_time){
        // start_time is in seconds. For example, 3725 seconds runs for 3725000 ms and ticks each
        // second, and its first tick formats as 01:02:05 (3725/3600 = 1 hour, 125/60 = 2 minutes,
        // 5 seconds).
        mCountDownTimer = new CountDownTimer(start_time * TIME_INTERVAL, TIME_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                long hours = seconds / 3600;
                long minutes = (seconds % 3600) / 60;
                long secs = seconds % 60;
                String time = String.format("%02d:%02d:%02d", hours, minutes, secs);
                mBinding.textTimer.setText(time);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer hides itself.
                mBinding.textTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    private void cancelTimer(){
        if(mCountDownTimer != null){
            try{
                // After a successful cancel the field keeps the old timer until the next
                // initCountDownTimer replaces it.
                mCountDownTimer.cancel();
            }catch(Exception e){
                e.printStackTrace();
                mCountDownTimer = null;
            }
        }
    }

    private void smsRetrieverCall(){
        // Starts Play services listening for one SMS addressed to this app. Both listeners are
        // empty, so a start failure is silent and the code must then be typed by hand.
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    private void registerSmsReceiver(){
        // Prevents a second registration while a receiver is already held.
        if(mSmsCatchReceiver != null){
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        mSmsCatchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle bundle = intent.getExtras();
                    // Only the SUCCESS status is handled; timeouts and other status codes are
                    // ignored.
                    com.google.android.gms.common.api.Status status = (com.google.android.gms.common.api.Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            abstrackNumber(message);
                            break;
                    }
                }
            }
        };

        // Requiring SEND_PERMISSION limits delivery to broadcasts from holders of the Play
        // services permission.
        registerReceiver(mSmsCatchReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
    }

    // The verification code is the text between the first '(' and ')' of the SMS.
    private void abstrackNumber(String message){
        // For example, "Code (482913) expires soon" puts "482913" in the code field. A message
        // with no '(' or no following ')' leaves the field unchanged, and "()" sets it to an empty
        // string.
        if (message == null) {
            return;
        }
        int index1 = message.indexOf('(');
        if (index1 < 0) {
            return;
        }
        int index2 = message.indexOf(')', index1 + 1);
        if (index2 < 0) {
            return;
        }
        String token = message.substring(index1 + 1, index2);

        mBinding.editCertNum.setText(token);
    }
}
