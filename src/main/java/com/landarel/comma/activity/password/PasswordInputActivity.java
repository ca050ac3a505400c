/*
 * A six-digit PIN entry screen with a keypad whose digit layout is shuffled, run in one of three
 * modes taken from the launching intent: setting a new PIN (enter, then confirm), verifying the
 * PIN before a payment, or verifying the current PIN before changing it. Digit taps fill
 * mInputPassword through inputPassword, and once all six slots are full a delayed task acts on the
 * current mode by sending a request through UserViewModel. The observers registered in initObserve
 * handle the results: they move a verified change into setting mode, or finish with RESULT_OK or
 * RESULT_CANCELED. mType, mSettingMode and the stored entries are shared state that both the input
 * task and the observers change.
 */
package com.landarel.comma.activity.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.GetUserAuthPwdData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityPasswordInputBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Sha256Util;

public class PasswordInputActivity extends BaseActivity<ActivityPasswordInputBinding> {
    public static final String ARG_IS_PAY = "arg_is_pay";
    public static final String ARG_TYPE = "arg_type";
    public static final int TYPE_PASSWORD_CHANGE = 2;
    public static final int TYPE_PASSWORD_PAY = 1;
    public static final int TYPE_PASSWORD_SETTING = 0;
    /**
     * Milliseconds between the sixth digit and acting on the entry, so the last filled dot is
     * shown before the screen reacts.
     */
    private static final int DELAY_INTERVAL = 300;
    /**
     * Size of the keypad shuffle: ten keys, one per digit 0 to 9.
     */
    private static final int NUMBER_LIMIT = 10;
    private static final int PASSWORD_COUNT = 6;
    /**
     * Index of the last filled slot in mInputPassword, -1 when nothing is entered; it moves
     * between -1 and PASSWORD_COUNT - 1.
     */
    private int mInputIndex = -1;
    /**
     * One slot per PIN digit, where -1 marks an empty slot; checkInputVaildation treats the entry
     * as complete only when no slot holds -1.
     */
    private int[] mInputPassword = new int[]{-1, -1, -1, -1, -1, -1};
    private UserViewModel mUserViewModel;
    /**
     * Can change while the screen is open: it becomes TYPE_PASSWORD_SETTING when the server
     * reports no stored PIN, or after the current PIN is verified in change mode.
     */
    private int mType;
    private SettingMode mSettingMode = SettingMode.FIRST;
    private String mFirstPassword = "";
    private String mConfirmPassword = "";
    private boolean mSettingValidation = false;
    private boolean mIsPay = false;
    /**
     * Set by initializeUIComponent for TYPE_PASSWORD_CHANGE and never cleared, so after mType
     * becomes TYPE_PASSWORD_SETTING the guide texts still use the change variants.
     */
    private boolean mIsChangePassword = false;
    
