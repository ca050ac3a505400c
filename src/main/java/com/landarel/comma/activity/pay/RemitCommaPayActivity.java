/*
 * Hosts two remit tabs, friend and C-code, in a ViewPager, and runs authentication for the C-code
 * tab before its action goes ahead. The C-code fragment receives mAuthDelegate. When it calls
 * tryAuth, the passed Runnable is stored and either the base class's fingerprint check or a
 * password screen is started. The Runnable runs after a successful fingerprint result, or when the
 * password screen returns RESULT_OK. User info responses are saved to Preferences, or an error
 * dialog is shown.
 */
package com.landarel.comma.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.activity.pay.remit.CCodeRemitViewPagerFragment;
import com.landarel.comma.activity.pay.remit.FriendRemitViewPagerFragment;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityRemitCommaPayBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Preferences;

public class RemitCommaPayActivity extends BaseActivity<ActivityRemitCommaPayBinding> implements View.OnClickListener{

    /**
     * Request code that marks a password screen result in onActivityResult.
     */
    private static final int REQUEST_CODE_PASSWORD = 1004;
    public static final String ARG_COMMA_PAY = "arg_comma_pay";

    private RemitPagerAdapter mPagerAdapter;
    private UserViewModel mUserViewModel;
    /**
     * Set by each tryAuth call, so only the most recent caller's action runs on success.
     */
    private Runnable mOnSuccessAuth;

    private AuthDelegate mAuthDelegate = new AuthDelegate() {
        @Override
        public void tryAuth(Runnable onSuccess) {
            mOnSuccessAuth = onSuccess;
            // Fingerprint is used only when enabled in Preferences and the device runs API 23 or
            // higher; all other cases fall back to the password screen.
            if (Preferences.getUseFingerPrintAuth()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The listener is set before the biometric flow starts, so a result reaches
                    // this screen's callback.
                    setOnFingerPrintListener();
                    initBiometric();
                    checkBiometric();
                } else {
                    PasswordInputActivity.startActivity(RemitCommaPayActivity.this, 1, true, REQUEST_CODE_PASSWORD);
                }
            } else {
                PasswordInputActivity.startActivity(RemitCommaPayActivity.this, 1, true, REQUEST_CODE_PASSWORD);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remit_comma_pay;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initView() {
        // Observers go in place first so a later requestUserInfo call has its response handled.
        initApi();
        mBinding.textFriend.setSelected(true);

        mPagerAdapter = new RemitPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mPagerAdapter);

        mBinding.textFriend.setOnClickListener(this);
        mBinding.textCCode.setOnClickListener(this);

    }

    private void initApi () {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> userResource) {
                if(userResource.status == Status.SUCCESS){
                    Preferences.setLoginUserInfo(userResource.data);
                    checkUserEmailPopup();
                }else if(userResource.status == Status.ERROR){
                    showAlertDialog(userResource.message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_friend) {
            mBinding.textFriend.setSelected(true);
            mBinding.textCCode.setSelected(false);
            // Tab positions follow the adapter's array: 0 is the friend fragment, 1 the C-code
            // fragment.
            mBinding.viewPager.setCurrentItem(0);
        } else if (id == R.id.text_c_code) {
            mBinding.textFriend.setSelected(false);
            mBinding.textCCode.setSelected(true);
            mBinding.viewPager.setCurrentItem(1);
        }
    }

    private class RemitPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Both fragments are created once with the adapter, and getItem returns the same
         * instances, so the C-code fragment keeps this activity's mAuthDelegate.
         */
        private final Fragment[] mFragments = {
                FriendRemitViewPagerFragment.newInstance(),
                CCodeRemitViewPagerFragment.newInstance(mAuthDelegate)
        };

        public RemitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }
    }

    public void requestUserInfo(){
        mUserViewModel.setUserInfoValue();
    }

    public interface AuthDelegate {
        void tryAuth(Runnable onSuccess);
    }

    private void setOnFingerPrintListener() {
        mFingerResultListener = new OnFingerPrintResultListener() {
            @Override
            public void onResult(FingerResult result) {
                // Any result other than SUCCESS leaves the stored action unrun.
                if (result == FingerResult.SUCCESS) {
                    mOnSuccessAuth.run();
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled password screen, or a result arriving while no action is stored, runs
        // nothing.
        if (REQUEST_CODE_PASSWORD == requestCode && resultCode == Activity.RESULT_OK && mOnSuccessAuth != null) {
            mOnSuccessAuth.run();
        }
    }
}
