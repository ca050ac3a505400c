/*
 * Screen for charging CommaPay from the wallet's USDT balance. Two linked number fields hold the
 * same integer amount, and editing either one copies the text into the other. Each edit also
 * recomputes a 1% fee and turns the change button on only when amount plus fee fits in the
 * balance. The balance is fetched into mRemainUsdt on every resume. Both text watchers write
 * mChargingCommaPay, which the fingerprint or password confirmation later sends through charge.
 * Each watcher detaches the other field's watchers while it copies its text across, so the two
 * fields don't keep updating each other.
 */
package com.landarel.comma.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.databinding.ActivityChargeCommapayBinding;
import com.landarel.comma.network.request.ChargeCommaPayRequest;
import com.landarel.comma.network.response.ChargeCommaPayResponse;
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

public class ChargeCommaPayActivity extends BaseActivity<ActivityChargeCommapayBinding> {

    /**
     * Passed to PasswordInputActivity and matched in onActivityResult; only a result carrying this
     * code can start a charge.
     */
    private static final int REQUEST_CODE_PASSWORD = 1002;

    /**
     * Kept in fields so the validation watchers can remove and re-add these exact instances on the
     * opposite field.
     */
    private TextWatcher mCommaPayNumberFormatTextWatcher;
    private TextWatcher mConvertedUsdtNumberFormatTextWatcher;

    /**
     * Written by whichever field's watcher parsed last; both fingerprint and password confirmation
     * charge this value, and it keeps its previous value when a parse fails.
     */
    private int mChargingCommaPay;
    /**
     * Stays 0.0 until the first successful loadWalletInfo, so before that any positive amount
     * fails the max check.
     */
    private double mRemainUsdt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_commapay;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        // On each field the formatting watcher is added before the validation watcher, and the
        // validation watchers re-add them in that same order.
        mCommaPayNumberFormatTextWatcher = new NumberFormatTextWatcher(mBinding.commaPayEdit);
        mConvertedUsdtNumberFormatTextWatcher = new NumberFormatTextWatcher(mBinding.convertedUsdtEdit);
        mBinding.commaPayEdit.addTextChangedListener(mCommaPayNumberFormatTextWatcher);
        mBinding.commaPayEdit.addTextChangedListener(mValidationCommaPayTextWatcher);
        mBinding.convertedUsdtEdit.addTextChangedListener(mConvertedUsdtNumberFormatTextWatcher);
        mBinding.convertedUsdtEdit.addTextChangedListener(mValidationConvertedUsdtTextWatcher);

