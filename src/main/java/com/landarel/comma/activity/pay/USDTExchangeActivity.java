/*
 * Lets the user enter a whole-number USDT amount and submit an exchange after fingerprint or
 * password confirmation. The two amount fields mirror each other through paired text watchers.
 * These watchers also recompute a 1% fee and enable the confirm button only when the amount plus
 * the fee fits within the comp balance. That balance is fetched on each onResume and kept in
 * mRemainComp, and the last parsed amount is kept in mExchangingUsdt. Both confirmation paths pass
 * that amount to exchange, which closes this screen and opens the usage history on success.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.databinding.ActivityUsdtExchangeBinding;
import com.landarel.comma.network.request.ExchangeUsdtRequest;
import com.landarel.comma.network.response.ExchangeUsdtResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.NumberFormatTextWatcher;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class USDTExchangeActivity extends BaseActivity<ActivityUsdtExchangeBinding> {
    /**
     * Matched in onActivityResult to recognise the result of the password screen.
     */
    private static final int REQUEST_CODE_PASSWORD = 1003;
    /**
     * The last amount parsed from either field. It is read when confirmation succeeds, so it
     * reflects the fields at that moment.
     */
    private int mExchangingUsdt;
    /**
     * Comp balance from the last wallet response. It stays 0.0 until the first response arrives,
     * so before then every nonzero amount keeps the button disabled.
     */
    private double mRemainComp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usdt_exchange;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initializeUIComponent() {

    }

    private TextWatcher mUsdtEditNumberFormatTextWatcher;
    private TextWatcher mConvertedCommaPayNumberFormatTextWatcher;

    @Override
    protected void setUIEventListener() {
        mUsdtEditNumberFormatTextWatcher = new NumberFormatTextWatcher(mBinding.usdtEdit);
        mConvertedCommaPayNumberFormatTextWatcher = new NumberFormatTextWatcher(mBinding.convertedPayEdit);
        // Each field gets its formatting watcher first and its validation watcher second. The
        // validation watchers detach and re-attach exactly these four instances, which is why they
        // are held in fields.
        mBinding.usdtEdit.addTextChangedListener(mUsdtEditNumberFormatTextWatcher);
        mBinding.usdtEdit.addTextChangedListener(mValidationUsdtTextWatcher);
        mBinding.convertedPayEdit.addTextChangedListener(mConvertedCommaPayNumberFormatTextWatcher);
        mBinding.convertedPayEdit.addTextChangedListener(mValidationCommaPayTextWatcher);
        mBinding.changeBtn.setOnClickListener(view -> {
            // With fingerprint enabled on API 23 and above, the biometric check confirms the
            // exchange; otherwise, or below API 23, the password screen is opened for a result.
            if (Preferences.getUseFingerPrintAuth()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The listener is installed before the biometric check starts, so a SUCCESS
                    // result reaches exchange.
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

        // Tapping either container focuses its field and opens the keypad.
        mBinding.compContainer.setOnClickListener(view -> {
            mBinding.convertedPayEdit.requestFocus();
            CommonUtils.showKeypad(this, mBinding.convertedPayEdit);
        });

        mBinding.usdtContainer.setOnClickListener(view -> {
            mBinding.usdtEdit.requestFocus();
            CommonUtils.showKeypad(this, mBinding.usdtEdit);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume, so the balance used for validation is current after returning
        // from another screen.
        loadWalletInfo();
    }

    private void loadWalletInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if(response.isSuccessful()) {
                    WalletAssetResponse body = response.body();
                    // Only the comp balance is stored for validation; the USDT balance is only
                    // displayed.
                    mRemainComp = body.getComp();
                    mBinding.remainUsdt.setText(String.format(Locale.getDefault(), getString(R.string.remain_usdt), body.getUsdt()));
                    mBinding.remainComp.setText(String.format(Locale.getDefault(), getString(R.string.remain_comp), mRemainComp));
                } else {
                    Toast.makeText(USDTExchangeActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {
                Toast.makeText(USDTExchangeActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors the USDT field into the converted field and validates the amount.
     */
    private TextWatcher mValidationUsdtTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The converted field's watchers are removed before this field changes and re-added at
            // the end of afterTextChanged. Otherwise the setText below would trigger
            // mValidationCommaPayTextWatcher, which writes back into this field and would loop.
            mBinding.convertedPayEdit.removeTextChangedListener(mConvertedCommaPayNumberFormatTextWatcher);
            mBinding.convertedPayEdit.removeTextChangedListener(mValidationCommaPayTextWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            mBinding.convertedPayEdit.setText(s.toString());
            String withoutFormat = Utils.deleteNumberFormat(s.toString());

            try {
                // Parses the text with its number format removed; an empty string, a non-integer
                // or a value beyond int range throws.
                mExchangingUsdt = Integer.parseInt(withoutFormat);
            } catch (NumberFormatException e) {
                // On a parse failure, the other field's watchers are re-attached first and this
                // field is then reset to 0. That setText re-enters this watcher, which parses 0,
                // sets the fee to 0 and disables the button.
                mBinding.convertedPayEdit.addTextChangedListener(mConvertedCommaPayNumberFormatTextWatcher);
                mBinding.convertedPayEdit.addTextChangedListener(mValidationCommaPayTextWatcher);
                mBinding.usdtEdit.setText("0");
                return;
            }

            // Example: an amount of 250 gives a fee of 2.5, so the button is enabled only if
            // mRemainComp is at least 252.5. An amount of 0 always disables it.
            double fee = mExchangingUsdt * 0.01;
            boolean isNotZero = mExchangingUsdt != 0;
            boolean isEnoughComp = mExchangingUsdt + fee <= mRemainComp;
            if (isNotZero && isEnoughComp) {
                enableChangeButton();
            } else {
                disableChangeButton();
            }
            mBinding.usdtFee.setText(Utils.makeNumberFormatDP6(fee));
            mBinding.convertedPayEdit.addTextChangedListener(mConvertedCommaPayNumberFormatTextWatcher);
            mBinding.convertedPayEdit.addTextChangedListener(mValidationCommaPayTextWatcher);
        }
    };

    /**
     * Same steps as the USDT watcher with the two fields swapped, so any change to the rules there
     * needs the same change here.
     */
    private TextWatcher mValidationCommaPayTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mBinding.usdtEdit.removeTextChangedListener(mUsdtEditNumberFormatTextWatcher);
            mBinding.usdtEdit.removeTextChangedListener(mValidationUsdtTextWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            mBinding.usdtEdit.setText(s.toString());
            String withoutFormat = Utils.deleteNumberFormat(s.toString());

            try {
                mExchangingUsdt = Integer.parseInt(withoutFormat);
            } catch (NumberFormatException e) {
                mBinding.usdtEdit.addTextChangedListener(mUsdtEditNumberFormatTextWatcher);
                mBinding.usdtEdit.addTextChangedListener(mValidationUsdtTextWatcher);
                mBinding.convertedPayEdit.setText("0");
                return;
            }

            double fee = mExchangingUsdt * 0.01;
            boolean isNotZero = mExchangingUsdt != 0;
            boolean isEnoughComp = mExchangingUsdt + fee <= mRemainComp;
            if (isNotZero && isEnoughComp) {
                enableChangeButton();
            } else {
                disableChangeButton();
            }
            mBinding.usdtFee.setText(Utils.makeNumberFormatDP6(fee));
            mBinding.usdtEdit.addTextChangedListener(mUsdtEditNumberFormatTextWatcher);
            mBinding.usdtEdit.addTextChangedListener(mValidationUsdtTextWatcher);
        }
    };

    /**
     * Disabling also greys the button, so its look matches its state.
     */
    private void disableChangeButton() {
        mBinding.changeBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.disabled_button_background));
        mBinding.changeBtn.setTextColor(ContextCompat.getColor(this, R.color.disabled_text_color));
        mBinding.changeBtn.setEnabled(false);
    }

    private void enableChangeButton() {
        mBinding.changeBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.comma_primary_color));
        mBinding.changeBtn.setTextColor(ContextCompat.getColor(this, R.color.color_link_white));
        mBinding.changeBtn.setEnabled(true);
    }

    /**
     * Sends the amount as given. Success closes this screen and then opens the usage history; an
     * error response shows the server's message.
     */
    private void exchange(int amount) {
        WalletQuery.exchangeUsdt(new ExchangeUsdtRequest(amount), new Callback<ExchangeUsdtResponse>() {
            @Override
            public void onResponse(Call<ExchangeUsdtResponse> call, Response<ExchangeUsdtResponse> response) {
                if(response.isSuccessful()) {
                    finish();
                    Navigator.goUsageHistory(USDTExchangeActivity.this, 2);
                    Toast.makeText(USDTExchangeActivity.this, "Success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(USDTExchangeActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ExchangeUsdtResponse> call, Throwable t) {
                Toast.makeText(USDTExchangeActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setOnFingerPrintListener() {
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                if (result == FingerResult.SUCCESS) {
                    exchange(mExchangingUsdt);
                }
            }
        };
    }

    /**
     * Only RESULT_OK from the password screen triggers the exchange; a cancel leaves the screen as
     * it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PASSWORD:
                if (resultCode == RESULT_OK) {
                    exchange(mExchangingUsdt);
                }
                break;
        }
    }
}
