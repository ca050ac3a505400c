/*
 * Verifies a user's phone number during sign-up. The user picks a country dial code from a wheel
 * popup, enters the number, and requests an SMS code from the server through CommonViewModel. The
 * code is then checked with a direct Retrofit call. initView sets the default dial code from the
 * app language, reads the join profile from the intent and subscribes observers. It then registers
 * a receiver and starts the SMS Retriever so an incoming message can fill in the code field. A
 * countdown started on each successful request works with mRequestSmsLock to gate the retry
 * button, and onDestroy stops the countdown and unregisters the receiver.
 */
package com.landarel.comma.activity.join;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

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
import com.landarel.comma.data.NumberCodeData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SmsResultData;
import com.landarel.comma.data.SnsUserProfile;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityPhoneAuthBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.request.SmsAuthComfirmRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.CheckSmsNumberResponse;
import com.landarel.comma.network.retrofit.CommonLiveDataClient;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.HashUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.NumberCode;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class PhoneAuthActivity extends BaseActivity<ActivityPhoneAuthBinding> {

    /**
     * Countdown length in seconds; initCountDownTimer multiplies it by TIME_INTERVAL, so 300
     * becomes 300000 ms, a five-minute window.
     */
    private static final int DEFAULT_TIME = 300;
    /**
     * Serves both as the tick period in milliseconds and as the seconds-to-milliseconds factor in
     * initCountDownTimer.
     */
    private static final int TIME_INTERVAL = 1000;

    private CommonViewModel mCommonViewModel;
    private UserViewModel mUserViewModel;

    /**
     * Dial code kept as digits only, without the leading '+'; the label adds the '+' when it is
     * displayed, and initView replaces this initial value.
     */
    private String mNationCode = CommaConst.DEFAULT_NATION_CODE;
    /**
     * Row last picked in the country wheel; it is passed back to the popup so reopening it
     * preselects the same country.
     */
    private int mNationCodePositionIndex = 0;


    /**
     * Created lazily on the first code check and reused for later checks.
     */
    private CommonLiveDataClient mCommonLiveDataClient;
    /**
     * Profile passed in by the caller; the check callback dereferences it on success and on code
     * "1001", so it must not be null by then.
     */
    private SnsUserProfile mJoinUserInfo;

    private boolean mRequestAuthNumber = false;  // 서버로 부터 인증번호를 요청을 받았는지 여부
    private boolean mCheckAuthNumber = false;   // 서버에 인증번호 체크한 여부
    private CountDownTimer mCountDownTimer;
    private BroadcastReceiver mSmsCatchReceiver;


    /**
     * Applies a country choice from the bottom wheel popup to the dial code and its label.
     */
    private PopupListenerFactory.BaseInputWheelListener mNationCodePickerListener =
            new PopupListenerFactory.BaseInputWheelListener() {
                @Override
                public void onClick(int leftWheelIndex, int rightWheelIndex) {
                    // Only a pick in left column 0 changes the code; any other column is ignored.
                    if(leftWheelIndex == 0) {
                        mNationCodePositionIndex = rightWheelIndex;
                        try {
                            String countryName = ((NumberCodeData) NumberCode.getIntance().getDataList().get(rightWheelIndex)).getName();
                            // Strips the '+' so the stored value holds only digits; for example
                            // "+82" is stored as "82" and shown as "+82".
                            mNationCode = ((NumberCodeData) NumberCode.getIntance().getDataList().get(rightWheelIndex)).getNumCode().replace("+","");
                            mBinding.textCountryCode.setText("+" + mNationCode);
                        } catch(Exception e) {
                            e.printStackTrace();
                            // Any failure while reading the list entry, such as an index outside
                            // the list, falls back to the default dial code so the label never
                            // shows a stale or empty value.
                            mNationCode = CommaConst.DEFAULT_NATION_CODE;
                            mBinding.textCountryCode.setText("+" + mNationCode);
                        }
                    }
                }

                @Override
                public void onClick(int fullWheelIndex, int leftWheelIndex, int rightWheelIndex) { }

            };

    /**
     * Set when an SMS request is sent and cleared when a request fails or the countdown finishes;
     * while it is set the retry button does nothing.
     */
    private boolean mRequestSmsLock = false;


    @Override
    protected void initView() {
		String language = Preferences.getAppLanguage();

        // Maps the app language to a calling code, compared case-insensitively: "JA" lowercases to
        // "ja" and gives "81", and any unlisted language gives "1". This writes the shared static
        // CommaConst.DEFAULT_NATION_CODE, so every fallback in this class uses the mapped value.
        if ( language.toLowerCase().equals("ko") ) 
            CommaConst.DEFAULT_NATION_CODE = "82";
		else if ( language.toLowerCase().equals("ja") )
            CommaConst.DEFAULT_NATION_CODE = "81";
		else if ( language.toLowerCase().equals("vi") )
            CommaConst.DEFAULT_NATION_CODE = "84";
		else if ( language.toLowerCase().equals("zh") )
            CommaConst.DEFAULT_NATION_CODE = "86";
		else if ( language.toLowerCase().equals("th") )
            CommaConst.DEFAULT_NATION_CODE = "66";
		else // default
            CommaConst.DEFAULT_NATION_CODE = "1";

        // Must run after the mapping above so the field picks up the language-based code.
        mNationCode = CommaConst.DEFAULT_NATION_CODE;
        
        mJoinUserInfo = getIntent().getParcelableExtra("arg_join_user_info");
        // Observers are attached before any request can be sent, so no response is missed.
        initObserve();
        initializeUIComponent();
        mBinding.textCountryCode.setText("+" + mNationCode);

        // The receiver is registered before the retriever starts, so a matching message that
        // arrives afterwards reaches it.
        registerSmsReceiver();
        smsRetrieverCall();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.textCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The wheel shows the country titles from NumberCode, with the last picked row
                    // preselected.
                    String[] arrayNames = NumberCode.getIntance().getmTitleArray();
                    showBottomWheelPopup(arrayNames, mNationCodePositionIndex, mNationCodePickerListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // First request: checks that the number is not empty, swaps the request button for the
        // retry button, locks retries and sends the request.
        mBinding.btnSmsRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.hideKeypad(PhoneAuthActivity.this, mBinding.editPhone);
                String userPhone = mBinding.editPhone.getText().toString();

                // On an empty number only an alert is shown; the buttons and the lock stay
                // unchanged.
                if(TextUtils.isEmpty(userPhone)) {
                    showAlertDialog(getString(R.string.validation_phone));
                    return;
                }

                // The error observers reverse this swap, so a failed request brings back the
                // original button.
                mBinding.btnSmsRetry.setVisibility(View.VISIBLE);
                mBinding.btnSmsRequest.setVisibility(View.GONE);
                
                mRequestSmsLock = true;
                // Uses the variant that also sends the advertising id; its result arrives through
                // the getRequestSmsNumberRegist observer.
                requestSmsNumberReigst(mNationCode, userPhone, Preferences.getAdid());
            }
        });

        mBinding.btnSmsRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRequestSmsLock) return;  // 타이머가 끝날 때까지 재요청 불가

                CommonUtils.hideKeypad(PhoneAuthActivity.this, mBinding.editPhone);
                String userPhone = mBinding.editPhone.getText().toString();

                if(TextUtils.isEmpty(userPhone)) {
                    showAlertDialog(getString(R.string.validation_phone));
                    return;
                }

                mRequestSmsLock = true;
                requestSmsNumberReigst(mNationCode, userPhone, Preferences.getAdid());
            }
        });

        // Sends the typed code for checking once both the phone field and the code field are
        // non-empty, tested in that order.
        mBinding.btnAuthConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.hideKeypad(PhoneAuthActivity.this, mBinding.editPhone);
                String userPhone = mBinding.editPhone.getText().toString();

                if(TextUtils.isEmpty(userPhone)) {
                    showAlertDialog(getString(R.string.validation_phone));
                    return;
                }

                String inputAuthNumber = mBinding.editCertNum.getText().toString();
                if(TextUtils.isEmpty(inputAuthNumber)) {
                    showAlertDialog(getString(R.string.validation_phone_auth));
                    return;
                }

                // Uses the dial code and phone text as they are at click time, which can differ
                // from those of the earlier request if the user edited them.
                requestCheckSms(mNationCode, userPhone, inputAuthNumber);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_auth;
    }

    @Override
    protected void initializeUIComponent() {
        try{
            mBinding.textCountryCode.setText("+" + mNationCode);
        }catch(Exception e){
            e.printStackTrace();
            mBinding.textCountryCode.setText("+" + CommaConst.DEFAULT_NATION_CODE);
            mNationCode = CommaConst.DEFAULT_NATION_CODE;
        }
    }

    private void initObserve() {
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        // On success this observer shows the sent message but starts no countdown, so the lock
        // stays set until a failure clears it.
        mCommonViewModel.getRequestSmsNumber().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    mRequestAuthNumber = true;
                    // recv_cert_msg is formatted with the number currently typed in the phone
                    // field.
                    String content = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
                    mBinding.textRecvCertMsg.setText(content);
                    mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
                } else if (resource.status == Status.ERROR) {
                    mRequestAuthNumber = false;
                    showAlertDialog(resource.message);

                    mBinding.btnSmsRequest.setVisibility(View.VISIBLE);
                    mBinding.btnSmsRetry.setVisibility(View.GONE);
                    mRequestSmsLock = false;
                }
            }
        });

        mCommonViewModel.getRequestSmsNumberV2().observe(this, new Observer<Resource<SmsResultData>>() {
            @Override
            public void onChanged(Resource<SmsResultData> resource) {
                // A successful request records that a code was sent, shows the code section and
                // restarts the countdown.
                if (resource.status == Status.SUCCESS) {
                    mRequestAuthNumber = true;
                    String content = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
                    mBinding.textRecvCertMsg.setText(content);
                    mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
                    // The old timer is cancelled first so that only one countdown updates
                    // textTimer; otherwise an older one could finish early and clear the lock.
                    cancelTimer();
                    initCountDownTimer(DEFAULT_TIME);
                } else if (resource.status == Status.ERROR) {
                    mRequestAuthNumber = false;

                    // For server codes 8000 and 8003 the dialog content comes from resource.data,
                    // which is dereferenced here; any other error shows resource.message.
                    if ( resource.code == 8000 ) {

                        String title = resource.data.title;
                        String message = resource.data.message;
                        String message_red = resource.data.message_red;
                        showSmsAlertDialog(title, message, message_red);

                    } else if ( resource.code == 8003 ) {

                        showSmsAlert2Dialog(resource.data.title, resource.data.message_red);

                    } else {
                        showAlertDialog(resource.message);
                    }

                    // Brings back the request button and unlocks, so the user can try again at
                    // once without waiting for a countdown.
                    mBinding.btnSmsRequest.setVisibility(View.VISIBLE);
                    mBinding.btnSmsRetry.setVisibility(View.GONE);
                    mRequestSmsLock = false;
                }
            }
        });

        // Handles results in the same way as the V2 observer; this is the stream that both request
        // buttons feed.
        mCommonViewModel.getRequestSmsNumberRegist().observe(this, new Observer<Resource<SmsResultData>>() {
            @Override
            public void onChanged(Resource<SmsResultData> resource) {
                if (resource.status == Status.SUCCESS) {
                    mRequestAuthNumber = true;
                    String content = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
                    mBinding.textRecvCertMsg.setText(content);
                    mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
                    cancelTimer();
                    initCountDownTimer(DEFAULT_TIME);
                } else if (resource.status == Status.ERROR) {
                    mRequestAuthNumber = false;

                    if ( resource.code == 8000 ) {

                        String title = resource.data.title;
                        String message = resource.data.message;
                        String message_red = resource.data.message_red;
                        showSmsAlertDialog(title, message, message_red);

                    } else if ( resource.code == 8003 ) {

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


    private void requestSmsNumber(String nationCode, String phoneNumber) {
        mCommonViewModel.setRequestSmsNumberValue(nationCode, phoneNumber);
    }

    private void requestSmsNumberV2(String nationCode, String phoneNumber) {
        // Sends the first app signature from HashUtils, or an empty string when the list is null
        // or empty.
        ArrayList<String> arrAppSignatures = HashUtils.getAppSignatures(this);
        String appSignature = arrAppSignatures != null && arrAppSignatures.size() > 0 ? arrAppSignatures.get(0) : "";

        mCommonViewModel.setRequestSmsNumberV2Value(nationCode, phoneNumber, appSignature);
    }

    private void requestSmsNumberReigst(String nationCode, String phoneNumber, String adid) {
        ArrayList<String> arrAppSignatures = HashUtils.getAppSignatures(this);
        // Builds the signature in the same way as requestSmsNumberV2, then adds the advertising id
        // to the request.
        String appSignature = arrAppSignatures != null && arrAppSignatures.size() > 0 ? arrAppSignatures.get(0) : "";

        mCommonViewModel.setRequestSmsNumberRegist(nationCode, phoneNumber, adid, appSignature);

    }

    private void requestCheckSms(String nation_number, String user_phone, String auth_number) {
        if(null == mCommonLiveDataClient) {
            mCommonLiveDataClient = new CommonLiveDataClient();
        }

        final SmsAuthComfirmRequest request = new SmsAuthComfirmRequest();
        request.nation_number = nation_number;
        request.user_phone = user_phone;
        request.auth_number = auth_number;

        // The check runs asynchronously; its result is handled in the callbacks rather than
        // through a view-model observer.
        mCommonLiveDataClient.checkSmsNumberCall(request).enqueue(new Callback<CheckSmsNumberResponse>() {
            @Override
            public void onResponse(Call<CheckSmsNumberResponse> call, Response<CheckSmsNumberResponse> response) {
                ApiResponse<CheckSmsNumberResponse> apiResponse = new ApiResponse<>(response);
                // On success the verified phone number and dial code are copied into the profile,
                // the registration screen opens and this screen closes.
                if(apiResponse.isSuccessful()) {

                    mCheckAuthNumber = true;
                    mJoinUserInfo.setPhoneNumber(mBinding.editPhone.getText().toString());
                    mJoinUserInfo.setNationCode(mNationCode);
                    Navigator.goRegister(PhoneAuthActivity.this, mJoinUserInfo);
                    finish();

                }  else {
                    mCheckAuthNumber = false;
                    // In the unsuccessful branch the body's code selects the next step: "1001"
                    // copies the number into the profile and opens LoginResultActivity with the
                    // returned user_join data.
                    if("1001".equals(apiResponse.body.code)) {
                        mJoinUserInfo.setPhoneNumber(mBinding.editPhone.getText().toString());
                        mJoinUserInfo.setNationCode(mNationCode);
                        LoginResultActivity.startActivity(PhoneAuthActivity.this, apiResponse.body.data.user_join, mBinding.editPhone.getText().toString());
                        finish();

                    }  else if ( "8000".equals(apiResponse.body.code) ) {

                        String message = apiResponse.body.data.message;
                        String message_red = apiResponse.body.data.message_red;
                        // As with the request observers, 8000 and 8003 take their dialog text from
                        // the response body's data.
                        showSmsAlertDialog(apiResponse.body.data.title , apiResponse.body.data.message, apiResponse.body.data.message_red);

                    } else if ( "8003".equals(apiResponse.body.code) ) {

                        showSmsAlert2Dialog(apiResponse.body.data.title, apiResponse.body.data.message_red);

                    } else {
                        // For any other code the HTTP response message is shown.
                        showAlertDialog(apiResponse.responseMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckSmsNumberResponse> call, Throwable t) {
                // Transport failures, such as no connection, show the exception's message.
                mCheckAuthNumber = false;
                showAlertDialog(t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so it no longer ticks or changes the lock after the screen is gone.
        cancelTimer();

        if ( null != mSmsCatchReceiver) {
            // Clearing the field pairs with the guard in registerSmsReceiver, so a later call
            // would register again.
            unregisterReceiver(mSmsCatchReceiver);
            mSmsCatchReceiver = null; 
        }
    }

    private void initCountDownTimer(long remainTime) {
        // remainTime is in seconds; for example 300 gives a 300000 ms timer that ticks every 1000
        // ms.
        mCountDownTimer = new CountDownTimer(remainTime * TIME_INTERVAL, TIME_INTERVAL) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute; for example 299000 ms becomes 0, 4 and 59, shown as "00:04:59".
                String hms = String.format("%02d:%02d:%02d",
                        MILLISECONDS.toHours(millisUntilFinished), MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1), MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1));
                mBinding.textTimer.setText(hms);
            }

            public void onFinish() {
                // When the countdown ends, retries are unlocked and the retry button's background
                // changes to show it can be pressed.
                mRequestSmsLock = false;
                mBinding.btnSmsRetry.setBackgroundResource(R.drawable.rectangle_navy_fill) ;
            }
        }.start();

    }

    /**
     * Cancelling keeps the reference; the field is set to null only if cancel throws.
     */
    private void cancelTimer() {
        if(mCountDownTimer != null) {
            try{
                mCountDownTimer.cancel();
            }catch(Exception e){
                e.printStackTrace();
                mCountDownTimer = null;
            }
        }
    }

    private void smsRetrieverCall() {
        // Starts Play services SMS listening for this app; a matching message is delivered to the
        // receiver registered in registerSmsReceiver.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    private void registerSmsReceiver() {
        // Does nothing if a receiver is already registered, so repeated calls never register
        // twice.
        if ( null != mSmsCatchReceiver) return;

        final IntentFilter smsFilter = new IntentFilter();
        smsFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

        mSmsCatchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // The result status arrives as a Play services Status in the extras, which is
                    // not the app's own Status type imported above.
                    com.google.android.gms.common.api.Status status = (com.google.android.gms.common.api.Status) extras.get(SmsRetriever.EXTRA_STATUS);

                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            // Get SMS message contents

                            String sms = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            abstrackNumber(sms); // extract the auth number into the input field
                            break;
                         case CommonStatusCodes.TIMEOUT:
                         break;
                    }
                }
            }
        };

        // The permission argument makes the system deliver the broadcast only from senders that
        // hold SmsRetriever.SEND_PERMISSION.
        registerReceiver(mSmsCatchReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    // the auth number is the text between '(' and ')'
    private void abstrackNumber(String email) {
        // With no message text there is nothing to extract.
        if (email == null) return;
        int start = email.indexOf('(');
        // The closing parenthesis is searched for only after the first '(', so for "code (4821)
        // (9)" the result is "4821".
        int end = email.indexOf(')', start + 1);
        // If either parenthesis is missing the code field stays unchanged; a ')' with no '('
        // before it is also rejected because start is -1.
        if (start < 0 || end < 0) return;
        String number = email.substring(start + 1, end);
        mBinding.editCertNum.setText(number);
    }

}
