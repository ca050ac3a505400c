/*
 * Asks the user for a password, shows a number passed in by the caller, and reports a successful
 * check back to the caller as RESULT_OK. The caller opens it with startActivity, which uses
 * startActivityForResult. initView registers the check observer and shows the formatted value.
 * Submit encodes a non-empty password and hands it to UserViewModel. The observer then either sets
 * the result and closes the screen, or shows the error message in a dialog.
 */
package com.landarel.comma.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityAuthPasswordBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Sha256Util;
import com.landarel.comma.utils.Utils;

public class AuthPasswordActivity extends BaseActivity<ActivityAuthPasswordBinding> {
    private static final String ARG_COMMA_PAY = "arg_comma_pay";

    private UserViewModel mUserViewModel;

    /**
     * The context must be an Activity because it is cast to call startActivityForResult. The
     * caller receives requestCode with RESULT_OK only after a successful check.
     */
    public static void startActivity(Context context, int requestCode, String commaPay) {
        Intent intent = new Intent(context, AuthPasswordActivity.class);
        intent.putExtra(ARG_COMMA_PAY, commaPay);

        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // Creates mUserViewModel, which requestCheckPwd relies on when Submit is tapped.
        initObserve();

        // Falls back to an empty string when the extra is missing, and it is still passed to
        // Utils.makeNumberFormat.
        String commaPay = "";
        if(getIntent() != null && getIntent().getExtras() != null) {
            commaPay = getIntent().getExtras().getString(ARG_COMMA_PAY, "");
        }

        mBinding.textCommaPoint.setText(Utils.makeNumberFormat(commaPay));
    }

    @Override
    protected void initializeUIComponent() {}

    @Override
    protected void setUIEventListener() {
        mBinding.imgClear.setOnClickListener(v -> {
            mBinding.editAuthPassword.setText("");
        });

        mBinding.btnSubmit.setOnClickListener(v -> {
            String password = mBinding.editAuthPassword.getText().toString();
            // An empty field shows the hint as a dialog and sends no request.
            if(TextUtils.isEmpty(password)) {
                showAlertDialog(getString(R.string.password_hint));
                return;
            }

            requestCheckPwd(password);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_password;
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        // A null result is ignored, and so is any status other than SUCCESS or ERROR.
        mUserViewModel.getCheckPwd().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> result) {
                if(result == null) {
                    return;
                }
                if(result.status == Status.SUCCESS) {
                    Intent intent = new Intent();
                    // The result intent carries no extras; the caller learns of success from the
                    // result code alone.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if(result.status == Status.ERROR) {
                    showAlertDialog(result.message);
                }
            }
        });
    }

    /**
     * Only the encoded form reaches the ViewModel. If encoding throws, the stack trace is printed,
     * no request is made, and the user sees nothing.
     */
    private void requestCheckPwd(String password) {
        try {
            String encodingPwd = Sha256Util.encoding(password);
            mUserViewModel.setCheckPwdValue(encodingPwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
