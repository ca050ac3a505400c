/*
 * Pays a franchise reached with four string extras: xid, name, owner name and number, where the
 * name and the other two fill the header. initView also requests user info, which on success is
 * saved in Preferences before checkUserEmailPopup runs. Pressing pay with a non-empty amount
 * authenticates either by fingerprint (preference on and API 23+) or through
 * PasswordInputActivity. Success on either path calls requestPaymentPoint, which sends the xid and
 * amount to PointViewModel. The payment observer toasts and finishes on success, or shows an alert
 * on error.
 */
package com.landarel.comma.activity.pay;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityQrPayFranchiseBinding;
import com.landarel.comma.lifecycle.PointViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class QrPayFranchiseActivity extends BaseActivity<ActivityQrPayFranchiseBinding> {

    /**
     * Extra keys; a key missing from a present bundle reads as an empty string.
     */
    public static final String ARG_FRANCHISE_XID = "arg_franchise_xid";
    public static final String ARG_FRANCHISE_NAME = "arg_franchise_name";
    public static final String ARG_FRANCHISE_USER = "arg_franchise_user";
    public static final String ARG_FRANCHISE_NUMBER = "arg_franchise_number";

    private String mFranchiseXid;
    private String mFranchiseName;
    private String mFranchiseUserName;
    private String mFranchiseNumer;

    /**
     * Request code for the password screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PASSWORD = 1001;

    private PointViewModel mPointViewModel;
    private UserViewModel mUserViewModel;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_qr_pay_franchise;
  }

  @Override
  protected void initializeUIComponent() {
  }

  @Override
  protected void initView() {
      // Must run before requestUserInfo below, which uses mUserViewModel assigned in initObserve.
      initObserve();

      // Without an extras bundle the four fields stay null.
      if (getIntent() != null && getIntent().getExtras() != null) {
          mFranchiseXid = getIntent().getExtras().getString(ARG_FRANCHISE_XID, "");
          mFranchiseName = getIntent().getExtras().getString(ARG_FRANCHISE_NAME, "");
          mFranchiseUserName = getIntent().getExtras().getString(ARG_FRANCHISE_USER, "");
          mFranchiseNumer = getIntent().getExtras().getString(ARG_FRANCHISE_NUMBER, "");
      }

      mBinding.textFranchise.setText(mFranchiseName);
      // The format string receives the owner name first and the franchise number second.
      String franchiseInfo = String.format(getString(R.string.qr_pay_franchise_info), mFranchiseUserName, mFranchiseNumer);
      mBinding.textFranchiseInfo.setText(franchiseInfo);

      requestUserInfo();
  }

  @Override
  protected void setUIEventListener() {
      mBinding.btnPayment.setOnClickListener(v -> {
          // Only emptiness is checked; the raw text is later sent unparsed as the amount.
          if (TextUtils.isEmpty(mBinding.editPayAmount.getText().toString())) {
              showAlertDialog(getString(R.string.please_insert_payment));
          } else {
              if (Preferences.getUseFingerPrintAuth()) {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                      // The listener is assigned before the biometric check starts, so
                      // mFingerResultListener is already set when a result is reported.
                      setOnFingerPrintListener();
                      initBiometric();
                      checkBiometric();
                  } else {
                      PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
                  }
              } else {
                  PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
              }
          }
      });
  }

    @TargetApi(Build.VERSION_CODES.M)
    private void setOnFingerPrintListener() {
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                // Only SUCCESS starts the payment; every other fingerprint result is ignored here.
                switch (result) {
                    case SUCCESS:
                        requestPaymentPoint();
                        break;
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed password entry leaves the screen open with nothing sent.
        if (requestCode == REQUEST_CODE_PASSWORD && resultCode == RESULT_OK) {
            requestPaymentPoint();
        }
    }

    private void initObserve() {
        mPointViewModel = ViewModelProvider.obtainPointViewModel(this);
        mPointViewModel.getPaymentPoint().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> resource) {
                // A null resource is ignored.
                if (resource == null) { // Invalid Response
                    return;
                } else if (resource.status == Status.SUCCESS) {
                    Toast.makeText(QrPayFranchiseActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(@Nullable Resource<User> resource) {
                if (resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(resource.data);
                    checkUserEmailPopup();
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    public void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    /**
     * The amount is read when authentication completes, so the value sent is whatever the field
     * holds at that moment.
     */
    private void requestPaymentPoint() {
        String amount = mBinding.editPayAmount.getText().toString();
        mPointViewModel.setPaymentPointValue(mFranchiseXid, amount);
    }
}