        // Fingerprint is used only when the preference is on and the device runs API 23 or later;
        // every other case goes to PasswordInputActivity, whose result returns through
        // onActivityResult.
        mBinding.changeBtn.setOnClickListener(view -> {
            if (Preferences.getUseFingerPrintAuth())
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    // The result listener is assigned before initBiometric and checkBiometric run,
                    // so a successful scan can reach charge.
                    setOnFingerPrintListener();
                    initBiometric();
                    checkBiometric();
                } else
                {
                    PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
                }
            }
            else
            {
                PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
            }
        });

        mBinding.compContainer.setOnClickListener(view -> {
            mBinding.commaPayEdit.requestFocus();
            CommonUtils.showKeypad(this, mBinding.commaPayEdit);
        });

        mBinding.usdtContainer.setOnClickListener(view -> {
            mBinding.convertedUsdtEdit.requestFocus();
            CommonUtils.showKeypad(this, mBinding.convertedUsdtEdit);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from PasswordInputActivity, so the balance
        // shown is refetched each time the screen comes back.
        loadWalletInfo();
    }

    private void loadWalletInfo()
    {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if (response.isSuccessful()) {
                    WalletAssetResponse walletAssetResponse = response.body();

                    // Only the stored balance and its label change here; the button state is
                    // recomputed on the next edit of either field.
                    mRemainUsdt = walletAssetResponse.getUsdt();
                    mBinding.remainUsdt.setText(String.format(Locale.getDefault(), getString(R.string.remain_usdt), mRemainUsdt));
                } else {
                    // An unsuccessful reply shows the message parsed from the error body; a
                    // transport failure shows the generic network_error string instead.
                    Toast.makeText(ChargeCommaPayActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {
                Toast.makeText(ChargeCommaPayActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private final TextWatcher mValidationCommaPayTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Detaching the other field's watchers before this change means the setText in
            // afterTextChanged won't fire them and echo text back into this field, which would
            // repeat endlessly.
            mBinding.convertedUsdtEdit.removeTextChangedListener(mConvertedUsdtNumberFormatTextWatcher);
            mBinding.convertedUsdtEdit.removeTextChangedListener(mValidationConvertedUsdtTextWatcher);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Copies the raw text, including any formatting, into the other field.
            mBinding.convertedUsdtEdit.setText(editable.toString());

            String commapayStr = Utils.deleteNumberFormat(editable.toString());

            try
            {
                // Empty text or a value past int range, such as 3000000000, throws here and takes
                // the reset path below.
                mChargingCommaPay = Integer.parseInt(commapayStr);
            }
            catch(NumberFormatException e)
            {
                // The other field's watchers are restored before the early return, or it would
                // stop mirroring; setText("0") then re-enters this watcher, which mirrors 0,
                // disables the button and shows a zero fee.
                mBinding.convertedUsdtEdit.addTextChangedListener(mConvertedUsdtNumberFormatTextWatcher);
                mBinding.convertedUsdtEdit.addTextChangedListener(mValidationConvertedUsdtTextWatcher);
                mBinding.commaPayEdit.setText("0");

                return;
            }

            // Fee is 1% of the amount: 1000 gives 10.0.
            double usdtFee = mChargingCommaPay * 0.01;

            boolean isChargingAmountValid = (mChargingCommaPay != 0);
            // Example: 1000 needs 1000 + 10.0 = 1010.0 or more in mRemainUsdt; with 1005 remaining
            // the button stays disabled, and an amount of 0 is always rejected.
            boolean isMaxAmountValid = (mChargingCommaPay + usdtFee) <= mRemainUsdt;

            if (isChargingAmountValid && isMaxAmountValid)
            {
                enableChangeButton();
            }
            else
            {
                disableChangeButton();
            }

            mBinding.usdtFee.setText(Utils.makeNumberFormatDP6(usdtFee));

            // Re-attached in the same order as setUIEventListener, formatter first.
            mBinding.convertedUsdtEdit.addTextChangedListener(mConvertedUsdtNumberFormatTextWatcher);
            mBinding.convertedUsdtEdit.addTextChangedListener(mValidationConvertedUsdtTextWatcher);
        }
    };

    /**
     * Mirror of the watcher above for convertedUsdtEdit; it parses the same integer into
     * mChargingCommaPay, so the fee and balance check come out the same whichever field is edited.
     */
    private TextWatcher mValidationConvertedUsdtTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            mBinding.commaPayEdit.removeTextChangedListener(mCommaPayNumberFormatTextWatcher);
            mBinding.commaPayEdit.removeTextChangedListener(mValidationCommaPayTextWatcher);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mBinding.commaPayEdit.setText(editable.toString());

            String usdtStr = Utils.deleteNumberFormat(editable.toString());

            try
            {
                mChargingCommaPay = Integer.parseInt(usdtStr);
            }
            catch(NumberFormatException e)
            {
                mBinding.commaPayEdit.addTextChangedListener(mCommaPayNumberFormatTextWatcher);
                mBinding.commaPayEdit.addTextChangedListener(mValidationCommaPayTextWatcher);
                // On a parse failure this resets its own field to "0", which re-enters this
                // watcher with a parsable value.
                mBinding.convertedUsdtEdit.setText("0");

                return;
            }

            double usdtFee = mChargingCommaPay * 0.01;

            boolean isChargingAmountValid = (mChargingCommaPay != 0);
            boolean isMaxAmountValid = (mChargingCommaPay + usdtFee) <= mRemainUsdt;

            if (isChargingAmountValid && isMaxAmountValid)
            {
                enableChangeButton();
            }
            else
            {
                disableChangeButton();
            }

            mBinding.usdtFee.setText(Utils.makeNumberFormatDP6(usdtFee));

            mBinding.commaPayEdit.addTextChangedListener(mCommaPayNumberFormatTextWatcher);
            mBinding.commaPayEdit.addTextChangedListener(mValidationCommaPayTextWatcher);
        }
    };

    /**
     * Colors and enabled state change together so the look matches whether clicks are accepted.
     */
    private void disableChangeButton()
    {
        mBinding.changeBtn.setBackgroundColor(ContextCompat.getColor(ChargeCommaPayActivity.this, R.color.disabled_button_background));
        mBinding.changeBtn.setTextColor(ContextCompat.getColor(ChargeCommaPayActivity.this, R.color.disabled_text_color));
        mBinding.changeBtn.setEnabled(false);
    }

    private void enableChangeButton()
    {
        mBinding.changeBtn.setBackgroundColor(ContextCompat.getColor(ChargeCommaPayActivity.this, R.color.comma_primary_color));
        mBinding.changeBtn.setTextColor(ContextCompat.getColor(ChargeCommaPayActivity.this, R.color.color_link_white));
        mBinding.changeBtn.setEnabled(true);
    }

    /**
     * On success the screen finishes, usage history opens with argument 1, and a toast confirms;
     * on an error reply or failure only a toast is shown and the screen stays open.
     */
    private void charge(int amount)
    {
        ChargeCommaPayRequest request = new ChargeCommaPayRequest(amount);
        WalletQuery.chargeCommaPay(request, new Callback<ChargeCommaPayResponse>() {
            @Override
            public void onResponse(Call<ChargeCommaPayResponse> call, Response<ChargeCommaPayResponse> response) {
                if (response.isSuccessful())
                {
                    ChargeCommaPayActivity.this.finish();
                    Navigator.goUsageHistory(ChargeCommaPayActivity.this, 1);
                    Toast.makeText(ChargeCommaPayActivity.this, "Success", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(ChargeCommaPayActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ChargeCommaPayResponse> call, Throwable t) {
                Toast.makeText(ChargeCommaPayActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setOnFingerPrintListener() {
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                // Any result other than SUCCESS leaves the screen as it is without charging.
                if (result == FingerResult.SUCCESS) {
                    charge(mChargingCommaPay);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PASSWORD)
        {
            // A cancelled password entry or a different request code leads to no charge.
            if (resultCode == Activity.RESULT_OK)
            {
                charge(mChargingCommaPay);
            }
        }
    }
}
