/*
 * Presents a four-digit PIN keypad with shuffled digit labels and runs one of three flows chosen
 * by the ARG_TYPE extra. The first flow sets a new PIN, which must be entered twice to match. The
 * second checks the entered PIN against the one kept in Preferences. The third checks the current
 * PIN and then switches into the setting flow to replace it. Key presses fill mInputPassword
 * through mInputIndex; once all four slots hold digits, a delayed task reads mType and
 * mSettingMode to choose the next step, then clears the entry, and callers learn the outcome
 * through RESULT_OK or RESULT_CANCELED.
 */
package com.landarel.comma.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityAppPasswordBinding;
import com.landarel.comma.utils.Preferences;

public class AppPasswordActivity extends BaseActivity<ActivityAppPasswordBinding> {

    public static final String ARG_TYPE = "arg_type";
    public static final String ARG_IS_PAY = "arg_is_pay";
    /**
     * Number of digit slots; it must match the length of mInputPassword and the four indicator
     * views handled in updateInputNumberUI.
     */
    private static final int PASSWORD_COUNT = 4;
    public static final int TYPE_PASSWORD_SETTING = 0;
    public static final int TYPE_PASSWORD_PAY = 1;
    public static final int TYPE_PASSWORD_CHANGE = 2;

    /**
     * Count of keypad keys; the shuffled array fills btn1 through btn0 in order, so it must stay
     * 10.
     */
    private static final int NUMBER_LIMIT = 10;
    /**
     * Delay in milliseconds before a completed four-digit entry is checked, so the last indicator
     * shows as filled first.
     */
    private static final int DELAY_INTERVAL = 300;

    private int mType;
    /**
     * Index of the last filled slot, -1 when nothing is entered; it ranges from -1 to
     * PASSWORD_COUNT - 1.
     */
    private int mInputIndex = -1;
    /**
     * Entered digits by slot, with -1 marking an empty slot; checkInputVaildation treats the entry
     * as complete only when no -1 remains.
     */
    private int[] mInputPassword = {-1, -1, -1, -1};

    /**
     * Steps of the setting flow; only FIRST and CONFIRM are acted on, and only while mType is
     * TYPE_PASSWORD_SETTING.
     */
    private enum SettingMode {
        FIRST,
        CONFIRM,
        CHECK,
    }

    private SettingMode mSettingMode = SettingMode.FIRST;
    private String mFirstPassword = "";
    private String mConfirmPassword = "";
    private boolean mSettingValidation = false;

    /**
     * Set once the change flow starts and never cleared, so the setting flow that follows keeps
     * using the change-specific prompt strings.
     */
    private boolean mIsChangePassword = false;

    /**
     * Launches for a result; the context must be an Activity because it is cast to one for
     * startActivityForResult.
     */
    public static void startActivity(Context context, int type, int requestCode) {
        Intent intent = new Intent(context, AppPasswordActivity.class);
        intent.putExtra(ARG_TYPE, type);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Launches without a result, so the RESULT_OK or RESULT_CANCELED set by this screen is not
     * delivered back.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AppPasswordActivity.class);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        // A missing type extra falls back to -1, which cancels and closes the screen.
        mType = getIntent().getExtras().getInt(ARG_TYPE, -1);
        if (mType == -1) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

        initializeUIComponent();
        // Shuffles the keypad once at start; it is shuffled again by the rear key and before the
        // confirmation entry.
        refreshNumberKey();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnClose.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        // Reshuffles the digit labels without clearing digits already entered.
        mBinding.btnRear.setOnClickListener(v -> refreshNumberKey());

        mBinding.btnBackPress.setOnClickListener(v -> {
            if (mInputIndex != -1) {
                deletePassword();
            }
        });

