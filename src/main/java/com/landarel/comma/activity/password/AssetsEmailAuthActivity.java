/*
 * Drives email confirmation before the asset password can be set. The button first asks the view
 * model to send a confirmation mail to the logged-in user's address; once the state flips from
 * BEFORE to AFTER, the same button asks whether the mail was confirmed. LiveData observers carry
 * every result back: they switch the button label and state, show dialogs and start a countdown
 * toward the next allowed request. A "Y" confirmation opens PasswordInputActivity and finishes
 * this screen. The countdown is kept in one field and is cancelled before each restart and on
 * destroy.
 */
package com.landarel.comma.activity.password;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.ConfirmResult;
import com.landarel.comma.data.EmailResultData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityAssetsEmailAuthBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.utils.Preferences;

public class AssetsEmailAuthActivity extends BaseActivity<ActivityAssetsEmailAuthBinding> {

    /**
     * Countdown length in seconds; initCountDownTimer multiplies it by TIME_INTERVAL, so 600
     * becomes 600000 ms, first shown as 00:10:00.
     */
    private static final int DEFAULT_TIME = 600;
    private static final int TIME_INTERVAL = 1000;
    private static final int REQUEST_CODE_PASSWORD = 1001;

    private enum AuthRequestStatus {
        BEFORE, AFTER
    }

    private CommonViewModel mCommonViewModel;

    private CountDownTimer mCountDownTimer;
    /**
     * In BEFORE, a button press sends the confirmation mail; in AFTER, it checks the confirmation.
     * Only a successful send, or error code 8000 or 8003, moves the state to AFTER.
     */
    private AuthRequestStatus mRequestStatus = AuthRequestStatus.BEFORE;

    private boolean mIsFirst = true;

    private boolean mIsConfirm = false;

    @Override
    protected void initView() {
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // Giving the progress view a click listener makes it clickable, so taps on it are consumed
        // while it is shown.
        mBinding.progress.setOnClickListener(view -> {

        });

        mBinding.btnRequest.setOnClickListener(v -> {
            if (mRequestStatus == AuthRequestStatus.BEFORE) {
                String email = mBinding.textUserEmail.getText().toString();
                // The "auth_pwd" purpose string goes with the request; the reply arrives in the V2
                // observer, which hides the progress view shown here.
                mCommonViewModel.setRequestUserEmailConfirmV2(email, "auth_pwd");
                mBinding.progress.setVisibility(View.VISIBLE);
            } else if (mRequestStatus == AuthRequestStatus.AFTER) {

                mCommonViewModel.setCheckUserEmailConfirm();
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        String email = Preferences.getLoginUserInfo().user_email;
        mBinding.textUserEmail.setText(email);
        mBinding.btnRequest.setSelected(true);
    }

    private void initObserve() {
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);
        // On success this older request path moves to AFTER, as the V2 path does, but starts no
        // countdown.
        mCommonViewModel.getRequestUserEmailConfirm().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    mBinding.progress.setVisibility(View.GONE);

                    mBinding.btnRequest.setSelected(true);
                    mBinding.btnRequest.setText(getString(R.string.re_pass_btn_next));
                    mRequestStatus = AuthRequestStatus.AFTER;

                    showAlertDialog(getString(R.string.re_pass_setting_request_email), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }, true);
                } else if (resource.status == Status.ERROR) {
                    mBinding.progress.setVisibility(View.GONE);
                    showAlertDialog(resource.message);
                }
            }
        });

        mCommonViewModel.getRequestUserEmailConfirmV2().observe(this, new Observer<Resource<EmailResultData>>() {
            @Override
            public void onChanged(Resource<EmailResultData> resource) {
                if (resource.status == Status.SUCCESS) {
                    mBinding.progress.setVisibility(View.GONE);

                    mBinding.btnRequest.setSelected(true);
                    mBinding.btnRequest.setText(getString(R.string.re_pass_btn_next));
                    mRequestStatus = AuthRequestStatus.AFTER;

                    showAlertDialog(getString(R.string.re_pass_setting_request_email), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }, true);

                    cancelTimer();
                    initCountDownTimer(DEFAULT_TIME);
                    mBinding.textTimer.setVisibility(View.VISIBLE);

                } else if (resource.status == Status.ERROR) {
                    mBinding.progress.setVisibility(View.GONE);

                    // Codes 8000 and 8003 still carry data in an error response. Each shows its
                    // title and messages in its own dialog, restarts the countdown from
                    // data.next_time seconds unless that value is -1, and moves to AFTER so the
                    // next tap checks confirmation. Any other error only shows the message and
                    // stays in BEFORE.
                    if (resource.code == 8000) {
                        showSmsAlertDialog(resource.data.title, resource.data.message, resource.data.message_red);
                        if (resource.data.next_time != -1) {
                            cancelTimer();
                            initCountDownTimer(resource.data.next_time);
                            mBinding.textTimer.setVisibility(View.VISIBLE);
                        }

                        mBinding.btnRequest.setSelected(true);
                        mBinding.btnRequest.setText(getString(R.string.re_pass_btn_next));
                        mRequestStatus = AuthRequestStatus.AFTER;
                    } else if (resource.code == 8003) {
                        showSmsAlert2Dialog(resource.data.title, resource.data.message_red);

                        if (resource.data.next_time != -1) {
                            cancelTimer();
                            initCountDownTimer(resource.data.next_time);
                            mBinding.textTimer.setVisibility(View.VISIBLE);
                        }

                        mBinding.btnRequest.setSelected(true);
                        mBinding.btnRequest.setText(getString(R.string.re_pass_btn_next));
                        mRequestStatus = AuthRequestStatus.AFTER;
                    } else {
                        showAlertDialog(resource.message);
                    }
                }
            }
        });

        mCommonViewModel.getCheckUserEmailConfirm().observe(this, new Observer<Resource<ConfirmResult>>() {
            @Override
            public void onChanged(Resource<ConfirmResult> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Only non-null data with confirm_yn equal to "Y" counts as confirmed.
                    // Anything else shows a prompt and stays in AFTER, so the check can be
                    // repeated.
                    if (resource.data != null
                            && "Y".equals(resource.data.confirm_yn)) {
                        PasswordInputActivity.startActivity(AssetsEmailAuthActivity.this, 0, false, REQUEST_CODE_PASSWORD);
                        // Finishing right after the launch means Back from the password screen
                        // skips this email step.
                        finish();
                    } else {
                        showAlertDialog(getString(R.string.re_pass_setting_request_email2), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }, true);
                    }

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_email_auth;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops onTick from writing into the views after the activity is gone.
        cancelTimer();
    }

    private void initCountDownTimer(long time) {
        // Total duration is time seconds converted to milliseconds, ticking once per second.
        mCountDownTimer = new CountDownTimer(time * TIME_INTERVAL, TIME_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining whole seconds into hours, minutes and seconds; for 3725000
                // ms, 3725 s gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
                long calSecond = millisUntilFinished;
                calSecond /= 1000;

                long cal_hours = (calSecond / 3600);
                long cal_minutes = ((calSecond % 3600) / 60);
                long cal_seconds = calSecond % 60;

                String timerText = String.format("%02d:%02d:%02d", cal_hours, cal_minutes, cal_seconds);
                mBinding.textTimer.setText(timerText);
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero only the timer text is hidden; the request state
                // is left as it was.
                mBinding.textTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Cancels the current countdown, if any, so the one started next by initCountDownTimer is the
     * only one updating textTimer.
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

}
