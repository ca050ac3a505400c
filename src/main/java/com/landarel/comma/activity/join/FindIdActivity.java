/*
 * Lets a user look up their account by phone number after SMS verification. The nation code
 * defaults from the app language and can be changed from a wheel popup. Requesting a code sends
 * the number and the app signature through CommonViewModel. An SMS Retriever broadcast receiver
 * can fill the code field automatically. Confirming calls checkSmsNumberV2Call, and only on
 * success chains into requestFindIdCall, which either shows a message and closes or opens
 * LoginResultActivity. mRequestSmsLock and a five-minute countdown gate repeated requests, and
 * onDestroy releases the timer and the receiver.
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
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.phone.SmsRetriever;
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
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityFindIdBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.request.FindIdRequest;
import com.landarel.comma.network.request.SmsAuthComfirmRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.CheckSmsNumberResponse;
import com.landarel.comma.network.response.FindIdResponse;
import com.landarel.comma.network.retrofit.CommonLiveDataClient;
import com.landarel.comma.network.retrofit.UserLiveDataClient;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.HashUtils;
import com.landarel.comma.utils.NumberCode;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindIdActivity extends BaseActivity<ActivityFindIdBinding> {


  /**
   * Holds digits only, without a plus sign; every place that displays it prepends "+".
   */
  private String mNationCode = CommaConst.DEFAULT_NATION_CODE;
  /**
   * Reused as the wheel's starting position, so the popup reopens on the last chosen country.
   */
  private int mNationCodePositionIndex = 0;

  private CommonLiveDataClient mCommonLiveDataClient;

  private boolean mRequestAuthNumber = false;
  private boolean mCheckAuthNumber = false;

  /**
   * Only wheel 0 is handled. The chosen entry's numeric code has its "+" stripped, so "+82" is
   * stored as "82" and shown as "+82". Any exception, such as a position outside the list, falls
   * back to the default code.
   */
  private PopupListenerFactory.BaseInputWheelListener mNationCodePickerListener = new PopupListenerFactory.BaseInputWheelListener() {

    @Override
    public void onClick(int wheelId, int position) {
      if (wheelId == 0) {
        mNationCodePositionIndex = position;
        try {
          NumberCodeData numberCodeData = (NumberCodeData) NumberCode.getIntance().getDataList().get(position);
          numberCodeData.getName();
          mNationCode =
              ((NumberCodeData) NumberCode.getIntance().getDataList().get(position)).getNumCode().replace("+", "");
          mBinding.textCountryCode.setText("+" + mNationCode);
        } catch (Exception ex) {
          ex.printStackTrace();
          mNationCode = CommaConst.DEFAULT_NATION_CODE;
          mBinding.textCountryCode.setText("+" + mNationCode);
        }
      }
    }

    @Override
    public void onClick(int wheelId, int position, int itemId) {

    }

  };

  private CommonViewModel mCommonViewModel;

  /**
   * The countdown lasts DEFAULT_TIME seconds times TIME_INTERVAL milliseconds, which is 300 × 1000
   * = 300,000 ms, or five minutes, ticking once a second.
   */
  private static final int DEFAULT_TIME = 300;
  private static final int TIME_INTERVAL = 1000;

  private BroadcastReceiver mSmsCatchReceiver;
  /**
   * Set when an SMS request is sent. It is cleared only by a V2 error or by the timer finishing,
   * and while it is set the retry button does nothing.
   */
  private boolean mRequestSmsLock = false;
  private CountDownTimer mCountDownTimer;

  private UserViewModel mUserViewModel;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_find_id;
  }

  @Override
  protected void initView() {
    String language = Preferences.getAppLanguage();
    // Writes the shared static CommaConst.DEFAULT_NATION_CODE, so other code reading it sees this
    // value too. The match ignores case, so "KO" maps to "82". Any language not listed gets "1".
    if (language.toLowerCase().equals("ko")) {
      CommaConst.DEFAULT_NATION_CODE = "82";
    } else if (language.toLowerCase().equals("ja")) {
      CommaConst.DEFAULT_NATION_CODE = "81";
    } else if (language.toLowerCase().equals("vi")) {
      CommaConst.DEFAULT_NATION_CODE = "84";
    } else if (language.toLowerCase().equals("zh")) {
      CommaConst.DEFAULT_NATION_CODE = "86";
    } else if (language.toLowerCase().equals("th")) {
      CommaConst.DEFAULT_NATION_CODE = "66";
    } else {
      CommaConst.DEFAULT_NATION_CODE = "1";
    }

    mNationCode = CommaConst.DEFAULT_NATION_CODE;
    initializeUIComponent();
    initObserve();

        mBinding.textCountryCode.setText("+" + mNationCode);
        // The receiver is registered before the retriever is started, so a broadcast delivered for
        // this screen has a listener.
        registerSmsReceiver();
        smsRetrieverCall();

  }

  @Override
  protected void setUIEventListener() {

        mBinding.textCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure while building the title list is only logged, and the popup is
                    // not shown.
                    String[] titles = NumberCode.getIntance().getmTitleArray();
                    showBottomWheelPopup(titles, mNationCodePositionIndex, mNationCodePickerListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    mBinding.btnOk.setOnClickListener( v ->
            {
                requestFindId();
            }
    );

    // The first request swaps this button for the retry button and sets the lock, so later
    // requests go through the retry handler.
    mBinding.btnSmsRequest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtils.hideKeypad(FindIdActivity.this, mBinding.editPhone);

        String phone = mBinding.editPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
                    showAlertDialog(getString(R.string.validation_phone));
        } else {
          mBinding.btnSmsRetry.setVisibility(View.VISIBLE);
          mBinding.btnSmsRequest.setVisibility(View.GONE);
          mRequestSmsLock = true;
          requestSmsNumberV2(mNationCode, phone);
        }
      }
    });

    mBinding.btnSmsRetry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Ignores taps until the countdown finishes or a V2 error releases the lock.
        if (mRequestSmsLock) {
          return;
        }

        CommonUtils.hideKeypad(FindIdActivity.this, mBinding.editPhone);

        String phone = mBinding.editPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
                    showAlertDialog(getString(R.string.validation_phone));
        } else {
                    mRequestSmsLock = true;
                    requestSmsNumberV2(mNationCode, phone);
        }
      }
    });


    // Both the phone and the code must be present. Confirmation goes straight through
    // CommonLiveDataClient instead of the view model, and its success is what triggers the account
    // lookup.
    mBinding.btnAuthConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtils.hideKeypad(FindIdActivity.this, mBinding.editPhone);

        String phone = mBinding.editPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
                    showAlertDialog(getString(R.string.validation_phone));
        } else {
          String certNum = mBinding.editCertNum.getText().toString();

          if (TextUtils.isEmpty(certNum)) {
                        showAlertDialog(getString(R.string.validation_phone_auth));
          } else {
                        requestCheckSms(mNationCode, phone, certNum);
          }
        }
      }
    });
  }

  @Override
  protected void initializeUIComponent() {
    try {
      mBinding.textCountryCode.setText("+" + mNationCode);
    } catch (Exception e) {
      e.printStackTrace();
      mBinding.textCountryCode.setText("+" + CommaConst.DEFAULT_NATION_CODE);
      mNationCode = CommaConst.DEFAULT_NATION_CODE;
    }
  }

  private void initObserve() {
    mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);
    mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

    // Success and error both surface the server's message in a dialog. The resource is
    // dereferenced without a null check.
    mUserViewModel.getFindIdUser().observe(this, new Observer<Resource<Void>>() {
      @Override
      public void onChanged(@Nullable Resource<Void> resource) {
        if (resource.status == Status.SUCCESS) {
                    showAlertDialog(resource.message);
        } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
        }
      }
    });

    mCommonViewModel.getRequestSmsNumber().observe(this, new Observer<Resource<Void>>() {
      @Override
      public void onChanged(@Nullable Resource<Void> resource) {
        if (resource.status == Status.SUCCESS) {
          mRequestAuthNumber = true;
          String msg = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
          mBinding.textRecvCertMsg.setText(msg);
          mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
        } else if (resource.status == Status.ERROR) {
          mRequestAuthNumber = false;
          showAlertDialog(resource.message);
          mBinding.layoutSubContent2.setVisibility(View.GONE);
        }
      }
    });

    // Handles the responses to requestSmsNumberV2, which is the path the buttons use.
    mCommonViewModel.getRequestSmsNumberV2().observe(this, new Observer<Resource<SmsResultData>>() {
      @Override
      public void onChanged(@Nullable Resource<SmsResultData> resource) {
        if (resource.status == Status.SUCCESS) {
          mRequestAuthNumber = true;
          String msg = String.format(getString(R.string.recv_cert_msg), mBinding.editPhone.getText().toString());
          mBinding.textRecvCertMsg.setText(msg);
          mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
          // Cancelling the old timer first keeps two countdowns from writing the timer text at
          // once after a repeated request.
          cancelTimer();
          initCountDownTimer(DEFAULT_TIME);

        } else if (resource.status == Status.ERROR) {
          mRequestAuthNumber = false;
          // Codes 8000 and 8003 build their dialogs from fields in resource.data, so the server
          // must send that data with those codes. Other errors show the plain message.
          if (resource.code == 8000) {
            final String title = resource.data.title;

            final String template = resource.data.message;
            final String token = resource.data.message_red;
                        showSmsAlertDialog(title, template, token);
          } else if (resource.code == 8003) {
            final String title = resource.data.title;
            final String token = resource.data.message_red;
                        showSmsAlert2Dialog(title, token);
          } else {
                        showAlertDialog(resource.message);
          }

          // Every error path restores the request button and releases the lock, so the user can
          // try again right away.
          mBinding.btnSmsRequest.setVisibility(View.VISIBLE);
          mBinding.btnSmsRetry.setVisibility(View.GONE);
          mRequestSmsLock = false;

        }
      }
    });
  }

  /**
   * Used by the OK button. Its result arrives through the getFindIdUser observer instead of a
   * callback here.
   */
  private void requestFindId() {
    String phone = mBinding.editPhone.getText().toString();

    if (TextUtils.isEmpty(phone)) {
            showAlertDialog(getResources().getString(R.string.validation_phone));
    } else {
      mUserViewModel.setFindUserIdValue(phone, mNationCode);
    }
  }

  private void requestSmsNumber(String nationNumber, String userPhone) {
    mCommonViewModel.setRequestSmsNumberValue(nationNumber, userPhone);
  }
  private void requestSmsNumberV2(final String nationNumber, final String userPhone) {
    ArrayList<String> signatures = HashUtils.getAppSignatures(FindIdActivity.this);

    String signature = "";
    // Only the first signature is sent. When none is found the signature is an empty string and
    // the request still goes out.
    if (signatures != null && signatures.size() > 0) {
      signature = signatures.get(0);
    }
    mCommonViewModel.setRequestSmsNumberV2Value(nationNumber, userPhone, signature);
  }

  private UserLiveDataClient mUserLiveDataClient;

  /**
   * Runs only after the SMS code is confirmed. The client is created lazily and reused on later
   * calls.
   */
  private void requestFindIdCall() {

    String phone = mBinding.editPhone.getText().toString();

    if (TextUtils.isEmpty(phone)) {
            showAlertDialog(getResources().getString(R.string.validation_phone));
    } else {
      if (mUserLiveDataClient == null) {
        mUserLiveDataClient = new UserLiveDataClient();
      }

      FindIdRequest findIdRequest = new FindIdRequest();
      findIdRequest.user_phone = phone;
      findIdRequest.nation_number = mNationCode;

      mUserLiveDataClient.userFindIdCall(findIdRequest).enqueue(new Callback<FindIdResponse>() {
        @Override
        public void onResponse(final Call<FindIdResponse> call, final Response<FindIdResponse> response) {
          final ApiResponse<FindIdResponse> apiResponse = new ApiResponse(response);
          // On success the message dialog closes the screen when its button is pressed. On
          // failure, data in the body means the lookup found a join record, which is passed to
          // LoginResultActivity with the typed phone.
          if (apiResponse.isSuccessful()) {

                        showAlertDialog(apiResponse.body.message, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        }, true);
                    } else {
            if (apiResponse.body.data != null) {

              LoginResultActivity.startActivity(FindIdActivity.this, apiResponse.body.data.user_join, mBinding.editPhone.getText().toString());
              finish();

            } else {
              showAlertDialog(apiResponse.responseMessage);
            }
          }
        }

        @Override
        public void onFailure(final Call<FindIdResponse> call, final Throwable e) {
          showAlertDialog(e.getMessage());
        }
      });
    }
  }

  /**
   * On a successful check the lookup is chained. A "1007" error code also leads to
   * LoginResultActivity, using the user_join from the error body's data.
   */
  private void requestCheckSms(String nation_number, String user_phone, String auth_number) {

    if (mCommonLiveDataClient == null) {
      mCommonLiveDataClient = new CommonLiveDataClient();
    }

    SmsAuthComfirmRequest smsAuthComfirmRequest = new SmsAuthComfirmRequest();
    smsAuthComfirmRequest.nation_number = nation_number;
    smsAuthComfirmRequest.user_phone = user_phone;
    smsAuthComfirmRequest.auth_number = auth_number;

    mCommonLiveDataClient.checkSmsNumberV2Call(smsAuthComfirmRequest).enqueue(new Callback<CheckSmsNumberResponse>() {
      @Override
      public void onResponse(final Call<CheckSmsNumberResponse> call, final Response<CheckSmsNumberResponse> response) {

        final ApiResponse<CheckSmsNumberResponse> apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccessful()) {

          mCheckAuthNumber = true;
          requestFindIdCall();
        } else {
          mCheckAuthNumber = false;

          if ("1007".equals(apiResponse.body.code)) {
            LoginResultActivity.startActivity(FindIdActivity.this, apiResponse.body.data.user_join, mBinding.editPhone.getText().toString());
            finish();
          } else {
            showAlertDialog(apiResponse.responseMessage);
          }
        }
      }

      @Override
      public void onFailure(final Call<CheckSmsNumberResponse> call, final Throwable e) {
        mCheckAuthNumber = false;

        showAlertDialog(e.getMessage());
      }
    });
  }


  /**
   * The receiver reference is nulled after unregistering so the guard in registerSmsReceiver and
   * this method stay consistent.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();

    cancelTimer();

    if (mSmsCatchReceiver != null) {
      unregisterReceiver(mSmsCatchReceiver);
      mSmsCatchReceiver = null;
    }
  }

  /**
   * Takes time in seconds and converts it to milliseconds for CountDownTimer.
   */
  private void initCountDownTimer(long time) {
    mCountDownTimer = new CountDownTimer(time * TIME_INTERVAL, TIME_INTERVAL) {
      @Override
      public void onTick(long millisUntilFinished) {

        // For example, 185,000 ms gives 185 s, so h = 0, m = 3, s = 5 and the text is "00:03:05".
        long seconds = millisUntilFinished / 1000;

        final long h = seconds / (60 * 60);
        final long m = (seconds % (60 * 60)) / 60;
        final long s = seconds % 60;

        final String timeStr = String.format("%02d:%02d:%02d", h, m, s);

        mBinding.textTimer.setText(timeStr);
      }

      @Override
      public void onFinish() {
        // Expiry re-enables the retry button and changes its background.
        mRequestSmsLock = false;
        mBinding.btnSmsRetry.setBackgroundResource(R.drawable.rectangle_navy_fill);
      }
    }.start();
  }

  /**
   * After a normal cancel the reference is kept; it is replaced the next time initCountDownTimer
   * runs.
   */
  private void cancelTimer() {
    if (mCountDownTimer != null) {
      try {
        mCountDownTimer.cancel();
      } catch (Exception e) {
        e.printStackTrace();
        mCountDownTimer = null;
      }
    }
  }

  /**
   * Both listeners are empty, so a failure to start only means the code field is never filled
   * automatically; manual entry still works.
   */
  private void smsRetrieverCall() {
    Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

    task.addOnSuccessListener(new OnSuccessListener<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        // Successfully started retriever, expect broadcast intent
      }
    });

    task.addOnFailureListener(new OnFailureListener() {
      @Override
      public void onFailure(@NonNull Exception e) {
        // Failed to start retriever
      }
    });
  }

  private void registerSmsReceiver() {

    // Prevents registering a second receiver if this is called again.
    if (mSmsCatchReceiver != null) return;

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

    mSmsCatchReceiver = new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
          Bundle extras = intent.getExtras();
          if (extras == null) {
            return;
          }

          Object statusExtra = extras.get(SmsRetriever.EXTRA_STATUS);
          if (!(statusExtra instanceof com.google.android.gms.common.api.Status)) {
            return;
          }
          com.google.android.gms.common.api.Status status = (com.google.android.gms.common.api.Status) statusExtra;

          // Only a success status is acted on; any other status code is ignored.
          switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:

              Object messageExtra = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);

              if (messageExtra instanceof String) {
                abstrackNumber((String) messageExtra);
              }

              break;
          }
        }
      }
    };

    // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders that hold that permission.
    registerReceiver(mSmsCatchReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
  }

  // The verification code is the text between the first '(' and the first ')'
  private void abstrackNumber(String msg) {

    if (msg == null) {
      return;
    }
    // For example, "code (4821) expires" gives start 5 and end 10, so "4821" is filled into the
    // field. If either bracket is missing, or ')' comes before '(', the field is left unchanged.
    int start = msg.indexOf('(');
    int end = msg.indexOf(')');
    if (start < 0 || end <= start) {
      return;
    }
    String certNumber = msg.substring(start + 1, end);
    mBinding.editCertNum.setText(certNumber);
  }

}
