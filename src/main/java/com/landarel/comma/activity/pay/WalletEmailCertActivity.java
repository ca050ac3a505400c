/*
 * Runs an email verification step that must succeed before a wallet merge request is sent. Tapping
 * the request button calls requestEmailCode. On success it stores a uuid, shows the code entry
 * area, enables the confirm button and starts a five-minute countdown. Confirm sends the typed
 * code together with that uuid to getEmailVerified. A true result chains into requestWalletMerge,
 * and a true merge result shows a toast and finishes the activity. Server errors appear as toasts
 * with the parsed error message, and network failures show a generic network error toast. When the
 * countdown ends, confirm is disabled; onDestroy cancels the timer.
 */
package com.landarel.comma.activity.pay;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityWalletEmailCertBinding;
import com.landarel.comma.network.response.WalletEmailCertResponse;
import com.landarel.comma.network.response.WalletEmailVerifiedResponse;
import com.landarel.comma.network.response.WalletMergeResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletEmailCertActivity extends BaseActivity<ActivityWalletEmailCertBinding> {

    /**
     * Read from the stored login user info in initView. It is displayed and also inserted into the
     * "code sent" message.
     */
    private String userEmail;
    /**
     * Replaced after each successful code request. cancelTimer stops the previous one first.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Returned by a successful code request and sent back with the code on verification. It stays
     * null until a request succeeds, and a later request overwrites it.
     */
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_email_cert;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        userEmail = Preferences.getLoginUserInfo().user_email;
        mBinding.textEmail.setText(userEmail);
    }

    @Override
    protected void setUIEventListener() {
        // The message and toast appear as soon as the button is tapped, before the server answers,
        // so they show even when the request then fails.
        mBinding.btnSmsRequest.setOnClickListener(view -> {
            String format = String.format(getString(R.string.recv_cert_msg), userEmail);
            mBinding.textRecvCertMsg.setText(format);

            requestEmailCode();
            String message = getString(R.string.activity_assets_email_auth_confirm_message);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        });

        mBinding.btnAuthConfirm.setOnClickListener(view -> {
            // The code is sent exactly as typed with no local check; an empty field is sent as an
            // empty string.
            String certNum = mBinding.editCertNum.getText().toString();
            getEmailVerified(certNum);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so no more ticks update this activity's views
        // after it is destroyed.
        cancelTimer();
    }

    private void requestEmailCode() {
        WalletQuery.requestEmailCode(new Callback<WalletEmailCertResponse>() {
            @Override
            public void onResponse(Call<WalletEmailCertResponse> call, Response<WalletEmailCertResponse> response) {
                if (response.isSuccessful()) {
                    WalletEmailCertResponse body = response.body();
                    // A successful response with no body is dropped silently: the UI stays as it
                    // was and any earlier uuid is kept.
                    if (body == null) return;

                    WalletEmailCertResponse.EmailCert res = body.getResponse();
                    uuid = res.getUuid();

                    mBinding.layoutSubContent2.setVisibility(View.VISIBLE);
                    mBinding.btnSmsRequest.setText(getString(R.string.resend));
                    mBinding.btnAuthConfirm.setEnabled(true);

                    // Cancelling first means a resend restarts the countdown instead of leaving
                    // two timers writing to the same text.
                    cancelTimer();
                    // 5 * 60 = 300 seconds, which initCountDownTimer turns into 300000 ms.
                    initCountDownTimer(5 * 60);
                } else {
                    String message = WalletQuery.parseError(response).error.getMessage();
                    Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletEmailCertResponse> call, Throwable t) {
                String message = getString(R.string.network_error);
                Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getEmailVerified(String code) {
        WalletQuery.getEmailVerified(code, uuid, new Callback<WalletEmailVerifiedResponse>() {
            @Override
            public void onResponse(Call<WalletEmailVerifiedResponse> call, Response<WalletEmailVerifiedResponse> response) {
                if (response.isSuccessful()) {
                    WalletEmailVerifiedResponse body = response.body();
                    if (body == null) return;

                    // A false result does nothing and shows no message.
                    if (body.getResponse()) {
                        requestWalletMerge();
                    }
                } else {
                    String message = WalletQuery.parseError(response).error.getMessage();
                    Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletEmailVerifiedResponse> call, Throwable t) {
                String message = getString(R.string.network_error);
                Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestWalletMerge() {
        WalletQuery.requestWalletMerge(new Callback<WalletMergeResponse>() {
            @Override
            public void onResponse(Call<WalletMergeResponse> call, Response<WalletMergeResponse> response) {
                if (response.isSuccessful()) {
                    WalletMergeResponse body = response.body();
                    if (body == null) return;

                    // A false merge result keeps the activity open and shows no message.
                    if (body.getResponse()) {
                        String message = getString(R.string.wallet_account_merged);
                        Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    String message = WalletQuery.parseError(response).error.getMessage();
                    Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletMergeResponse> call, Throwable t) {
                String message = getString(R.string.network_error);
                Toast.makeText(WalletEmailCertActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initCountDownTimer(long seconds) {
        // Total time is seconds * 1000 ms, ticking every 1000 ms.
        mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 299500 ms gives time 299, hour 0, minute 299 % 3600 / 60 = 4, second
                // 59, shown as "00:04:59".
                long time = millisUntilFinished / 1000;
                long hour = time / 60 / 60;
                long minute = time % 3600 / 60;
                long second = time % 60;

                String tick = String.format("%02d:%02d:%02d", hour, minute, second);
                mBinding.textTimer.setText(tick);
            }

            @Override
            public void onFinish() {
                // The timer text keeps its last tick value. Confirm stays disabled until the next
                // successful code request enables it again.
                mBinding.btnAuthConfirm.setEnabled(false);
            }
        }.start();
    }

    /**
     * A null check covers the case where no code request has succeeded yet. If cancel throws, the
     * error is logged and the field is cleared; after a normal cancel the field still holds the
     * stopped timer.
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
