/*
 * Screen for sending an amount of CM coin to a wallet address. On start it requests a quote and
 * the user's info, and the quote sets the balance, the CMC-to-KRW rate, the fee ratio and the
 * sender's own wallet address. The text watcher turns each typed amount into fee and total
 * figures, which the send button checks against the balance. It then confirms by fingerprint or by
 * the password screen before calling the send request. After a successful send, the saved send
 * time locks the button for 90 seconds, and `onResume` rebuilds that lock with a countdown timer.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.data.GetQuote;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivitySendCmcoinBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.TokenViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.math.BigDecimal;

public class SendCmcoinActivity extends BaseActivity<ActivitySendCmcoinBinding> {

    private FriendViewModel mFriendViewModel;
    private UserViewModel mUserViewModel;
    private TokenViewModel mTokenViewModel;
    /**
     * Stays false until a successful quote arrives, so taps before then only show
     * `mExchangeToastMessage`.
     */
    private boolean mExchangeUse = false;
    private String mExchangeToastMessage = "";
    /**
     * Taken from the quote; "N" blocks sending and shows `mBalanceConfirmMessage`. It is null
     * until a quote arrives, which does not block.
     */
    private String mBalanceUseYn;
    private String mBalanceConfirmMessage = "";
    private double mMyCMCoin = 0;
    private double mOneCmCoinKrwQuote;
    private double mTranslateFeeRatio;
    /**
     * Counts down the remaining lock time. It is cancelled before each new lock check and when the
     * screen is destroyed.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * True while the last successful send is under `LIMIT_TIME_SEC` old; the send button ignores
     * taps while it is set.
     */
    private boolean mLockSendCmcoin = false;
    private static final int TIME_INTERVAL = 1000;// # 1 second
    /**
     * Lock length in seconds after a successful send; `initCountDownTimer` multiplies it by 1000
     * for the timer.
     */
    private final long LIMIT_TIME_SEC = 1 * 90;
    //송금 수수료 총 값
    private double mTotalCMCoinResult = 0;

    /**
     * Request codes that let `onActivityResult` tell a password confirmation from a friend
     * selection.
     */
    private static final int REQUEST_CODE_PASSWORD = 1001;
    private static final int REQUEST_CODE_SELECT_FRIEND = 2001;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_cmcoin;
    }

    @Override
    protected void initializeUIComponent() {
        // Do nothing
    }

    @Override
    protected void initView() {
        // Must run first, because the view models used by the two requests below are obtained
        // inside it.
        initObserve();

        String format1 = String.format(getString(R.string.cmc_count), Utils.makeNumberFormat(0));
        mBinding.textCmcFee.setText(format1);
        String format2 = String.format(getString(R.string.krw_count), Utils.makeNumberFormat(0));
        mBinding.textKrwFee.setText(format2);

        requestGetQuote();
        requestUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLastSendCmcoinDateTime();
    }

    @Override
    protected void setUIEventListener() {
        // The checks run in a fixed order: quote loaded, balance allowed, not locked, amount above
        // zero, target address present, and total (amount plus fee) within the balance. The first
        // one that fails stops the send.
        mBinding.btnSend.setOnClickListener(v -> {
            if (!mExchangeUse) {
                Toast.makeText(SendCmcoinActivity.this, mExchangeToastMessage, Toast.LENGTH_SHORT).show();
                return;
            }
            if ("N".equals(mBalanceUseYn)) {
                Toast.makeText(SendCmcoinActivity.this, mBalanceConfirmMessage, Toast.LENGTH_SHORT).show();
                return;
            }
            if (mLockSendCmcoin)
                return;
            if (Utils.getLongFromString(mBinding.editSendCmc.getText().toString()) <= 0) {
                showAlertDialog(getString(R.string.please_insert_pay));
                return;
            }
            if (TextUtils.isEmpty(mBinding.editTargetWallet.getText().toString())) {
                showAlertDialog("받는 사람 주소를 확인해주세요.");
                return;
            }
            Log.e("@@@SEND","mTotalCmCoin : " + mTotalCMCoinResult );
            Log.e("@@@SEND","My    CmCoin : " + mMyCMCoin);
            // `mTotalCMCoinResult` includes the fee, so a balance of 100 with a 1% fee rejects a
            // 100 send (total 101).
            if (mTotalCMCoinResult > mMyCMCoin) {
                showAlertDialog(getString(R.string.send_cmcoin_error));
                return;
            }
            if (Preferences.getUseFingerPrintAuth()) {
                // Biometric confirmation is used only on API 23 and above. Older devices fall back
                // to the password screen, the same as when fingerprint auth is turned off.
                if (Build.VERSION.SDK_INT >= 23) {
                    setOnFingerPrintListener();
                    initBiometric();
                    checkBiometric();
                } else {
                    PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
                }
            } else {
                PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
            }
        });
        mBinding.textWebWallet.setOnClickListener(v -> {
            Utils.copyClipboard(SendCmcoinActivity.this, mBinding.textWebWallet.getText().toString());
        });
        mBinding.textSelectFriend.setOnClickListener(v -> {
            Navigator.goSelectFriend(SendCmcoinActivity.this, REQUEST_CODE_SELECT_FRIEND);
        });
        // Giving the progress overlay a click listener makes it consume taps, so the views under
        // it cannot be used while a request runs.
        mBinding.layoutProgress.setOnClickListener(v -> {
            // Do nothing
        });
    }

    private void setOnFingerPrintListener() {
        // On a successful fingerprint, the current field values are read again, so edits made
        // during the prompt are what gets sent.
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                if (result == FingerResult.SUCCESS) {
                    String targetWallet = mBinding.editTargetWallet.getText().toString();
                    String sendCmc = mBinding.editSendCmc.getText().toString();
                    String dealDesc = mBinding.editDealDesc.getText().toString();
                    requestSendCmcoin(targetWallet, sendCmc, dealDesc);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PASSWORD && resultCode == RESULT_OK) {
            // 송금하기
            requestSendCmcoin(mBinding.editTargetWallet.getText().toString(), mBinding.editSendCmc.getText().toString(), mBinding.editDealDesc.getText().toString());
        } else if (requestCode == REQUEST_CODE_SELECT_FRIEND && resultCode == RESULT_OK) {
            // The selected friend's identifier is looked up; the friend-info observer then fills
            // the target wallet field.
            String mUserXid = data.getExtras().getString("select_user_xid", "");
            if (!TextUtils.isEmpty(mUserXid)) {
                requestFriendInfo(mUserXid);
            }
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Recomputes the KRW value, the fee in CMC and KRW, and the total from the typed amount.
        // Example: input 100, quote 10 KRW, fee ratio 1 gives 1000 KRW, a fee of 1 CMC (10 KRW)
        // and a total of 101. Empty input resets every figure and the total to zero.
        @Override
        public void afterTextChanged(Editable s) {
            String stringResult1 = "0";
            String stringResult2;
            String stringResult3;
            String stringResult4;
            double mSendCoinKRW;

            String target = s.toString();
            if (target.length() > 0) {
                long inputCmCoin = Utils.getIntFromString(target);
                mSendCoinKRW = inputCmCoin * mOneCmCoinKrwQuote;
                stringResult1 = Utils.makeNumberFormatDP8(mSendCoinKRW);

                //송금 수수료 계산
                BigDecimal inputCmCoinDecimal = new BigDecimal(inputCmCoin);
                // `mTranslateFeeRatio` is a percentage, so it is divided by 100 before
                // multiplying.
                BigDecimal feeRatioDecimal = new BigDecimal(mTranslateFeeRatio / 100);
                BigDecimal result1Decimal = inputCmCoinDecimal.multiply(feeRatioDecimal);
                double result1Double = result1Decimal.doubleValue();
                String result1 = Utils.makeNumberFormatDP8(result1Double);
                stringResult2 = String.format(getString(R.string.cmc_count), result1);

                BigDecimal cmcoinQuoteDecimal = BigDecimal.valueOf(mOneCmCoinKrwQuote);
                BigDecimal feeDecimalResult = result1Decimal.multiply(cmcoinQuoteDecimal);
                double feeDoubleResult = feeDecimalResult.doubleValue();
                String feeStringResult = Utils.makeNumberFormatDP8(feeDoubleResult);
                stringResult3 = String.format(getString(R.string.krw_count), feeStringResult);

                //송금 총 수량
                double total = inputCmCoin + result1Double;
                // Kept for the balance check in the send button handler.
                mTotalCMCoinResult = total;
                stringResult4 = Utils.makeNumberFormatDP8(total);
            } else {
                stringResult2 = String.format(getString(R.string.cmc_count), Utils.makeNumberFormat(0));
                stringResult3 = String.format(getString(R.string.krw_count), Utils.makeNumberFormat(0));
                mTotalCMCoinResult = 0;
                stringResult4 = "0";
            }

            mBinding.textTransKrw.setText(stringResult1);
            mBinding.textCmcFee.setText(stringResult2);
            mBinding.textKrwFee.setText(stringResult3);
            mBinding.textTotalCmc.setText(stringResult4);
        }
    };

    private void initObserve() {
        mTokenViewModel = ViewModelProvider.obtainTokenViewModel(this);
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        // A quote may arrive with no data, which leaves the earlier values unchanged.
        mTokenViewModel.getGetQuote().observe(this, data -> {
            if (data == null) {
                return;
            }
            if (data.status == Status.SUCCESS) {
                mBinding.layoutProgress.setVisibility(View.GONE);
                if (data.data == null)
                    return;
                GetQuote item = data.data;

                if (!TextUtils.isEmpty(data.data.cm_coin)) {
                    mMyCMCoin = Double.parseDouble(data.data.cm_coin);
                    BigDecimal bigDecimal = new BigDecimal(data.data.cm_coin);
                    // `toPlainString` shows the balance without exponent notation.
                    mBinding.cmCoin.setText(bigDecimal.toPlainString());
                }
                mExchangeUse = true;
                mExchangeToastMessage = "";
                mBalanceUseYn = item.balance_confirm_yn;
                mBalanceConfirmMessage = item.balance_confirm_message;
                mOneCmCoinKrwQuote = Utils.getDoubleFromString(item.one_cmcoin_krw_quote);
                mTranslateFeeRatio = Utils.getDoubleFromString(item.translate_fees_ratio);
                mBinding.textWebWallet.setText(item.wallet_addr);
                // The amount watcher is attached only after a quote, so its rate and fee ratio are
                // already loaded when it runs.
                mBinding.editSendCmc.addTextChangedListener(mTextWatcher);
            } else if (data.status == Status.ERROR) {
                mBinding.layoutProgress.setVisibility(View.GONE);
                showAlertDialog(data.message);
            }
        });

        mTokenViewModel.getSendCmcoin().observe(this, data -> {
            if (data == null) {
                return;
            }
            if (data.status == Status.SUCCESS) {
                mBinding.layoutProgress.setVisibility(View.GONE);

                // The stored time is what `checkLastSendCmcoinDateTime` reads to lock sending on
                // the next `onResume`.
                Preferences.setCmcoinLastSendDateTime(DateUtils.formatDateCmcoinDateTime(System.currentTimeMillis()));
                Toast.makeText(SendCmcoinActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                finish();
            } else if (data.status == Status.ERROR) {
                mBinding.layoutProgress.setVisibility(View.GONE);
                showAlertDialog(data.message);
            }
        });

        mFriendViewModel.getFriendInfo().observe(this, data -> {
            // A null emission only hides the progress overlay, which `requestFriendInfo` showed.
            if (data == null) {
                mBinding.layoutProgress.setVisibility(View.GONE);
                return;
            }
            if (data.status == Status.SUCCESS) {
                String wallet = data.data.wallet_addr;
                mBinding.editTargetWallet.setText(wallet);
                mBinding.layoutProgress.setVisibility(View.GONE);
            } else if (data.status == Status.ERROR) {
                showAlertDialog(data.message);
                mBinding.layoutProgress.setVisibility(View.GONE);
            }
        });

        mUserViewModel.getUserInfo().observe(this, data -> {
            if (data.status == Status.SUCCESS) {
                // The fetched user is saved before `checkUserEmailPopup` runs.
                Preferences.setLoginUserInfo(data.data);
                checkUserEmailPopup();
            } else if (data.status == Status.ERROR) {
                showAlertDialog(data.message);
            }
        });
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    private void requestFriendInfo(String xid) {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mFriendViewModel.setFriendInfoValue(xid);
    }

    private void requestGetQuote() {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mTokenViewModel.setGetQuoteValue();
    }

    private void requestSendCmcoin(String wallet, String sendCmc, String dealDesc) {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        mTokenViewModel.setSendCmcoinValue(wallet, sendCmc, dealDesc);
    }

    private void checkLastSendCmcoinDateTime() {
        // Cancelling first keeps repeated `onResume` calls from running more than one countdown.
        cancelTimer();

        String lastSendDateTime = Preferences.getCmcoinLastSendDateTime();
        if (!TextUtils.isEmpty(lastSendDateTime)) {
            // The result is compared with `LIMIT_TIME_SEC` and its difference is passed on as
            // seconds. Example: 30 leaves 60 seconds of lock.
            long interval = DateUtils.sendCmcoinTimeCheck(lastSendDateTime);
            if (LIMIT_TIME_SEC > interval) {
                mLockSendCmcoin = true;
                mBinding.btnSend.setSelected(mLockSendCmcoin);
                initCountDownTimer(LIMIT_TIME_SEC - interval);
            } else {
                mLockSendCmcoin = false;
                mBinding.btnSend.setSelected(mLockSendCmcoin);
                // Once the lock period has passed, the stored time is cleared, so later checks
                // take the empty branch.
                Preferences.setCmcoinLastSendDateTime(null);
            }
        } else {
            mLockSendCmcoin = false;
            mBinding.btnSend.setSelected(mLockSendCmcoin);
            Preferences.setCmcoinLastSendDateTime(null);
        }
    }

    private void initCountDownTimer(long seconds) {
        mCountDownTimer = new CountDownTimer(seconds * 1000, TIME_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // With at most 90 seconds left, the label shows minutes and seconds only. Example:
                // 75000 ms shows "(01:15)" after the send text.
                long seconds = millisUntilFinished / 1000;

                long day = seconds / (24 * 3600);
                long hour = seconds / 3600;
                long minute = (seconds % 3600) / 60;
                long second = seconds % 60;
                String leftTime = String.format("%02d", hour);
                String minuteText = String.format("%02d", minute);
                String secondText = String.format("%02d", second);

                String sendText = getResources().getString(R.string.send);
                leftTime = sendText + "(" + minuteText + ":" + secondText + ")";

                mBinding.btnSend.setText(leftTime);
            }

            @Override
            public void onFinish() {
                // Unlocks sending, clears the stored send time and restores the plain button
                // label.
                mLockSendCmcoin = false;
                mBinding.btnSend.setSelected(mLockSendCmcoin);
                Preferences.setCmcoinLastSendDateTime(null);
                String sendText = getResources().getString(R.string.send);
                mBinding.btnSend.setText(sendText);
            }
        };
        mCountDownTimer.start();
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update the button after the screen is
        // destroyed.
        cancelTimer();
    }
}