        // Each key sends the digit printed on it, not its position, so after a shuffle btn1 may
        // enter 7; the label must always parse as an integer.
        mBinding.btn1.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn2.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn3.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn4.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn5.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn6.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn7.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn8.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn9.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
        mBinding.btn0.setOnClickListener(v -> inputPassword(Integer.parseInt(((TextView) v).getText().toString())));
    }

    /**
     * Sets the prompt and close-button visibility for the current mType and touches no entry
     * state; it runs again when the change flow moves into setting and after a wrong PIN in the
     * change flow.
     */
    @Override
    protected void initializeUIComponent() {

        if (mType == TYPE_PASSWORD_SETTING) {
            if(mIsChangePassword) {
                String message = getString(R.string.app_lock_change_pass1);
                mBinding.textMessage.setText(message);
            } else {
                String message = getString(R.string.app_lock_init_pass1);
                mBinding.textMessage.setText(message);
            }
            mBinding.btnClose.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_PASSWORD_PAY) {
            String message = getString(R.string.app_lock_input_pass);
            mBinding.textMessage.setText(message);
            // The close button is hidden in the check flow, leaving a correct PIN, a successful
            // fingerprint or the back key as the ways out.
            mBinding.btnClose.setVisibility(View.INVISIBLE);

            // Fingerprint unlock is offered only when enabled in Preferences on API 23 or later,
            // and the result listener is assigned before the biometric calls.
            if(Preferences.getAppLockUseFinger() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setOnFingerPrintListener();
                initBiometric();
                checkBiometric();
            }
        } else if(mType == TYPE_PASSWORD_CHANGE) {
            String message = getString(R.string.app_lock_input_pass);
            mBinding.textMessage.setText(message);
            // Marks the change flow so that later prompts in the setting flow use the change
            // wording.
            mIsChangePassword = true;
            mBinding.btnClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a SUCCESS result finishes with RESULT_OK; any other result leaves the keypad open for
     * PIN entry.
     */
    private void setOnFingerPrintListener() {
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                if(result == FingerResult.SUCCESS) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        };
    }

    private void checkSetPassword() {
        if(TextUtils.isEmpty(Preferences.getAppLockPassword())) {
            mType = TYPE_PASSWORD_SETTING;
            mSettingMode = SettingMode.FIRST;
            initializeUIComponent();
        }
    }

    /**
     * True only when the entry exactly equals the stored string, e.g. "3071" against "3071".
     */
    private boolean isPasswordCheck(String passwordString) {
        String savePassword = Preferences.getAppLockPassword();
        if (savePassword.equals(passwordString)) {
            return true;
        } else {
            return false;
        }
    }

    private void savePassword(String passwordString) {
        Preferences.setAppLockPassword(passwordString);
    }

    /**
     * Returns a random permutation of 0 to numberSize - 1 by drawing from a shrinking pool, where
     * each draw copies the last live entry into the drawn slot. For size 3, drawing index 1 from
     * [0,1,2] outputs 1 and leaves [0,2] live; drawing index 0 then outputs 0 and leaves [2]; the
     * result is [1,0,2].
     */
    private int[] getRandomNumberArray(int numberSize) {
        int[] randomArray = new int[numberSize];
        int[] array = new int[numberSize];

        int total = numberSize;

        // 랜덤 숫자가 생성될 배열을 초기화한다.
        for (int i = 0; i < total; i++) {
            array[i] = i;
        }

        int len = array.length;

        for (int i = 0; i < len; i++) {
            // 랜덤한 수를 생성한다.
            int index = (int) (Math.random() * total);
            // 랜덤 숫자 생성 배열에서 하나를 추출한다.
            int output = array[index];

            randomArray[i] = output;
            total -= 1;
            // 이미 추출한 랜덤 숫자는 맨뒤에 숫자로 교체한다.
            array[index] = array[total];
        }

        return randomArray;
    }

    private void refreshNumberKey() {
        int[] randomNumberKey = getRandomNumberArray(NUMBER_LIMIT);

        if (randomNumberKey != null) {
            mBinding.btn1.setText(String.valueOf(randomNumberKey[0]));
            mBinding.btn2.setText(String.valueOf(randomNumberKey[1]));
            mBinding.btn3.setText(String.valueOf(randomNumberKey[2]));
            mBinding.btn4.setText(String.valueOf(randomNumberKey[3]));
            mBinding.btn5.setText(String.valueOf(randomNumberKey[4]));
            mBinding.btn6.setText(String.valueOf(randomNumberKey[5]));
            mBinding.btn7.setText(String.valueOf(randomNumberKey[6]));
            mBinding.btn8.setText(String.valueOf(randomNumberKey[7]));
            mBinding.btn9.setText(String.valueOf(randomNumberKey[8]));
            mBinding.btn0.setText(String.valueOf(randomNumberKey[9]));
        }
    }

    /**
     * Stores the digit in the next free slot and lights its indicator; presses after the fourth
     * digit store nothing but still reach the completion check.
     */
    private void inputPassword(int number) {
        if (mInputIndex < PASSWORD_COUNT - 1) {
            mInputIndex++;
            mInputPassword[mInputIndex] = number;
            updateInputNumberUI(mInputIndex, true);
        }

        // A complete entry schedules its check on the current (UI) thread after DELAY_INTERVAL.
        if (checkInputVaildation()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Checked again because a delete during the delay, or an earlier scheduled run
                    // that already cleared the entry, leaves a slot at -1; such a run does
                    // nothing.
                    if (!checkInputVaildation()) {
                        return;
                    }

                    if (mType == TYPE_PASSWORD_SETTING) {
                        // The first entry is kept and the keypad reshuffled; the next full entry
                        // is treated as the confirmation.
                        if (mSettingMode == SettingMode.FIRST) {
                            mFirstPassword = getInputPassword(mInputPassword);
                            if(mIsChangePassword) {
                                String message = getString(R.string.app_lock_change_pass2);
                                mBinding.textMessage.setText(message);
                            } else {
                                String message = getString(R.string.app_lock_init_pass2);
                                mBinding.textMessage.setText(message);
                            }
                            mSettingMode = SettingMode.CONFIRM;
                            refreshNumberKey();
                        } else if (mSettingMode == SettingMode.CONFIRM) {
                            mConfirmPassword = getInputPassword(mInputPassword);
                            if (mConfirmPassword.equals(mFirstPassword)) {
                                mSettingValidation = true;
                            } else {
                                mSettingValidation = false;
                            }

                            // On a mismatch mSettingMode stays CONFIRM and mFirstPassword is kept,
                            // so the user retries only the confirmation.
                            if (!mSettingValidation) {
                                mConfirmPassword = "";
                                Toast.makeText(AppPasswordActivity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
                                shakeAnimation(mBinding.layoutInputNumber);
                            } else {
                                // The PIN is saved only after both entries match.
                                savePassword(mConfirmPassword);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    } else if (mType == TYPE_PASSWORD_PAY) {
                        mFirstPassword = getInputPassword(mInputPassword);
                        if (isPasswordCheck(mFirstPassword)) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(AppPasswordActivity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
                            shakeAnimation(mBinding.layoutInputNumber);
                        }
                    } else if (mType == TYPE_PASSWORD_CHANGE) {
                        // In the change flow, a correct current PIN resets the setting state and
                        // switches to TYPE_PASSWORD_SETTING, so the next two entries set the new
                        // PIN.
                        mFirstPassword = getInputPassword(mInputPassword);
                        if (isPasswordCheck(mFirstPassword)) {
                            if(mType == TYPE_PASSWORD_PAY) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else if(mType == TYPE_PASSWORD_CHANGE) {
                                //Init
                                mFirstPassword = "";
                                mConfirmPassword = "";
                                mSettingValidation = false;
                                mSettingMode = SettingMode.FIRST;
                                mType = TYPE_PASSWORD_SETTING;
                                initializeUIComponent();
                            }
                        } else {
                            Toast.makeText(AppPasswordActivity.this, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
                            shakeAnimation(mBinding.layoutInputNumber);
                            // Restores the change-flow prompt after the error.
                            initializeUIComponent();
                        }
                    }

                    // Each entry that passes the check above ends by clearing all slots and
                    // indicators, also after finish or a mismatch.
                    initInputPassword();
                }
            }, DELAY_INTERVAL);
        }
    }

    /**
     * Clears the last filled slot and its indicator, then steps the index back; on an empty entry
     * it does nothing.
     */
    private void deletePassword() {
        if (mInputIndex != -1) {
            mInputPassword[mInputIndex] = -1;
            updateInputNumberUI(mInputIndex, false);
            mInputIndex--;
        }
    }

    /**
     * Maps slots 0 to 3 to their indicators, where selected shows a filled slot; any other index
     * is ignored.
     */
    private void updateInputNumberUI(int index, boolean focused) {
        switch (index) {
            case 0:
                mBinding.ivPass0.setSelected(focused);
                break;

            case 1:
                mBinding.ivPass1.setSelected(focused);
                break;
            case 2:
                mBinding.ivPass2.setSelected(focused);
                break;
            case 3:
                mBinding.ivPass3.setSelected(focused);
                break;
        }
    }

    private void shakeAnimation(View view) {
        Animation shake = AnimationUtils.loadAnimation(AppPasswordActivity.this, R.anim.shake);
        view.startAnimation(shake);
    }

    private boolean checkInputVaildation() {
        for (int i = 0; i < mInputPassword.length; i++) {
            if (mInputPassword[i] == -1) {
                return false;
            }
        }
        return true;
    }

    private void initInputPassword() {
        mInputIndex = -1;
        for (int i = 0; i < PASSWORD_COUNT; i++) {
            updateInputNumberUI(i, false);
            mInputPassword[i] = -1;
        }
    }

    /**
     * Joins the digits in slot order, e.g. {3, 0, 7, 1} gives "3071"; it runs only after
     * checkInputVaildation, so no -1 is joined.
     */
    private String getInputPassword(int[] passwordArray) {
        String inputPassword = "";
        for (int i = 0; i < passwordArray.length; i++) {
            inputPassword += String.valueOf(passwordArray[i]);
        }
        return inputPassword;
    }

    @Override
    public void onBackPressed() {
        // In the check flow, back cancels and calls finishAffinity, which also finishes the
        // activities below this one in the task that share its affinity; other flows just close
        // this screen.
        if(mType == TYPE_PASSWORD_PAY) {
            setResult(Activity.RESULT_CANCELED);
            finishAffinity();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_password;
    }
}