    public PasswordInputActivity() {
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; id is the request code
     * returned with the result.
     */
    public static void startActivity(Context mContext, int type, boolean isPay, int id) {
        Intent intent = new Intent(mContext, PasswordInputActivity.class);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra(ARG_IS_PAY, isPay);
        ((Activity) mContext).startActivityForResult(intent, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_input;
    }

    @Override
    protected void initView() {
        // finish() does not return from this method, so with a missing type the setup below still
        // runs before the screen closes.
        mType = getIntent().getExtras().getInt(ARG_TYPE, -1);
        mIsPay = getIntent().getExtras().getBoolean(ARG_IS_PAY, false);
        if (mType == -1) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        // initObserve must run first because it assigns mUserViewModel, which
        // requestGetUserAuthPwd uses.
        initObserve();
        initializeUIComponent();
        refreshNumberKey();

        if (mType == TYPE_PASSWORD_PAY) {
            requestGetUserAuthPwd();
        }
        checkUserEmailPopup();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnClose.setOnClickListener(view -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        mBinding.btnRear.setOnClickListener(view -> {
            refreshNumberKey();
        });

        // Backspace does nothing when no digit is entered.
        mBinding.btnBackPress.setOnClickListener(view -> {
            if (mInputIndex == -1) {
            } else {
                deletePassword();
            }
        });

        // Each key reports the digit currently written on its label by refreshNumberKey, not a
        // digit fixed to the button.
        mBinding.btn1.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn2.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn3.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn4.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn5.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn6.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn7.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn8.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn9.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });
        mBinding.btn0.setOnClickListener(view -> {
            inputPassword(Integer.parseInt(((TextView) view).getText().toString()));
        });

        // Opens AssetsPasswordSettingActivity and closes this screen as cancelled.
        mBinding.btnForgetPassword.setOnClickListener(view -> {
            Intent intent = new Intent(this, AssetsPasswordSettingActivity.class);
            startActivity(intent);
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }

    /**
     * Sets the guide text and the visibility of the forgot-password button for the current mType;
     * it runs again after each mode switch, and it must run once for TYPE_PASSWORD_CHANGE so that
     * mIsChangePassword is set before setting mode reads it.
     */
    @Override
    protected void initializeUIComponent() {
        String information;
        if (mType == TYPE_PASSWORD_SETTING) {
            if (mIsChangePassword) {
                information = getString(R.string.password_input_guide_change_1);
                mBinding.textMessage.setText(information);
                mBinding.btnForgetPassword.setVisibility(View.GONE);
            } else {
                information = getString(R.string.password_input_guide_1);
                mBinding.textMessage.setText(information);
                mBinding.btnForgetPassword.setVisibility(View.GONE);
            }
        } else if (mType == TYPE_PASSWORD_PAY) {
            information = getString(R.string.password_input_guide_0);
            mBinding.textMessage.setText(information);
            mBinding.btnForgetPassword.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_PASSWORD_CHANGE) {
            information = getString(R.string.password_input_guide_0);
            mBinding.textMessage.setText(information);
            mBinding.btnForgetPassword.setVisibility(View.VISIBLE);
            mIsChangePassword = true;
        }
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getGetUserAuthPwd().observe(this, new Observer<Resource<GetUserAuthPwdData>>() {
            @Override
            public void onChanged(Resource<GetUserAuthPwdData> resource) {
                if (resource.status == Status.SUCCESS) {
                    // When the stored-PIN flag is "N", a payment check turns into setting a new
                    // PIN, starting at the first entry.
                    if ("N".equals(resource.data.user_auth_pwd_yn)) {
                        PasswordInputActivity.this.mType = 0;
                        PasswordInputActivity.this.mSettingMode = SettingMode.FIRST;
                        PasswordInputActivity.this.initializeUIComponent();
                    }
                } else if (resource.status == Status.ERROR) {
                    // Any lookup error shows the message and closes the screen as cancelled when
                    // the dialog button is pressed.
                    showAlertDialog(resource.message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            PasswordInputActivity.this.setResult(Activity.RESULT_CANCELED);
                            PasswordInputActivity.this.finish();
                        }
                    }, true);

                }
            }
        });

        mUserViewModel.getCheckAuthPwd().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // A verified PIN ends a payment check with RESULT_OK; in change mode it clears the
                // setting state and switches to type 0, so the next six digits start a new PIN.
                if (voidResource.status == Status.SUCCESS) {
                    // NOTE: 2. 비밀번호 인증
                    if (PasswordInputActivity.this.mType == TYPE_PASSWORD_PAY) {
                        PasswordInputActivity.this.setResult(Activity.RESULT_OK);
                        PasswordInputActivity.this.finish();

                    } else if (PasswordInputActivity.this.mType == TYPE_PASSWORD_CHANGE) {
                        PasswordInputActivity.this.mFirstPassword = "";
                        PasswordInputActivity.this.mConfirmPassword = "";
                        PasswordInputActivity.this.mSettingValidation = false;
                        PasswordInputActivity.this.mSettingMode = SettingMode.FIRST;
                        PasswordInputActivity.this.mType = 0;
                        PasswordInputActivity.this.initializeUIComponent();
                    }

                } else if (voidResource.status == Status.ERROR) {
                    // On a failed check mType stays as it was, so the next entry is verified
                    // again.
                    PasswordInputActivity.this.mFirstPassword = "";
                    PasswordInputActivity.this.mConfirmPassword = "";
                    PasswordInputActivity.this.mSettingValidation = false;
                    PasswordInputActivity.this.mSettingMode = SettingMode.FIRST;
                    showAlertDialog(voidResource.message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Error code 1010 sends the user to AssetsPasswordSettingActivity and
                            // cancels this screen; any other error only restores the guide text
                            // for another try.
                            if (voidResource.code == 1010) {
                                Intent intent = new Intent(PasswordInputActivity.this, AssetsPasswordSettingActivity.class);
                                PasswordInputActivity.this.startActivity(intent);
                                PasswordInputActivity.this.setResult(Activity.RESULT_CANCELED);
                                PasswordInputActivity.this.finish();
                            }else{
                                PasswordInputActivity.this.initializeUIComponent();
                            }
                        }
                    }, true);
                }
            }
        });

        mUserViewModel.getEditUserAuthPwd().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // Saving the new PIN ends the screen with RESULT_OK; a save error shows the
                // message and ends it as cancelled.
                if (resource.status == Status.SUCCESS) {
                    PasswordInputActivity.this.mFirstPassword = "";
                    PasswordInputActivity.this.mConfirmPassword = "";
                    PasswordInputActivity.this.mSettingValidation = false;
                    PasswordInputActivity.this.mSettingMode = SettingMode.FIRST;

                    // NOTE: 3. 비밀번호 설정
                    PasswordInputActivity.this.setResult(Activity.RESULT_OK);
                    PasswordInputActivity.this.finish();
                } else if (resource.status == Status.ERROR) {
                    PasswordInputActivity.this.mFirstPassword = "";
                    PasswordInputActivity.this.mConfirmPassword = "";
                    PasswordInputActivity.this.mSettingValidation = false;
                    PasswordInputActivity.this.mSettingMode = SettingMode.FIRST;
                    showAlertDialog(resource.message, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            PasswordInputActivity.this.setResult(Activity.RESULT_CANCELED);
                            PasswordInputActivity.this.finish();
                        }
                    }, true);
                }
            }
        });
    }

    private void requestGetUserAuthPwd() {
        mUserViewModel.setGetUserAuthPwdValue();
    }

    /**
     * The entry is hashed with Sha256Util before it is sent; if hashing throws, the stack trace is
     * printed and no request is made, so no observer fires and the screen waits with the input
     * already cleared.
     */
    private void requestCheckUserPwd(String authPwd) {
        try {
            mUserViewModel.setCheckAuthPwd(Sha256Util.encoding(authPwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestEditUserAuthPwd(String authPwd) {
        mUserViewModel.setEditUserAuthPwd(authPwd);
    }

    // Returns the numbers 0..digit-1 in shuffled order for the keypad
    private int[] getRandomNumberArray(int digit) {
        int[] randomNums = new int[digit];

        int[] numArr = new int[digit];
        for (int i = 0; i < digit; i++) {
            numArr[i] = i;
        }

        // Each pass picks a random index among the first lastIdx unused values, takes that value,
        // then moves the last unused value into the gap, so each number appears exactly once.
        // Example with digit 3: numArr [0,1,2], n=1 gives 1, numArr becomes [0,2,2] with lastIdx
        // 2, then n=0 gives 0, numArr becomes [2,2,2] with lastIdx 1, and the last pick gives 2,
        // so the result is [1,0,2].
        int lastIdx = digit;
        for (int i = 0; i < digit; i++) {
            int n = (int) (Math.random() * lastIdx);

            randomNums[i] = numArr[n];
            lastIdx--;
            numArr[n] = numArr[lastIdx];
        }

        return randomNums;
    }

    private void refreshNumberKey() {
        int[] randomNumArray = getRandomNumberArray(NUMBER_LIMIT);

        if (randomNumArray == null) {
            return;
        } else {
            // The ten keys take the shuffled values in order, so btn1 shows position 0 and btn0
            // shows position 9; the button names do not match their labels.
            mBinding.btn1.setText(String.valueOf(randomNumArray[0]));
            mBinding.btn2.setText(String.valueOf(randomNumArray[1]));
            mBinding.btn3.setText(String.valueOf(randomNumArray[2]));
            mBinding.btn4.setText(String.valueOf(randomNumArray[3]));
            mBinding.btn5.setText(String.valueOf(randomNumArray[4]));
            mBinding.btn6.setText(String.valueOf(randomNumArray[5]));
            mBinding.btn7.setText(String.valueOf(randomNumArray[6]));
            mBinding.btn8.setText(String.valueOf(randomNumArray[7]));
            mBinding.btn9.setText(String.valueOf(randomNumArray[8]));
            mBinding.btn0.setText(String.valueOf(randomNumArray[9]));
        }
    }

    /**
     * Digits after the sixth are ignored, but every tap made while the entry is full still posts
     * another delayed task. The task checks again because backspace can empty a slot during the
     * delay, and because a second task posted by extra taps finds the slots already cleared by the
     * first one and returns.
     */
    private void inputPassword(int number) {
        if (mInputIndex < (PASSWORD_COUNT - 1)) {
            mInputIndex++;

            mInputPassword[mInputIndex] = number;
            updateInputNumberUI(mInputIndex, true);
        }

        if (checkInputVaildation()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkInputVaildation()) {
                        return;
                    }
                    if (mType == TYPE_PASSWORD_SETTING) {
                        if (mSettingMode == SettingMode.FIRST) {
                            // In setting mode the first entry is kept, the text changes to the
                            // confirm prompt, and the keypad is shuffled again before the second
                            // entry.
                            mFirstPassword = getInputPassword(mInputPassword);

                            String information;
                            if (mIsChangePassword) {
                                information = getString(R.string.password_input_guide_change_2);
                                mBinding.textMessage.setText(information);
                                mBinding.btnForgetPassword.setVisibility(View.GONE);
                            } else {
                                information = getString(R.string.password_input_guide_2);
                                mBinding.textMessage.setText(information);
                                mBinding.btnForgetPassword.setVisibility(View.GONE);
                            }

                            mSettingMode = SettingMode.CONFIRM;
                            refreshNumberKey();

                        } else if (mSettingMode == SettingMode.CONFIRM) {
                            mConfirmPassword = getInputPassword(mInputPassword);

                            // A mismatch clears only the confirm entry and stays in CONFIRM, so
                            // the user re-enters the confirmation against the same first entry; a
                            // match sends the PIN to be saved.
                            if (mConfirmPassword.equals(mFirstPassword)) {
                                mSettingValidation = true;
                            } else {
                                mSettingValidation = false;
                            }

                            if (!mSettingValidation) {
                                mConfirmPassword = "";
                                Toast.makeText(PasswordInputActivity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
                                shakeAnimation(mBinding.layoutInputNumber);
                            } else {
                                PasswordInputActivity.this.requestEditUserAuthPwd(mConfirmPassword);
                            }
                        }

                    } else if (mType == TYPE_PASSWORD_PAY) {
                        // 1. 비밀번호 입력
                        mFirstPassword = getInputPassword(mInputPassword);
                        requestCheckUserPwd(mFirstPassword);

                    } else if (mType == TYPE_PASSWORD_CHANGE) {
                        mFirstPassword = getInputPassword(mInputPassword);
                        requestCheckUserPwd(mFirstPassword);
                    }

                    // The slots and dots are cleared after every branch, even while a request is
                    // still pending.
                    initInputPassword();
                }
            }, DELAY_INTERVAL);
        }
    }

    /**
     * Removes the most recent digit and its dot; with nothing entered it does nothing.
     */
    private void deletePassword() {
        if (mInputIndex != -1) {
            mInputPassword[mInputIndex] = -1;
            updateInputNumberUI(mInputIndex, false);
            mInputIndex--;
        }
    }

    /**
     * Maps a slot index to its dot view, selected when filled; an index outside 0 to 5 changes
     * nothing.
     */
    private void updateInputNumberUI(int index, boolean value) {
        switch (index) {
            case 0:
                mBinding.ivPass0.setSelected(value);
                break;

            case 1:
                mBinding.ivPass1.setSelected(value);
                break;

            case 2:
                mBinding.ivPass2.setSelected(value);
                break;

            case 3:
                mBinding.ivPass3.setSelected(value);
                break;

            case 4:
                mBinding.ivPass4.setSelected(value);
                break;

            case 5:
                mBinding.ivPass5.setSelected(value);
                break;

            default:
                break;
        }
    }

    /**
     * Plays R.anim.shake on the given view as feedback when the two entries do not match.
     */
    private void shakeAnimation(View v) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        v.startAnimation(shake);
    }

    /**
     * True only when all six slots hold a digit.
     */
    private boolean checkInputVaildation() {
        for (int i = 0; i < mInputPassword.length; i++) {
            if (mInputPassword[i] == -1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Resets the index to -1 and empties all six slots and dots, ready for a new entry.
     */
    private void initInputPassword() {
        mInputIndex = -1;
        for (int i = 0; i < PASSWORD_COUNT; i++) {
            updateInputNumberUI(i, false);
            mInputPassword[i] = -1;
        }
    }

    /**
     * Joins the slots into one string, one character each because slots hold 0 to 9; for example
     * {4,0,7,1,1,9} gives "407119".
     */
    private String getInputPassword(int[] arr) {
        String ret = "";
        for (int i = 0; i < arr.length; i++) {
            ret += String.valueOf(arr[i]);
        }
        return ret;
    }

    /**
     * FIRST and CONFIRM are the two entry steps of setting mode that inputPassword moves between.
     */
    private enum SettingMode {
        FIRST,
        CONFIRM,
        CHECK
    }
}
