/*
 * Runs a screen for exchanging the user's comma pay balance for CM coin. A quote request fills
 * shared fields with the balance, the exchange rates, the fee ratio, the minimum amount and the
 * availability flags. As the user types a coin amount, a text watcher reads those fields to
 * preview the cost, the fee and the remaining balance. Submit checks the flags and the previewed
 * remainder, asks for confirmation, then authenticates by fingerprint or by a password screen
 * before sending the exchange request. A successful exchange shows a completion dialog that closes
 * the activity.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.custom.CommaDialog;
import com.landarel.comma.custom.CommaTwoButtonDialog;
import com.landarel.comma.data.GetQuote;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.TranslateCmcoin;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityCmcoinExchangeBinding;
import com.landarel.comma.lifecycle.TokenViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.math.BigDecimal;

public class CMcoinExchangeActivity extends BaseActivity<ActivityCmcoinExchangeBinding> {

    /**
     * Matched in onActivityResult so that only the password screen's result triggers the exchange
     * request.
     */
    private final static int REQUEST_CODE_PASSWORD = 1001;

    /**
     * Stays false until a quote arrives, so submitting before then only shows the still-empty
     * toast message.
     */
    private boolean mExchangeUse = false;
    private String mExchangeToastMessage = "";
    private String mBalanceConfirmMessage = "";

    /**
     * The balance and the rates are parsed from the quote, while mRemainCommaPoint is written by
     * the text watcher and read by the submit handler.
     */
    private double mMyCommaPoint;
    private double mOneCmCoinCommaPayQuote;
    private double mOneCmCoinKrwQuote;
    private double mRemainCommaPoint;

    /**
     * Minimum coin amount from the quote; it fills the guide texts and decides whether the preview
     * is colored red.
     */
    private int mLimitMinExchagePoint = 0;

    /**
     * Held as a percentage, so the watcher divides it by 100 before applying it.
     */
    private double mTranslateFeeRatio;
    /**
     * The value "N" makes submit stop with mBalanceConfirmMessage.
     */
    private String mBalanceUseYn;

    private TokenViewModel mTokenViewModel;
    private UserViewModel mUserViewModel;

    /**
     * Attached to the amount field only after a successful quote, so the rates and the fee ratio
     * it reads are already set.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            String calCommapayText;
            String feeCommapayText;
            String afterCommapay;

            String transCmcoin = s.toString();
            if(transCmcoin.length() > 0) {

                long nTransCmcoin = Utils.getLongFromString(transCmcoin);
                // Cost is coins times the per-coin rate; for example 10 coins at a rate of 2.5
                // gives 25.
                double calCommaPay = nTransCmcoin * mOneCmCoinCommaPayQuote;


                calCommapayText = String.format(getString(R.string.cal_comma_pay), Utils.makeNumberFormatDP8(calCommaPay));

                BigDecimal bigFee = new BigDecimal(calCommaPay);
                // Fee is cost times ratio / 100; with a ratio of 1, a cost of 25 gives a fee of
                // 0.25.
                double feeCommaPay = bigFee.multiply(new BigDecimal(mTranslateFeeRatio / 100)).doubleValue();

                String feeCommaPayStr = Utils.makeNumberFormatDP8(feeCommaPay);
                feeCommapayText = String.format(getString(R.string.cal_comma_pay), feeCommaPayStr);

                // Remainder is balance minus cost plus fee; a balance of 100 leaves 74.75 in the
                // example, and a negative result makes submit refuse.
                mRemainCommaPoint = mMyCommaPoint - (calCommaPay + feeCommaPay);

                afterCommapay = Utils.makeNumberFormatDP8(mRemainCommaPoint);



                // Amounts below the minimum turn the preview and the limit text red; otherwise
                // both use the normal accent color.
                if(nTransCmcoin < mLimitMinExchagePoint) {
                    mBinding.textCalCommaPay.setTextColor(Color.RED);
                    mBinding.textExchangeMinLimit.setTextColor(Color.RED);
                } else {
                    mBinding.textCalCommaPay.setTextColor(Color.parseColor("#1bb1ee"));
                    mBinding.textExchangeMinLimit.setTextColor(Color.parseColor("#1bb1ee"));
                }

            } else {

                // An empty field resets the preview to zero and grey, but mRemainCommaPoint keeps
                // its last value; submit rejects a zero amount before it reads that value.
                calCommapayText = String.format(getString(R.string.cal_comma_pay), Utils.makeNumberFormat(0));

                feeCommapayText = String.format(getString(R.string.cmc_count), Utils.makeNumberFormat(0));

                afterCommapay = Utils.makeNumberFormat(0);

                mBinding.textCalCommaPay.setTextColor(Color.parseColor("#9b9b9b"));
                mBinding.textExchangeMinLimit.setTextColor(Color.parseColor("#9b9b9b"));
            }


            // Both branches prepare all three strings, so the views are always updated together.
            mBinding.textCalCommaPay.setText(calCommapayText);
            mBinding.textFeeCommaPay.setText(feeCommapayText);
            mBinding.textAfterCommapay.setText(afterCommapay);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmcoin_exchange;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // Must run before the requests below, because it assigns the view models those requests
        // use.
        initObserve();

        String calComma = String.format(getString(R.string.cal_comma_pay), Utils.makeNumberFormat(0));
        mBinding.textCalCommaPay.setText(calComma);

        String feeCommaPay = String.format(getString(R.string.cal_comma_pay), Utils.makeNumberFormat(0));
        mBinding.textFeeCommaPay.setText(feeCommaPay);

        mBinding.btnSend.setOnClickListener(v->{
            Navigator.goSendCmcoin(this);
        });

        // Results arrive asynchronously through the observers registered in initObserve.
        requestGetQuote();
        requestUserInfo();

    }

    @Override
    protected void setUIEventListener() {

        // Lets the wallet address expand to three lines and hides the button once it has been
        // used.
        mBinding.btnMoreViewWallet.setOnClickListener(v->{
            v.setVisibility(View.GONE);
            mBinding.textWebWallet.setMaxLines(3);
        });

        mBinding.btnSend.setOnClickListener(v->{
            Navigator.goSendCmcoin(this);
        });

        mBinding.btnSubmit.setOnClickListener(v->{

            // Checks run in order: exchange availability, balance confirmation, a positive amount,
            // then a non-negative remainder.
            if(!mExchangeUse) {
                Toast.makeText(this, mExchangeToastMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            if("N".equals(mBalanceUseYn)) {
                Toast.makeText(this, mBalanceConfirmMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            // Re-reads the field rather than trusting the preview, because an empty or zero entry
            // must be rejected.
            long nTransCmcoin = Utils.getLongFromString(mBinding.editTransCmcoin.getText().toString());
            if(nTransCmcoin <= 0) {
                showAlertDialog(getString(R.string.please_insert_trans_cmcoin));
                return;
            }

            // Depends on the watcher having computed the remainder for the amount currently
            // entered.
            if(mRemainCommaPoint < 0) {
                showAlertDialog(getString(R.string.no_more_commapay));

            } else {
                // confirm popup

                CommaTwoButtonDialog confirmDialog = new CommaTwoButtonDialog(this, getString(R.string.exchange_cmcoin_dialog_title), getString(R.string.exchange_cmcoin_dialog_message), new CommaTwoButtonDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Only choice 0 continues; any other choice just closes the dialog.
                        if(which == 0) {

                            // Fingerprint authentication is used only when the user enabled it and
                            // the device is on API 23 or later; otherwise the password screen is
                            // used.
                            if(Preferences.getUseFingerPrintAuth()){

                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    // The result listener is installed before the biometric check
                                    // starts, so a success reaches it.
                                    setOnFingerPrintListener();
                                    initBiometric();
                                    checkBiometric();

                                }else{

                                    // The password screen returns through onActivityResult with
                                    // REQUEST_CODE_PASSWORD.
                                    PasswordInputActivity.startActivity(CMcoinExchangeActivity.this, 1, true, REQUEST_CODE_PASSWORD);
                                }

                            }else{
                                PasswordInputActivity.startActivity(CMcoinExchangeActivity.this, 1, true, REQUEST_CODE_PASSWORD);

                            }
                        }
                    }
                });


                confirmDialog.isHtml(true);
                confirmDialog.show();
            }
        });

        mBinding.textWebWallet.setOnClickListener(v->{
            // Copies the displayed wallet address to the clipboard.
            Utils.copyClipboard(this, mBinding.textWebWallet.getText().toString());
        });


    }

    final void setOnFingerPrintListener(){
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                // Only a successful fingerprint sends the request, using the amount in the field
                // at that moment; other results do nothing.
                if(result == FingerResult.SUCCESS) {
                    String transCmcoin = mBinding.editTransCmcoin.getText().toString();
                    requestTranslateCmCoin(transCmcoin);

                }
            }
        };
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the quote on each resume, so the balance and rates are current when the user
        // returns.
        requestGetQuote();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CODE_PASSWORD) {
            // A cancelled or failed password entry sends nothing.
            if(resultCode == RESULT_OK) {
                // SEND CMCOIN REQUEST
                String transCmcoin = mBinding.editTransCmcoin.getText().toString();
                requestTranslateCmCoin(transCmcoin);
            }
        }
    }

    private void initObserve(){
        mTokenViewModel = ViewModelProvider.obtainTokenViewModel(this);
        mTokenViewModel.getGetQuote().observe(this, new Observer<Resource<GetQuote>>() {
            @Override
            public void onChanged(Resource<GetQuote> resource) {

                if(resource == null) return;

                if(resource.status == Status.SUCCESS){

                    if(resource.data == null) return;

                    GetQuote data = resource.data;

                    // An empty minimum means no limit (0); a non-numeric value makes
                    // Integer.parseInt throw.
                    if(!TextUtils.isEmpty(data.translate_cm_coin_min)) {
                        mLimitMinExchagePoint = Integer.parseInt(data.translate_cm_coin_min);
                    } else {
                        mLimitMinExchagePoint = 0;
                    }

                    String guide1Text = String.format(getString(R.string.exchage_cmcoin_guide_message_1), mLimitMinExchagePoint);
                    mBinding.textGuide1.setText(guide1Text);

                    // 최소 교환 가능 금액에 대한 문구
                    String limit = String.format(getString(R.string.exchange_cmcoin_min_limit_text), mLimitMinExchagePoint);
                    mBinding.textExchangeMinLimit.setText(limit);

                    // This flag is compared without regard to case, while the balance flag below
                    // must be exactly "N".
                    if("N".equalsIgnoreCase(data.exchange_use_yn)) {
                        mExchangeUse = false;
                        mExchangeToastMessage = data.exchange_toast_message;
                    } else {
                        mExchangeUse = true;
                        mExchangeToastMessage = "";
                    }

                    mMyCommaPoint = Utils.getDoubleFromString(data.comma_point);
                    mOneCmCoinCommaPayQuote = Utils.getDoubleFromString(data.one_cmcoin_commapay_quote);
                    mOneCmCoinKrwQuote = Utils.getDoubleFromString(data.one_cmcoin_krw_quote);
                    mTranslateFeeRatio = Utils.getDoubleFromString(data.translate_fees_ratio);
                    mBalanceUseYn = data.balance_confirm_yn;
                    mBalanceConfirmMessage = data.balance_confirm_message;

                    mBinding.textRemainCommaPay.setText(Utils.makeNumberFormat(data.comma_point));

                    // While the balance is unconfirmed, a short message replaces the coin count
                    // and an in-progress label is shown.
                    if("N".equals(data.balance_confirm_yn)) {
                        mBinding.textRemainCmcoin.setText(data.balance_confirm_simple_message);
                        mBinding.textBalanceIng.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.textRemainCmcoin.setText(Utils.makeNumberFormat(data.cm_coin));
                        mBinding.textBalanceIng.setVisibility(View.GONE);
                    }

                    mBinding.textWebWallet.setText(data.wallet_addr);

                    double dCmCoin = Utils.getDoubleFromString(data.cm_coin);
                    // Coin holdings are valued in KRW by multiplying by the KRW rate; for example
                    // 3 coins at 1000 give 3000.
                    double rCmCoinKrw = dCmCoin * mOneCmCoinKrwQuote;

                    String sCmCoinKrw = Utils.makeNumberFormatDP8(rCmCoinKrw);
                    String krwCmcoinText = String.format(getString(R.string.krw_count), sCmCoinKrw);
                    mBinding.textCmcoinKrw.setText(krwCmcoinText);

                    // Shows the rate as one coin equal to the per-coin comma pay quote.
                    mBinding.editCommaPay.setText(String.valueOf(mOneCmCoinCommaPayQuote));
                    mBinding.textCmcomin.setText("1");

                    // add text watcher
                    mBinding.editTransCmcoin.addTextChangedListener(mTextWatcher);

                }else if(resource.status == Status.ERROR){
                    // Server errors are shown in a dialog; other statuses such as loading are
                    // ignored.
                    showAlertDialog(resource.message);
                }
            }
        });

        mTokenViewModel.getTranslateCmcoin().observe(this, new Observer<Resource<TranslateCmcoin>>() {
            @Override
            public void onChanged(Resource<TranslateCmcoin> resource) {
                if(resource == null) return;

                if(resource.status == Status.SUCCESS){


                    // The dialog cannot be cancelled, and any button closes the screen once the
                    // exchange has completed.
                    CommaDialog commaDialog = new CommaDialog(CMcoinExchangeActivity.this, getString(R.string.cmcoin_exchange) ,getString(R.string.exchange_cmcoin_complete_message), new CommaDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int which) {
                            finish();
                        }
                    });

                    commaDialog.isHtml(true);
                    commaDialog.setCancelable(false);
                    commaDialog.show();

                }else if(resource.status == Status.ERROR){
                    showAlertDialog(resource.message);
                }
            }
        });


        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                // Unlike the other observers, this one has no null check; on success it stores the
                // user and then checks whether the email popup should appear.
                if(resource.status == Status.SUCCESS){

                    Preferences.setLoginUserInfo(resource.data);
                    checkUserEmailPopup();

                }else if(resource.status == Status.ERROR){

                    showAlertDialog(resource.message);

                }
            }
        });
    }

    private void requestUserInfo() {
        // Triggers the user info request; the result is delivered to the observer registered in
        // initObserve.
        mUserViewModel.setUserInfoValue();
    }

    private void requestGetQuote() {
        mTokenViewModel.setGetQuoteValue();
    }

    private void requestTranslateCmCoin(String transCmCoin) {
        // Sends the raw field text as the amount; the outcome comes back to the translate
        // observer.
        mTokenViewModel.setTranslateCmcoinValue(transCmCoin);
    }




}
