/*
 * Sends comma pay points from the logged-in user to a friend named by intent extras. On start it
 * registers observers for the point balance, the gift request and the user info, then requests the
 * balance and a fresh copy of the user. The send button checks the typed amount against the last
 * balance received, then asks for fingerprint or password confirmation. Either route ends in
 * requestPaymentPoint, and a successful gift shows a toast and closes the screen.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.data.PointInfo;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityOldRemitFriendBinding;
import com.landarel.comma.lifecycle.PointViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

public class OldRemitFriendActivity extends BaseActivity<ActivityOldRemitFriendBinding> {

    /**
     * Request code passed to PasswordInputActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PASSWORD = 1001;

    /**
     * Extra keys that callers use to pass the friend's id, profile image and display name.
     */
    public static final String ARG_FRIEND_XID = "arg_friend_xid";
    public static final String ARG_FRIEND_IMG = "arg_friend_profile_img";
    public static final String ARG_FRIEND_NAME = "arg_friend_username";
    public static final String ARG_COMMA_PAY = "arg_comma_pay";

    private PointViewModel mPointViewModel;
    private UserViewModel mUserViewModel;

    /**
     * Balance as text from the last successful point-info result; it is compared with the typed
     * amount before sending.
     */
    private String mMyCommaPay;
    private String mFriendXid;
    private String mFriendImage;
    private String mFriendName;

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // Observers are registered before any request is made, so the view models are already set
        // when requestPointInfo and requestUserInfo use them.
        initObserve();

        requestPointInfo();

        // Without extras the friend fields stay null; the image check below treats that like an
        // empty string and shows the default icon.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mFriendXid = getIntent().getExtras().getString(ARG_FRIEND_XID, "");
            mFriendImage = getIntent().getExtras().getString(ARG_FRIEND_IMG, "");
            mFriendName = getIntent().getExtras().getString(ARG_FRIEND_NAME, "");
        }

        if (!TextUtils.isEmpty(mFriendImage)) {
            AppContext.getInstance().setImageWithGlide(mFriendImage, mBinding.imgThumb);
        } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, mBinding.imgThumb);
        }

        String to_you = String.format(getString(R.string.to_you), mFriendName);
        mBinding.textReceiver.setText(to_you);

        // The sender name comes from the user stored before requestUserInfo refreshes it.
        User user = Preferences.getLoginUserInfo();
        if (user != null) {
            mBinding.textSender.setText(user.user_name);
        }

        requestUserInfo();
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnSend.setOnClickListener(view -> {
            String amountStr = mBinding.editExchangeAmount.getText().toString();
            if (TextUtils.isEmpty(amountStr)) {
                showAlertDialog(getString(R.string.please_insert_payment));
                return;
            }

            // The check is strictly less-than, so sending the whole balance is allowed; for
            // example, a balance of "5000" and an amount of "7000" give 5000 < 7000 and the alert,
            // while "5000" against "5000" passes.
            int amount = Utils.getIntFromString(amountStr);
            int commaPay = Utils.getIntFromString(mMyCommaPay);
            if (commaPay < amount) {
                showAlertDialog(getString(R.string.no_more_commapay_to_remit));
                return;
            }

            boolean useFinger = Preferences.getUseFingerPrintAuth();
            // Fingerprint is used only when the preference is on and the device runs Android M or
            // later; otherwise the password screen opens for a result under REQUEST_CODE_PASSWORD.
            if (useFinger) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
    }

    private void setOnFingerPrintListener() {
        // Stored in the inherited mFingerResultListener field; only a SUCCESS result goes on to
        // the payment request, and any other result does nothing here.
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult state) {
                if (state == FingerResult.SUCCESS) {
                    requestPaymentPoint();
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PASSWORD) {
            // Any result other than RESULT_OK, such as backing out of the password screen, leaves
            // this screen as it was without sending.
            if (resultCode == RESULT_OK) {
                requestPaymentPoint();
            }
        }
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mPointViewModel = ViewModelProvider.obtainPointViewModel(this);

        mPointViewModel.getPointInfo().observe(this, new Observer<Resource<PointInfo>>() {
            @Override
            public void onChanged(Resource<PointInfo> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.status == Status.SUCCESS) {
                    if (resource.data == null) {
                        return;
                    }

                    // Kept as text; it is converted to a number only at send time.
                    mMyCommaPay = resource.data.comma_point;
                    mBinding.textCommaPay.setText(Utils.makeNumberFormat(mMyCommaPay));

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mPointViewModel.getPointGift().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(OldRemitFriendActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                    // Closing on success returns to the previous screen.
                    finish();
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if (resource.status == Status.SUCCESS) {
                    // The refreshed user is saved to Preferences before checkUserEmailPopup runs.
                    Preferences.setLoginUserInfo(resource.data);

                    checkUserEmailPopup();

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestPointInfo() {
        mPointViewModel.setPointInfoValue();
    }

    /**
     * Reads the amount field again at this moment and passes it to the view model unparsed,
     * together with the friend's xid.
     */
    private void requestPaymentPoint() {
        String amount = mBinding.editExchangeAmount.getText().toString();

        mPointViewModel.setPointGiftValue(mFriendXid, amount);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_remit_friend;
    }
}
