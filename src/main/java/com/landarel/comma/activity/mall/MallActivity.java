/*
 * Runs the mall screen as two tabs, information and point conversion, and swaps a new fragment
 * into fragment_container for whichever tab mCurrentType names, with refreshTabUI keeping the
 * button highlight in step. The fragments call back into this activity. goMall starts a terms
 * check: if the user has already agreed, the mall webview opens; if not, a consent dialog appears,
 * and a successful confirm opens the same webview. Point conversion is a two-step chain. It shows
 * a progress overlay and locks back presses, converts the points, then fetches the user again. It
 * saves the fresh user, hides the overlay and returns to the info tab. An error at either step
 * hides the overlay, unlocks back and shows the server message.
 */
package com.landarel.comma.activity.mall;

import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.MallConfirmDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.TermsResultData;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityMallBinding;
import com.landarel.comma.lifecycle.PointViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class MallActivity extends BaseActivity<ActivityMallBinding> {

    /**
     * The tab currently shown. It starts as INFO, and the tab buttons compare against it so that
     * tapping the active tab is ignored.
     */
    private Type mCurrentType = Type.INFO;
    private UserViewModel mUserViewModel;
    private PointViewModel mPointViewModel;
    /**
     * True while a point conversion is in flight. It is set in requestTranslateMallPoint and
     * cleared by every conversion or user-info outcome that hides the overlay, and onBackPressed
     * does nothing while it is set.
     */
    private boolean mIsBackPressLock = false;

    // Fragment
    private MallInfoFragment mMallInfoFragment;
    /**
     * These hold the most recently created fragments; setupFragment overwrites them because every
     * tab switch builds a new instance.
     */
    private MallPointChangeFragment mMallPointFragment;

    @Override
    protected void initializeUIComponent() {
    }

    // layout method
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        // Observers are registered before any tab can be shown, so requests started from the
        // fragments have their outcomes handled here.
        initObserve();

        // The INFO tab is highlighted at once. The first fragment is added from the runnable
        // posted to the container below, which runs on the main thread after initView returns.
        refreshTabUI();
        ((ActivityMallBinding) mBinding).fragmentContainer.post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCurrentType = Type.INFO;
                        refreshTabUI();
                        setupFragment(mCurrentType);
                    }
                });

            }
        });
    }

    @Override
    protected void setUIEventListener() {
        ((ActivityMallBinding) mBinding).btnMallInfo.setOnClickListener(v -> {
            // Re-tapping the active tab returns early, so the current fragment is not replaced and
            // any typed amount is kept.
            if (mCurrentType == Type.INFO) {
                return;
            }

            // Only the switch to INFO hides the keypad here, because only the point tab has an
            // input field that may hold focus.
            CommonUtils.hideKeypad(this, v);

            mCurrentType = Type.INFO;
            refreshTabUI();
            setupFragment(mCurrentType);
        });

        ((ActivityMallBinding) mBinding).btnMallTranslation.setOnClickListener(v -> {
            if (mCurrentType == Type.POINT) {
                return;
            }
            mCurrentType = Type.POINT;
            refreshTabUI();
            setupFragment(mCurrentType);

        });

        // consume clicks on the progress overlay so they don't reach the views below
        ((ActivityMallBinding) mBinding).layoutProgress.setOnClickListener(v -> {});
    }

    /**
     * Obtains both view models and attaches the four result observers. The request methods below
     * only call view model setters, and each outcome is handled in one of these callbacks.
     */
    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mPointViewModel = ViewModelProvider.obtainPointViewModel(this);

        // Mall 입장
        mUserViewModel.getMallTermsCheck().observe(this, new Observer<Resource<TermsResultData>>() {
            @Override
            public void onChanged(Resource<TermsResultData> res) {
                // Only SUCCESS with data acts. A terms_yn of "Y" opens the mall at once, and any
                // other value shows the consent dialog. ERROR is ignored.
                if (res.status == Status.SUCCESS) {
                    if (res.data != null) {
                        if ("Y".equals(res.data.terms_yn)) {
                            try {
                                // The URL is the webview server base plus
                                // "/cms/view/mall?user_xid=" and the stored user's user_xid. Any
                                // exception while building it or navigating is printed, and the
                                // screen stays as it is.
                                String url = CommaConst.getWebviewServerUrl() + "/cms/view/mall?user_xid=" + Preferences.getLoginUserInfo().user_xid;
                                Navigator.goWebviewActivity(MallActivity.this, url, getString(R.string.text_btn_mall), false, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 몰이벤트 안내 동의 팝업
                            new MallConfirmDialog(MallActivity.this, new MallConfirmDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Only position 0 sends the consent request; any other
                                    // position does nothing here.
                                    if (position == 0) {
                                        // comma 몰 동의 요청
                                        requestMallTermsConfirm();
                                    }
                                }
                            }).show();
                        }
                    }
                } else if (res.status == Status.ERROR) {
                }
            }
        });

        // Mall 동의 여부
        mUserViewModel.getMallTermsConfirm().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> res) {
                // Consent succeeded, so the same mall URL as the already-agreed path is opened.
                if (res.status == Status.SUCCESS) {
                    try {
                        String url = CommaConst.getWebviewServerUrl() + "/cms/view/mall?user_xid=" + Preferences.getLoginUserInfo().user_xid;
                        Navigator.goWebviewActivity(MallActivity.this, url, getString(R.string.text_btn_mall), false, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (res.status == Status.ERROR) {
                }
            }
        });

        // 유저 정보
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            // Second step of point conversion. Saving the user to Preferences updates the stored
            // comma_point, which MallPointChangeFragment reads for its balance and validation.
            @Override
            public void onChanged(Resource<User> res) {
                if (res.status == Status.SUCCESS) {
                    if (res.data != null) {
                        Preferences.setLoginUserInfo(res.data);
                        ((ActivityMallBinding) mBinding).layoutProgress.setVisibility(View.GONE);
                        mIsBackPressLock = false;
                        // After the user acknowledges the alert, the INFO tab is rebuilt. The next
                        // visit to the point tab creates a fresh fragment that shows the new
                        // balance.
                        showAlertDialog(getString(R.string.mall_point_change_success), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mCurrentType = Type.INFO;
                                refreshTabUI();
                                setupFragment(mCurrentType);
                            }
                        }, false);
                    }
                } else if (res.status == Status.ERROR) {
                    ((ActivityMallBinding) mBinding).layoutProgress.setVisibility(View.GONE);
                    mIsBackPressLock = false;
                    showAlertDialog(res.message);
                }
            }
        });

        // First step of point conversion. Success leaves the overlay and back lock in place until
        // the user-info result arrives.
        mPointViewModel.getTranslateCommaMallPoint().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> res) {
                if (res.status == Status.SUCCESS) {
                    requestUserInfo();
                } else if (res.status == Status.ERROR) {
                    ((ActivityMallBinding) mBinding).layoutProgress.setVisibility(View.GONE);
                    mIsBackPressLock = false;
                    showAlertDialog(res.message);
                }
            }
        });
    }

    private void requestMallTermsCheck() {
        mUserViewModel.setMallTermsCheckValue();
    }

    private void requestMallTermsConfirm() {
        mUserViewModel.setMallTermsConfirmValue();
    }

    /**
     * Called by MallPointChangeFragment with an amount it has already checked. The overlay and
     * back lock go up before the request, so the user cannot leave or tap through while it runs.
     */
    public void requestTranslateMallPoint(long point) {
        ((ActivityMallBinding) mBinding).layoutProgress.setVisibility(View.VISIBLE);
        mIsBackPressLock = true;
        mPointViewModel.setTranlateCommaMallPoint(point);
    }

    public void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    /**
     * coma mall 이동 하기
     */
    public void goMall() {
        requestMallTermsCheck();
    }

    /**
     * The selected state of both buttons mirrors mCurrentType; exactly one is selected for either
     * value.
     */
    private void refreshTabUI() {
        if (mCurrentType == Type.INFO) {
            ((ActivityMallBinding) mBinding).btnMallInfo.setSelected(true);
            ((ActivityMallBinding) mBinding).btnMallTranslation.setSelected(false);
        } else if (mCurrentType == Type.POINT) {
            ((ActivityMallBinding) mBinding).btnMallInfo.setSelected(false);
            ((ActivityMallBinding) mBinding).btnMallTranslation.setSelected(true);
        }
    }

    /**
     * Each call builds a new fragment and replaces the container's content, tagged
     * "mall_info_fragment" or "mall_point", which destroys the previous fragment's view.
     */
    public void setupFragment(Type type) {
        if (type == Type.INFO) {
            mMallInfoFragment = MallInfoFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mMallInfoFragment, "mall_info_fragment").commit();
        } else if (type == Type.POINT) {
            mMallPointFragment = MallPointChangeFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mMallPointFragment, "mall_point").commit();
        }
    }

    enum Type {
        INFO,
        POINT
    }

    @Override
    public void onBackPressed() {
        // While a conversion is in flight, back is swallowed; otherwise the activity finishes
        // directly.
        if (mIsBackPressLock == false) {
            finish();
        }
    }
}
