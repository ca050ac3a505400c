/*
 * Lets the user send COMP to one friend: the friend's details come in as intent extras, the wallet
 * balance is fetched on every resume, and the amount field charges a 1% fee and enables the send
 * button only when amount plus fee is below that balance. Pressing send confirms with biometrics
 * or with PasswordInputActivity. On success either path calls transferCommaPay with the amount
 * read again from the field. A successful transfer opens or fetches the 1:1 thread with the
 * friend, goes to its chat screen with a sent-amount message and closes this screen.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityRemitFriendBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.network.request.TransferCommaPayRequest;
import com.landarel.comma.network.response.TransferCommaPayResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.NumberFormatTextWatcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemitFriendActivity extends BaseActivity<ActivityRemitFriendBinding> {
    /**
     * Request code used to match the PasswordInputActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE_PASSWORD = 1001;

    /**
     * Extra keys a caller puts in the launching intent; initView reads each one with an
     * empty-string default.
     */
    public static final String ARG_FRIEND_XID = "arg_friend_xid";
    public static final String ARG_FRIEND_PROFILE_IMG = "arg_friend_profile_img";
    public static final String ARG_FRIEND_USERNAME = "arg_friend_username";
    public static final String ARG_FRIEND_NATION = "arg_friend_nation";
    public static final String ARG_FRIEND_COMMA_CODE = "arg_friend_comma_code";
    public static final String ARG_FRIEND_EMAIL = "arg_friend_email";

    private String mFriendXid;
    private String mFriendImage;
    private String mFriendName;
    private String mFriendNation;
    private String mFriendCommaCode;
    private String mFriendEmail;

    /**
     * Wallet balance from the last successful loadWalletInfo. It stays 0 until that response
     * arrives, so any positive amount fails the send check until then.
     */
    private double mMyCommaPay;

    /**
     * Created in initObserve; requestUserInfo depends on it, so initObserve must run first.
     */
    private UserViewModel mUserViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remit_friend;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // Must come before requestUserInfo below, which calls into mUserViewModel; in the other
        // order that field would still be null.
        initObserve();

        // With no extras at all, the friend fields stay null rather than "", so the texts and flag
        // path below get "null".
        if(getIntent() != null && getIntent().getExtras() != null) {
            mFriendXid = getIntent().getExtras().getString(ARG_FRIEND_XID, "");
            mFriendImage = getIntent().getExtras().getString(ARG_FRIEND_PROFILE_IMG, "");
            mFriendName = getIntent().getExtras().getString(ARG_FRIEND_USERNAME, "");
            mFriendNation = getIntent().getExtras().getString(ARG_FRIEND_NATION, "");
            mFriendCommaCode = getIntent().getExtras().getString(ARG_FRIEND_COMMA_CODE, "");
            mFriendEmail = getIntent().getExtras().getString(ARG_FRIEND_EMAIL, "");
        }
        // The user-info result arrives through the observer set up in initObserve, not as a return
        // value.
        requestUserInfo();
        if (!TextUtils.isEmpty(mFriendImage)) {
            Glide.with(this)
                    .load(CommaConst.getProfileUrlPrefix() + mFriendImage)
                    .placeholder(R.drawable.icon_user)
                    .centerCrop()
                    .into(mBinding.imgThumb);
        } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, mBinding.imgThumb);
        }

        // Fills the to_you and c_code_format string resources with the friend's name and code.
        String value = String.format(getString(R.string.to_you), mFriendName);
        mBinding.textReceiver.setText(value);
        mBinding.textReceiverCCode.setText(String.format(getString(R.string.c_code_format), mFriendCommaCode));

        AssetManager am = getResources().getAssets();
        InputStream ims;
        try {
            // Flag images are assets named by the nation value, e.g. nation "KR" opens
            // "flag/KR.jpg". If no such asset exists, the IOException is caught and imgNation
            // keeps its layout image.
            ims = am.open("flag/"+mFriendNation+".jpg");
            Drawable d = Drawable.createFromStream(ims, null);
            mBinding.imgNation.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setUIEventListener() {
        // Listeners run in the order added, so the number-format watcher handles each edit before
        // the fee watcher below.
        mBinding.editExchangeAmount.addTextChangedListener(new NumberFormatTextWatcher(mBinding.editExchangeAmount));
        // Recomputes fee and send-button state on every edit. It runs only on edits, so a balance
        // that loads later is not checked until the next change.
        mBinding.editExchangeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips the display formatting before parsing, e.g. "1,500" becomes "1500".
                String removeFormat = Utils.deleteNumberFormat(s.toString());
                double inputCommaPay = 0.0;
                double fee = 0.0;
                try {
                    inputCommaPay = Double.parseDouble(removeFormat);
                    // Fee is 1% of the amount: 1500 gives a fee of 15.
                    fee = inputCommaPay * 0.01;
                } catch (NumberFormatException e) {
                    // Resetting the text re-enters this watcher with "0", which parses to 0 and
                    // disables the button.
                    mBinding.editExchangeAmount.setText("0");
                }

                // Strict comparison: with 1500 entered (fee 15), a balance of 1515 disables and
                // 1516 enables. A zero amount always disables.
                if(inputCommaPay != 0 && inputCommaPay + fee < mMyCommaPay) {
                    enableSendButton();
                } else {
                    disableSendButton();
                }

                // Shows the fee with the six-decimal format, including 0 when parsing failed.
                String feeString = Utils.makeNumberFormatDP6(fee);
                mBinding.fee.setText(feeString);
            }
        });

        mBinding.btnSend.setOnClickListener(v -> {
            // Biometrics are used only when the preference is on and the device is API 23 or
            // newer; otherwise the password screen answers through onActivityResult.
            if (Preferences.getUseFingerPrintAuth()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The listener must be set before the check starts so the result has somewhere
                    // to go.
                    setOnFingerPrintListener();
                    // init biometric
                    initBiometric();
                    // biometric check
                    checkBiometric();
                } else {
                    PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
                }
            } else {
                PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after the password screen closes, so the balance is
        // refreshed each time.
        loadWalletInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed password with this request code leads to a transfer; a cancel does
        // nothing.
        if (requestCode == REQUEST_CODE_PASSWORD && resultCode == RESULT_OK) {
            // The amount is read again from the field, not kept from the button press.
            double inputCommaPay = getInputCommaPay();
            if (inputCommaPay != 0) {
                transferCommaPay(inputCommaPay, mFriendEmail, mFriendXid);
            } else {
                disableSendButton();
            }
        }
    }

    private void setOnFingerPrintListener() {
        // Sets the listener field that the base class's biometric check reports to.
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                // Any result other than SUCCESS leaves the screen as it is, with no transfer.
                if (result == FingerResult.SUCCESS) {
                    double inputCommaPay = getInputCommaPay();
                    if (inputCommaPay != 0) {
                        transferCommaPay(inputCommaPay, mFriendEmail, mFriendXid);
                    } else {
                        disableSendButton();
                    }
                }
            }
        };
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(final Resource<User> data) {
                // SUCCESS saves the user to Preferences, which requestDirectThread later reads for
                // the sender's xid. ERROR shows the message; other statuses are ignored.
                if (data.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(data.data);

                    checkUserEmailPopup();
                } else if (data.status == Status.ERROR) {
                    showAlertDialog(data.message);
                }
            }
        });
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }


    private void loadWalletInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if (response.isSuccessful()) {
                    WalletAssetResponse model = response.body();
                    // Keeps the balance for the send-button check and shows it with the default
                    // locale's number format.
                    mMyCommaPay = model.getComp();
                    mBinding.textCommaPay.setText(String.format(Locale.getDefault(), getString(R.string.remain_comp), mMyCommaPay));
                } else {
                    // Server error: shows the message parsed from the error body; the balance
                    // keeps its last value.
                    Toast.makeText(RemitFriendActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {
                Toast.makeText(RemitFriendActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void transferCommaPay(final double inputCommaPay, final String friendEmail, final String friendXid) {
        // The request carries the amount without the fee; the recipient is named by both email and
        // xid.
        WalletQuery.transferCommaPay(new TransferCommaPayRequest(inputCommaPay, friendEmail, friendXid), new Callback<TransferCommaPayResponse>() {
            @Override
            public void onResponse(Call<TransferCommaPayResponse> call, Response<TransferCommaPayResponse> response) {
                // The chat step runs only after a successful transfer. If that step fails, the
                // transfer has still been made.
                if (response.isSuccessful()) {
                    Toast.makeText(RemitFriendActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                    // move to DirectThread
                    requestDirectThread(friendXid, inputCommaPay);
                } else {
                    // On a server or network error the screen stays open so the user can retry.
                    Toast.makeText(RemitFriendActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TransferCommaPayResponse> call, Throwable t) {
                Toast.makeText(RemitFriendActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private double getInputCommaPay() {
        String commaPay = mBinding.editExchangeAmount.getText().toString();
        // An empty field counts as "0" so parsing gives 0 rather than throwing.
        if(TextUtils.isEmpty(commaPay)) {
            commaPay = "0";
        }
        // Only commas are removed, e.g. "1,234.5" gives 1234.5; text that still will not parse
        // returns 0.
        commaPay = commaPay.replaceAll(",", "");

        double inputCommaPay = 0.0;
        try {
            inputCommaPay = Double.valueOf(commaPay);
        } catch (NumberFormatException e) {
        }
        return inputCommaPay;
    }

    private void disableSendButton() {
        // Disabled look and state go together, so the button never looks active while ignoring
        // taps.
        mBinding.btnSend.setBackgroundColor(ContextCompat.getColor(RemitFriendActivity.this, R.color.disabled_button_background));
        mBinding.btnSend.setTextColor(ContextCompat.getColor(RemitFriendActivity.this, R.color.disabled_text_color));
        mBinding.btnSend.setEnabled(false);
    }

    private void enableSendButton() {
        mBinding.btnSend.setBackgroundColor(ContextCompat.getColor(RemitFriendActivity.this, R.color.comma_primary_color));
        mBinding.btnSend.setTextColor(ContextCompat.getColor(RemitFriendActivity.this, R.color.color_link_white));
        mBinding.btnSend.setEnabled(true);
    }

    /**
     * 코마페이 전송 후 1:1 쓰레드를 Display 한다.
     * @param friendXid
     */
    private void requestDirectThread(String friendXid, final double inputCommaPay) {
        // Sender xid comes from the user saved to Preferences by the user-info observer.
        String xid = Preferences.getLoginUserInfo().user_xid;
        ThreadsDirectApi api = new ThreadsDirectApi(this, xid, friendXid, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData data) {
                // Chat title is derived from the thread members as seen by the logged-in user.
                String title = ChatManager.getChatting1To1Name(data.getThreadKey(), data.getMembers(), Preferences.getLoginUserInfo().user_xid);

                //방정보 보관.
                ChatManager.getInstance().setSelectThreadData(data);
                // The message passed to the chat screen is the amount followed by " COMP" and a
                // fixed Korean suffix, e.g. "1500.0 COMP…".
                Navigator.goChattingDetail(RemitFriendActivity.this, data.getThreadKey(), title, false, inputCommaPay + " COMP" + "를 보냈습니다.");

                // Closing here means Back from the chat does not return to the remit screen.
                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable exception) {
                // Only a generic toast is shown; the screen stays open after the completed
                // transfer.
                Toast.makeText(RemitFriendActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
