/*
 * Shows a form for setting a payment password, checks the password on every edit and sends it to
 * the server to create a wallet. The password watcher checks three rules (length, a digit, a
 * listed special character) and colours one hint per rule green or red. It stores whether all
 * three pass in mIsPwdConditionGranted, which the confirm-field watcher reads later. The confirm
 * button is enabled only when the rules pass and both fields match, so both watchers have to keep
 * that flag and the button state in step.
 */
package com.landarel.comma.activity.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityPayPasswordBinding;
import com.landarel.comma.network.request.CreateWalletRequest;
import com.landarel.comma.network.response.BaseResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPasswordActivity extends BaseActivity<ActivityPayPasswordBinding> {
    /**
     * True only while the current password text passes the length, digit and special-character
     * checks; set by the password watcher and read by the confirm watcher.
     */
    private boolean mIsPwdConditionGranted = false;

    private static final int PWD_MAX_LENGTH = 20;
    private static final int PWD_MIN_LENGTH = 8;
    /**
     * Only these thirteen symbols count as special, so a password whose only symbol is, for
     * example, '_' or '+' fails the special-character rule.
     */
    private static final char[] SPECIAL_CHARACTERS = {'~', '`', '!', '@', '#', '$', '%', '^', '&', '*', '(', ')', '-'};

    private int mRedColor;
    private int mGreenColor;

    @Override
    protected void initView() {
        // Colours are resolved once here so the watchers can reuse them on every keystroke.
        mRedColor = getResources().getColor(R.color.password_invalid);
        mGreenColor = getResources().getColor(R.color.password_valid);

        mBinding.email.setText(Preferences.getLoginUserInfo().user_email);

        initObserve();
    }

    private void initObserve() {
    }

    @Override
    protected void setUIEventListener() {
        mBinding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the match from this side too, so editing the password after the
                // confirmation was typed can show or hide the mismatch notice.
                boolean isPwdConfirmMatched = s.toString().equals(mBinding.passwordConfirmEdit.getText().toString());
                boolean isLengthCondition = isLengthValid(s.toString());
                boolean isNumberContain = isContainNumber(s.toString());
                boolean isSpecialContain = isContainSpecialChar(s.toString());

                mBinding.lengthLimit.setTextColor(isLengthCondition ? mGreenColor : mRedColor);
                mBinding.numberCharLimit.setTextColor(isNumberContain ? mGreenColor : mRedColor);
                mBinding.specialCharLimit.setTextColor(isSpecialContain ? mGreenColor : mRedColor);
                mBinding.notMatchedPassword.setVisibility(isPwdConfirmMatched ? View.GONE : View.VISIBLE);

                // The flag is updated even when the fields differ, so the confirm watcher can
                // later enable the button as soon as the confirmation catches up.
                if (isLengthCondition && isNumberContain && isSpecialContain) {
                    mIsPwdConditionGranted = true;
                    if (isPwdConfirmMatched) {
                        enableConfirmButton();
                    } else {
                        disableConfirmButton();
                    }
                } else {
                    mIsPwdConditionGranted = false;
                    disableConfirmButton();
                }

            }
        });

        mBinding.passwordConfirmEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the match is checked here; the password rules come from the flag set by the
                // other watcher.
                boolean isPwdConfirmMatched = s.toString().equals(mBinding.passwordEdit.getText().toString());
                mBinding.notMatchedPassword.setVisibility(isPwdConfirmMatched ? View.GONE : View.VISIBLE);

                if (mIsPwdConditionGranted && isPwdConfirmMatched) {
                    enableConfirmButton();
                } else {
                    disableConfirmButton();
                }
            }
        });

        mBinding.btnConfirm.setOnClickListener(view -> {
            // Sends both raw strings, the confirmation included, in the wallet creation request.
            requestCheckPwd(mBinding.passwordEdit.getText().toString(), mBinding.passwordConfirmEdit.getText().toString());
        });

        mBinding.container.setOnClickListener(view -> {
            Utils.hideKeyboard(PayPasswordActivity.this);
        });
    }

    private boolean isLengthValid(String pwd) {
        boolean isValid;
        // Bounds are inclusive, so lengths 8 through 20 pass; for example "abc12345" (8 chars)
        // passes and a 21-character string fails.
        if (pwd.length() < PWD_MIN_LENGTH || pwd.length() > PWD_MAX_LENGTH) {
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    private boolean isContainNumber(String pwd) {
        boolean isContain = false;
        char[] chars = pwd.toCharArray();
        for (char c : chars) {
            if (Character.isDigit(c)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    private boolean isContainSpecialChar(String pwd) {
        boolean isContain = false;

        // The label lets the inner match break out of both loops at the first special character
        // found.
        loop:
        for (char c : pwd.toCharArray()) {
            for (char specialChar : SPECIAL_CHARACTERS) {
                if (c == specialChar) {
                    isContain = true;
                    break loop;
                }
            }
        }
        return isContain;
    }

    private void requestCheckPwd(String pwd, String pwdConfirm) {
        try {
            WalletQuery.createWallet(new CreateWalletRequest(pwd, pwdConfirm), new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response closes the screen and returns to the previous
                        // activity.
                        finish();
                    } else {
                        // A non-2xx response is parsed into a BaseResponse so the server's error
                        // message can be shown in a toast.
                        BaseResponse errorResponse = WalletQuery.parseError(response);
                        Toast.makeText(PayPasswordActivity.this, errorResponse.error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Reached when the request could not be completed, for example with no
                    // network; a generic message is shown.
                    Toast.makeText(getBaseContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The greyed colours and setEnabled(false) are applied together, so how the button looks
     * always matches whether it can be clicked.
     */
    private void disableConfirmButton() {
        mBinding.btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.disabled_button_background));
        mBinding.btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.disabled_text_color));
        mBinding.btnConfirm.setEnabled(false);
    }

    private void enableConfirmButton() {
        mBinding.btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.comma_primary_color));
        mBinding.btnConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_link_white));
        mBinding.btnConfirm.setEnabled(true);
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_password;
    }
}
