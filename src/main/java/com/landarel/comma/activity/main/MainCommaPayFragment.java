/*
 * Runs the wallet home screen: a three-page card pager for balances, a row of shortcut buttons,
 * notice and settings badges, and a three-step tutorial overlay. Loading is a chain of callbacks:
 * loadUserInfo logs in to the wallet service and stores an API token, loadWalletInfo then decides
 * from the pay address whether a wallet exists, and only then does loadWalletAssetInfo fill in the
 * balances. The progress overlay stays up until the chain ends, and network failures show a panel
 * whose retry button restarts from the login step. The travel, mall and identity checks go through
 * UserViewModel LiveData. A click sets a trigger value, and an observer registered in initObserve
 * opens a web page or asks the user to agree to terms first. onResume refreshes the header and
 * notice dot, and reloads the wallet only after the login step has succeeded once.
 */
package com.landarel.comma.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.MallConfirmDialog;
import com.landarel.comma.custom.TravelConfirmDialog;
import com.landarel.comma.data.KycCertification;
import com.landarel.comma.data.PointInfo;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.TermsResultData;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.FragmentCommaPayBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.network.request.InnerLoginRequest;
import com.landarel.comma.network.response.InnerLoginResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.response.WalletResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.dialog.ChargeCompDialog;
import com.landarel.comma.view.dialog.CreateWalletDialog;
import com.landarel.comma.view.dialog.NoWalletDialog;
import com.landarel.comma.view.dialog.QRCodeDialog;
import com.landarel.comma.view.dialog.SendUSDTDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainCommaPayFragment extends BaseFragment<FragmentCommaPayBinding> {
    /**
     * The same request code 1 is passed for both the location request and the camera/storage
     * request, so a permission result cannot tell them apart by code alone.
     */
    private final int PERMISSON = 1;
    /**
     * Adapter for the three top balance cards. It is created in initView, and the wallet callbacks
     * later write balances and container state into it.
     */
    private CommaPayPagerAdapter mPayPagerAdapter;
    /**
     * Page index and page count used by the banner timer task. While the count is 0, the task does
     * nothing.
     */
    private int mBannerIndex = 0;
    private int mBannerTotalCount = 0;
    /**
     * Passed unchanged to the QR payment and remit screens.
     */
    private String mCommaPay;
    /**
     * Banner rotation timer. It is cancelled in onDestroyView and before any new schedule, so at
     * most one is running.
     */
    private Timer mTimer;
    /**
     * True only after the wallet lookup returned a non-empty pay address. It decides whether the
     * wallet button and the card actions open their screens or show a dialog instead.
     */
    private boolean mIsWalletExist = false;
    /**
     * Set once the inner login has stored an API token. onResume checks it before calling the
     * wallet lookup directly, instead of starting the whole chain again.
     */
    private boolean isInnerLogin = false;

    private UserViewModel mUserViewModel;
    /**
     * Read by canUseExchange: a value of "N" in any case blocks the action and shows
     * mExchangeToastMessage. A null value lets the action through.
     */
    private String mExchangeUseYn;
    private String mExchangeToastMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comma_pay;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        // Observers are bound to the view lifecycle owner, so they are dropped when the view is
        // destroyed and registered again on the next initView.
        initObserve();
        mPayPagerAdapter = new CommaPayPagerAdapter();
        mBinding.viewPager.setAdapter(mPayPagerAdapter);
        // With clipping off and equal side padding, the neighbouring cards show at both edges. The
        // gap between cards is half the padding: if width_70 resolves to 70px, each side is inset
        // 70px and the cards sit 35px apart.
        mBinding.viewPager.setClipToPadding(false);
        final int margin = getResources().getDimensionPixelSize(R.dimen.width_70);
        mBinding.viewPager.setPadding(margin, 0, margin, 0);
        mBinding.viewPager.setPageMargin(margin / 2);
        mBinding.viewPager.setCurrentItem(0);

        String noticeIdx = Preferences.getLoginUserInfo().last_notice_idx;
        // An empty server index counts as 0. Any non-empty value must be digits, or parseInt
        // throws NumberFormatException.
        int iNoticeIdx = TextUtils.isEmpty(noticeIdx) ? 0 : Integer.parseInt(noticeIdx);
        // The new-notice dot hides when the locally stored last-seen index has caught up with the
        // server's. For example, stored 12 and server 13 shows the dot, while stored 13 hides it.
        if(Preferences.getLastNoticeIdx() >= iNoticeIdx) {
            mBinding.viewNoticeNew.setVisibility(View.INVISIBLE);
        } else {
            mBinding.viewNoticeNew.setVisibility(View.VISIBLE);
        }


        // 설정 화면 진입시 옆에 배지 표시를 표시하기 위한 코드 start
        String version = Preferences.getAppVersion();

        // Version strings are compared by removing the dots and reading the rest as one integer,
        // so "4.7.9" becomes 479.
        String str_last_version = "4.7.9";
        str_last_version = str_last_version.replace(".", "");
        int lastVersion = Integer.parseInt(str_last_version);

        version = version.replace(".", "");
        // Preferences.getAppVersion must hold only digits and dots. For example, "4.8.0" becomes
        // 480, which is above 479, so the settings badge shows. "4.7.9" gives 479, which is equal,
        // so the badge hides.
        int currentVersion = Integer.parseInt(version);
        if (currentVersion > lastVersion) {
            mBinding.ivSetBadge.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSetBadge.setVisibility(View.INVISIBLE);
        }
        // 설정 화면 진입시 옆에 배지 표시를 표시하기 위한 코드 end

        if(TextUtils.isEmpty(CommaConst.URL_EXCHAGE)) {
            mBinding.btnExchange.setVisibility(View.INVISIBLE);
        } else {
            mBinding.btnExchange.setVisibility(View.VISIBLE);
        }

        //comma pay
        mBinding.rlProgress.setVisibility(View.VISIBLE);

        // Starts the chain login, then wallet lookup, then asset lookup.
        loadUserInfo();

        // The tutorial overlay is shown on every view creation. onResume then keeps or hides it,
        // depending on the stored tutorial flag.
        showFirstTutorial();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner task so it no longer reaches mBinding once the view is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected void setUIEventListener() {
        // Retry puts the progress overlay back, hides the failure panel and restarts at the login
        // step, because the failure may have happened before a token was stored.
        mBinding.btnRetry.setOnClickListener(v -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            loadUserInfo();
        });

        mBinding.imgSetting.setOnClickListener(view -> {
            showSettingDialog(getString(R.string.setting_dialog_title));
        });
        mBinding.textProfile.setOnClickListener(view -> {
            Navigator.goSettingProfile(getContext());
        });

        mBinding.btnQrPay.setOnClickListener(view -> goQrPayment());
        mBinding.btnCharge.setOnClickListener(view -> {
            Navigator.goFreeCommaPayCharge(getContext());
        });
        mBinding.btnUsageHistory.setOnClickListener(view -> {
            Navigator.goUsageHistory(getContext(), 0);
        });
        mBinding.btnFranchise.setOnClickListener(view -> {
            goFranchise();
        });
        mBinding.btnGiftShop.setOnClickListener(view -> {
            Navigator.goGiftShop(getContext());
        });
        mBinding.btnBugReport.setOnClickListener(view -> {
            Navigator.goInquiry(getContext());
        });
        mBinding.btnEvent.setOnClickListener(view -> {
            String user_xid = Preferences.getLoginUserInfo().user_xid;
            // The event page URL is the API server URL plus a fixed path, with the user's user_xid
            // as a query parameter.
            String eventUrl = CommaConst.getApiServerUrl() + "/view/event_home_android?user_xid=" + user_xid;
            Navigator.goWebviewRightCloseActivity(getContext(), eventUrl, getString(R.string.event_title), true);
        });
        // Keeps the banner indicator dots in step with the page. It needs an indicator in
        // mIndigatorViewList for every banner position, or get throws IndexOutOfBoundsException.
        mBinding.viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The new dot is selected before the previous one is cleared, and the current
                // position is then stored as the one to clear next time.
                mIndigatorViewList.get(position).setSelected(true);
                mIndigatorViewList.get(mPreviusIndigatorIndex).setSelected(false);
                mPreviusIndigatorIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
        mBinding.btnNotice.setOnClickListener(view -> {
            Navigator.geNoticeList(getActivity());
        });

        mBinding.btnTravel.setOnClickListener(view -> {
            // Only sends the check request here. What happens next depends on the terms result
            // handled by the observer in initObserve.
            requestTripTermsCheck();
        });

        mBinding.btnMall.setOnClickListener(view -> {
            Navigator.goCommaMall(getActivity());
        });

        mBinding.btnExchange.setOnClickListener(view -> {
            // Opens the exchange URL in whatever app handles ACTION_VIEW for it, outside this
            // screen.
            if(!TextUtils.isEmpty(CommaConst.URL_EXCHAGE)) {
                Uri uri = Uri.parse(CommaConst.URL_EXCHAGE);
                Intent excIntent = new Intent(Intent.ACTION_VIEW);
                excIntent.setData(uri);
                startActivity(excIntent);
            }
        });

        mBinding.btnWallet.setOnClickListener(view -> {
            // Without a wallet, the user gets the no-wallet dialog instead of the wallet home.
            if (mIsWalletExist) {
                Navigator.goWalletHome(getContext());
            } else {
                new NoWalletDialog(getContext()).show();
            }
        });

        // These overlay views consume every touch, so the pager and buttons underneath can't be
        // used while a tutorial step is showing.
        mBinding.blockTouchViewPager.setOnTouchListener(mNoTouchableListener);
        mBinding.shadow1.setOnTouchListener(mNoTouchableListener);
        mBinding.shadow2.setOnTouchListener(mNoTouchableListener);
        mBinding.shadow3.setOnTouchListener(mNoTouchableListener);

        // The tutorial buttons move forward and back between the three steps. The complete button
        // on step three hides the whole overlay.
        mBinding.tutorial1Next.setOnClickListener(v -> {
            showSecondTutorial();
        });

        mBinding.tutorial2Pre.setOnClickListener(v -> {
            showFirstTutorial();
        });

        mBinding.tutorial2Next.setOnClickListener(v -> {
            showThirdTutorial();
        });

        mBinding.tutorial3Complete.setOnClickListener(v -> {
            hideAllTutorial();
        });
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(getActivity());
        // Handles the travel terms check. On SUCCESS with terms_yn "Y", it opens the travel page
        // directly. With any other non-null result it shows a confirm dialog first. Non-SUCCESS
        // statuses and null data are ignored.
        mUserViewModel.getTripTermsCheck().observe(getViewLifecycleOwner(), new Observer<Resource<TermsResultData>>() {
            @Override
            public void onChanged(Resource<TermsResultData> tripTermsResultDataResource) {
                if (tripTermsResultDataResource.status == Status.SUCCESS) {
                    if(tripTermsResultDataResource.data != null) {
                        if("Y".equals(tripTermsResultDataResource.data.terms_yn)) {
                            // Any exception while building the URL or opening the screen is only
                            // printed, so the user simply stays on this screen.
                            try {
                                String str_user_xid = Preferences.getLoginUserInfo().user_xid;
                                String url = CommaConst.getWebviewServerUrl() + "/cms/view/trip?user_xid=" + str_user_xid;
                                Navigator.goWebviewActivity(getContext(), url, getString(R.string.text_travel_title), false, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            new TravelConfirmDialog(getActivity(), new TravelConfirmDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Position 0 is the agree button. Only that sends the confirm
                                    // request, whose observer below opens the page.
                                    if (position == 0) {
                                        requestTripTermsConfirm();
                                    }
                                }
                            }).show();
                        }
                    }

                }

            }
        });

        // Once the terms confirm succeeds, it opens the same travel page as the "Y" path above.
        mUserViewModel.getTripTermsConfirm().observe(getViewLifecycleOwner(), new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resultDataResource) {
                if (resultDataResource.status == Status.SUCCESS) {
                    try {
                        String str_user_xid = Preferences.getLoginUserInfo().user_xid;
                        String url = CommaConst.getWebviewServerUrl() + "/cms/view/trip?user_xid=" + str_user_xid;
                        Navigator.goWebviewActivity(getContext(), url, getString(R.string.text_travel_title), false, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Same two-step flow as travel, for the mall page. It is triggered by banners whose
        // view_type is COMMA_MALL_WEB.
        mUserViewModel.getMallTermsCheck().observe(getViewLifecycleOwner(), new Observer<Resource<TermsResultData>>() {
            @Override
            public void onChanged(Resource<TermsResultData> mallResultDataResource) {
                if (mallResultDataResource.status == Status.SUCCESS) {
                    if(mallResultDataResource.data != null) {
                        if("Y".equals(mallResultDataResource.data.terms_yn)) {
                            try {
                                String str_user_xid = Preferences.getLoginUserInfo().user_xid;
                                String url = CommaConst.getWebviewServerUrl() + "/cms/view/mall?user_xid=" + str_user_xid;
                                Navigator.goWebviewActivity(getContext(), url, getString(R.string.text_btn_mall), false, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            new MallConfirmDialog(getActivity(), new MallConfirmDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    if (position == 0) {
                                        requestMallTermsConfirm();
                                    }
                                }
                            }).show();
                        }
                    }

                }

            }
        });

        mUserViewModel.getMallTermsConfirm().observe(getViewLifecycleOwner(), new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resultDataResource) {
                if (resultDataResource.status == Status.SUCCESS) {
                    try {
                        String str_user_xid = Preferences.getLoginUserInfo().user_xid;
                        String url = CommaConst.getWebviewServerUrl() + "/cms/view/mall?user_xid=" + str_user_xid;
                        Navigator.goWebviewActivity(getContext(), url, getString(R.string.text_btn_mall), false, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Handles the identity check result. The status is compared upper-cased: "N" opens the
        // returned redirect_url under the API server URL, "C" opens the event page, and any other
        // status does nothing. An ERROR result shows the server message in a toast.
        mUserViewModel.getCheckKycCertification().observe(getViewLifecycleOwner(), new Observer<Resource<KycCertification>>() {
            @Override
            public void onChanged(Resource<KycCertification> kycCertificationResource) {
                if (kycCertificationResource.status == Status.SUCCESS) {
                    if(kycCertificationResource.data != null) {
                        String status = kycCertificationResource.data.status;
                        if("N".equals(status.toUpperCase())) {
                            String url = CommaConst.getApiServerUrl() + kycCertificationResource.data.redirect_url;
                            Navigator.goWebviewActivity(getContext(), url, getString(R.string.personal_auth_title), false);
                        } else if("C".equals(status.toUpperCase())) {
                            String user_xid = Preferences.getLoginUserInfo().user_xid;
                            String eventUrl = CommaConst.getApiServerUrl() + "/view/event_home_android?user_xid=" + user_xid;
                            Navigator.goWebviewRightCloseActivity(getContext(), eventUrl, getString(R.string.event_title), true);
                        }
                    }

                } else if (kycCertificationResource.status == Status.ERROR) {
                    Toast.makeText(getActivity(), kycCertificationResource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each request method only sets a trigger value in UserViewModel. The result arrives later
     * through the matching observer registered in initObserve.
     */
    private void requestTripTermsConfirm() {
        mUserViewModel.setTripTermsConfirmValue();
    }

    private void requestTripTermsCheck() {
        mUserViewModel.setTripTermsCheckValue();
    }

    private void requestMallTermsCheck() {
        mUserViewModel.setMallTermsCheckValue();
    }

    private void requestMallTermsConfirm() {
        mUserViewModel.setMallTermsConfirmValue();
    }

    private void requestCheckKycCertification() {
        mUserViewModel.setCheckKycCertificationValue();
    }

    // Rotates the banner pager every 3 seconds, wrapping back to the first page
    private void bannerTimer() {
        // Cancelling first keeps a second call from leaving two timers driving the banner.
        if (mTimer != null) {
            mTimer.cancel();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (mBannerTotalCount > 0) {
                    // The banner wraps around at the end: with 3 banners, the index goes 0, 1, 2,
                    // then back to 0.
                    if (mBannerIndex == mBannerTotalCount - 1) {
                        mBannerIndex = 0;
                    } else {
                        mBannerIndex++;
                    }
                    // TimerTask runs on the timer's own thread, so the page change is posted to
                    // the UI thread.
                    getActivity().runOnUiThread(() -> mBinding.viewPagerBanner.setCurrentItem(mBannerIndex));
                }
            }
        };
        mTimer = new Timer();
        // The first rotation comes 3000 ms after scheduling, then one every 3000 ms.
        mTimer.schedule(task, 3000, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is refreshed from stored user data on every resume, with no network call.
        setUserInfo();


        // The dot is recomputed on each resume, so a change to the stored last-seen index while
        // the user was away shows up on return.
        String noticeIdx = Preferences.getLoginUserInfo().last_notice_idx;
        int iNoticeIdx = TextUtils.isEmpty(noticeIdx) ? 0 : Integer.parseInt(noticeIdx);
        if(Preferences.getLastNoticeIdx() >= iNoticeIdx) {
            mBinding.viewNoticeNew.setVisibility(View.INVISIBLE);
        } else {
            mBinding.viewNoticeNew.setVisibility(View.VISIBLE);
        }

        // The overlay is hidden again by the wallet callbacks when isInnerLogin is true. Otherwise
        // it is hidden by the login chain started in initView.
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        if(isInnerLogin) {
            loadWalletInfo();
        }

        // The flag is cleared right after use, so one request to show the tutorial shows it on a
        // single resume only.
        if (Preferences.getHasToShowUsdtTutorial()) {
            showFirstTutorial();
            Preferences.setHasToShowUsdtTutorial(false);
        } else {
            hideAllTutorial();
        }
    }

    private void setUserInfo() {
        User user = Preferences.getLoginUserInfo();
        // With no stored user, the header is left as it was.
        if (user == null) {
            return;
        }

        mBinding.textName.setText(user.user_name);
        mBinding.textEmail.setText(user.user_email);

        // An empty image URL falls back to the bundled default user icon.
        if(!TextUtils.isEmpty(user.user_profile_img_url)) {
            AppContext.getInstance().setImageWithGlide(user.user_profile_img_url, mBinding.imgThumb);
        } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, mBinding.imgThumb);
        }

        //이벤트 신규 공지 표시
        if (!"".equals(user.user_event_yn) && !"N".equals(user.user_event_yn)) {
            if ("Y".equals(user.user_event_yn)) {
                mBinding.layoutNewEvent.setVisibility(View.VISIBLE);

                Animation alpha = AnimationUtils.loadAnimation(getActivity(), R.anim.new_event_animation);
                mBinding.layoutNewEvent.startAnimation(alpha);
            }
        } else {
            mBinding.layoutNewEvent.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Public entry point that reapplies the event badge and settings badge with the same rules as
     * setUserInfo and initView. It does not touch the name, email or photo.
     */
    public void refreshView() {
        User user = Preferences.getLoginUserInfo();
        if (user == null) {
            return;
        }
        //이벤트 신규 공지 표시
        if (!"".equals(user.user_event_yn) && !"N".equals(user.user_event_yn)) {
            if ("Y".equals(user.user_event_yn)) {
                mBinding.layoutNewEvent.setVisibility(View.VISIBLE);

                Animation alpha = AnimationUtils.loadAnimation(getActivity(), R.anim.new_event_animation);
                mBinding.layoutNewEvent.startAnimation(alpha);
            }
        } else {
            mBinding.layoutNewEvent.setVisibility(View.INVISIBLE);
        }

        // 설정 화면 진입시 옆에 배지 표시를 표시하기 위한 코드 start
        String version = Preferences.getAppVersion();

        // Same dot-stripping comparison as in initView: "4.8.0" gives 480 > 479, so the badge
        // shows.
        String str_last_version = "4.7.9";
        str_last_version = str_last_version.replace(".", "");
        int lastVersion = Integer.parseInt(str_last_version);

        version = version.replace(".", "");
        int currentVersion = Integer.parseInt(version);
        if (currentVersion > lastVersion) {

            mBinding.ivSetBadge.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSetBadge.setVisibility(View.INVISIBLE);
        }
        // 설정 화면 진입시 옆에 배지 표시를 표시하기 위한 코드 end
    }

    private void goFranchise() {
        // Returns without doing anything if the fragment is no longer attached.
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, a missing location permission is requested here, and this call
            // does not open the store screen. Only a call made with the permission already granted
            // goes to the franchise screen.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSON);
            } else {
                Navigator.goFranchise(getContext());
            }
        }
    }

    /**
     * Returns false and shows the stored message only when the use flag is "N", ignoring case.
     * Every other value, including null, returns true.
     */
    private boolean canUseExchange() {
        if ("N".equalsIgnoreCase(mExchangeUseYn)) {
            Toast.makeText(getContext(), mExchangeToastMessage, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    private void goQrPayment() {
        // If any one of camera, read storage or write storage is missing, all three are requested
        // together. The QR screen opens only when all three are already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSON);
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSON);
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSON);
            } else {
                Navigator.goQrPayment(getContext(), mCommaPay);
            }
        }
    }

    /**
     * Indicator dots for the banner pager, together with the index of the currently selected dot.
     * They are shared by makeIndigator and the page-change listener.
     */
    private ArrayList<ImageView> mIndigatorViewList = new ArrayList<>();
    private int mPreviusIndigatorIndex = 0;
    /**
     * Builds one page per banner entry from banner_view. The image is loaded only when its URL is
     * non-empty.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        ArrayList<PointInfo.BannerList> mItems;

        public BannerPagerAdapter(ArrayList<PointInfo.BannerList> mItems) {
            this.mItems = mItems;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final ViewGroup itemView = (ViewGroup)inflater.inflate(R.layout.banner_view, container, false);
            final ImageView imgBanner = (ImageView) itemView.findViewById(R.id.img_banner);
            final TextView textPage = (TextView) itemView.findViewById(R.id.text_page);
            TextView textTotalPage = (TextView) itemView.findViewById(R.id.text_total_page);
            final PointInfo.BannerList item = mItems.get(position);
            if (!TextUtils.isEmpty(item.banner_image_url)) {
                AppContext.setImageWithGlideNonCenter(item.banner_image_url, imgBanner);
            }
            imgBanner.setOnClickListener(v -> {
                // view_type is matched case-insensitively. WEBVIEW opens an in-app web view, POPUP
                // hands banner_url to an outside app, COMMA_MALL opens the native mall, and
                // COMMA_MALL_WEB starts the mall terms check. Any other type ignores the click.
                if ("WEBVIEW".toUpperCase().equals(item.view_type.toUpperCase())) {
                    Navigator.goWebviewActivity(getContext(), item.banner_url, item.banner_title);
                } else if ("POPUP".toUpperCase().equals(item.view_type.toUpperCase())) {
                    Uri uri = Uri.parse(item.banner_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } else if ("COMMA_MALL".equals(item.view_type.toUpperCase())) {
                    Navigator.goCommaMall(getActivity());
                } else if ("COMMA_MALL_WEB".equals(item.view_type.toUpperCase())) {
                    requestMallTermsCheck();
                }
            });

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }


    }

    /**
     * Each dot is a 10dp square. Dots after the first get a 6dp left margin and start unselected.
     * The first dot starts selected and resets the previous-index tracker to 0, so the page
     * listener clears the right dot.
     */
    private ImageView makeIndigator(Context context, int position) {
        ImageView img = new ImageView(context);
        img.setBackgroundResource(R.drawable.selector_indigator);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PixelUtil.dpToPx(10),
                PixelUtil.dpToPx(10));
        if (position > 0) {
            params.leftMargin = PixelUtil.dpToPx(6);
            img.setSelected(false);
        } else {
            img.setSelected(true);
            mPreviusIndigatorIndex = 0;
        }
        img.setLayoutParams(params);
        return img;
    }

    private void showSettingDialog(String title) {
        // Dialog item positions map to screens: 0 friends, 1 main settings, 2 assets. Other
        // positions do nothing.
        CommaListDialog dialog = new CommaListDialog(getActivity(), title, getResources().getStringArray(R.array.setting_dialog_list), position -> {
            if (position == 0) {
                Navigator.goFriendSetting(getContext());
            } else if (position == 1) {
                Navigator.getSettingMain(getContext());
            } else if(position == 2) {
                Navigator.goAssetsSetting(getContext());
            }
        });
        // The red dot appears on item 1 only while the settings badge is visible on this screen,
        // and -1 means no dot.
        if (mBinding.ivSetBadge.getVisibility() == View.VISIBLE) {
            dialog.setDotBadgeIndex(1);
        } else {
            dialog.setDotBadgeIndex(-1);
        }
        dialog.show();
    }

    private boolean checkLastSendCmcoinDateTime() {
        String lastDateTime = Preferences.getCmcoinLastSendDateTime();
        // True only when a last send time is stored and DateUtils.sendCmcoinTimeCheck returns less
        // than LIMIT_TIME_SEC. For example, a result of 30 gives true and 120 gives false.
        if (!TextUtils.isEmpty(lastDateTime) && LIMIT_TIME_SEC > DateUtils.sendCmcoinTimeCheck(lastDateTime)) {
            return true;
        }

        return false;
    }

    // Only shown while the fragment is attached to an activity
    private void showCreateWalletDialog() {
        if (getActivity() != null) {
            new CreateWalletDialog(getActivity()).show();
        }
    }

    private void loadUserInfo() {
        String email = Preferences.getLoginUserInfo().user_email;
        String user_xid = Preferences.getLoginUserInfo().user_xid;
        // First link of the load chain: the stored email and user_xid are sent to the inner login.
        WalletQuery.innerLogin(new InnerLoginRequest(email, user_xid), new Callback<InnerLoginResponse>() {
            @Override
            public void onResponse(Call<InnerLoginResponse> call, Response<InnerLoginResponse> response) {
                // Late responses are dropped once the fragment is detached or its view destroyed,
                // because mBinding would then refer to views that are gone.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    InnerLoginResponse innerLoginResponse = response.body();
                    // The token is stored before loadWalletInfo runs, since the wallet calls come
                    // after it in the chain.
                    Preferences.setApiToken(innerLoginResponse.response.getApiToken());
                    isInnerLogin = true;
                    loadWalletInfo();
                } else {
                    // On a server error, the retry panel is shown along with the parsed error
                    // message.
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<InnerLoginResponse> call, Throwable t) {
                if (getActivity() != null && getView() != null) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Second link: decides whether a wallet exists and switches the second card between its
     * create-wallet and transaction layouts.
     */
    private void loadWalletInfo() {
        WalletQuery.getWallet(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    WalletResponse walletResponse = response.body();
                    // The address is stored even when empty, so the stored value always matches
                    // the latest lookup.
                    Preferences.setWalletAddress(walletResponse.getResponse().getPayAddress());
                    mIsWalletExist = !TextUtils.isEmpty(walletResponse.getResponse().getPayAddress());

                    if (mIsWalletExist) {
                        mPayPagerAdapter.showUsdtTransactionView();
                        // With a wallet, the progress overlay stays up until the asset call
                        // finishes. Without one, no asset call is made, so the overlay is hidden
                        // here.
                        loadWalletAssetInfo();
                    } else {
                        mPayPagerAdapter.showUsdtCreateWalletView();
                        mBinding.rlProgress.setVisibility(View.GONE);
                    }
                } else {
                    // A server error marks the wallet as missing and only shows a toast, without
                    // the retry panel. The retry panel appears only when the request itself fails.
                    mIsWalletExist = false;
                    mBinding.rlProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                if (getActivity() != null && getView() != null) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Last link: writes the formatted balances into the card text views. This relies on cards 0
     * and 1 having been inflated, which ViewPager does for the current page 0 and its neighbour
     * with the default offscreen limit of one.
     */
    private void loadWalletAssetInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    WalletAssetResponse assetResponse = response.body();

                    // The wallet flag is checked again here, and the balances are blanked if it is
                    // now false.
                    if (mIsWalletExist) {
                        mPayPagerAdapter.setUsdt(Utils.makeNumberFormat(String.valueOf(assetResponse.getUsdt())));
                        mPayPagerAdapter.setCommaPay(Utils.makeNumberFormat(String.valueOf(assetResponse.getComp())));
                    } else {
                        mPayPagerAdapter.setUsdt("");
                        mPayPagerAdapter.setCommaPay("");
                    }
                    // Hiding the overlay on both branches ends the loading state however the asset
                    // call turns out.
                    mBinding.rlProgress.setVisibility(View.GONE);
                } else {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {
                if (getActivity() != null && getView() != null) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Three fixed cards: balance with its actions, the wallet card, and the coin card. It keeps
     * references to the views from the latest inflation, so the fragment's callbacks can update
     * text and layout later.
     */
    private class CommaPayPagerAdapter extends PagerAdapter {
        private static final int VIEW_TYPE_CM_PAY = 1;
        private static final int VIEW_TYPE_USDT = 2;
        private static final int VIEW_TYPE_CM_COIN = 3;
        private static final int VIEW_TYPE_NONE = 4;

        private TextView usdtText;
        private TextView cmPayText;

        private LinearLayout createWalletContainer;
        private LinearLayout transactionContainer;

        @Override
        public int getCount() {
            // Positions 0 to 2 map to the three named view types in getViewType.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewGroup view = null;
            int viewType = getViewType(position);
            switch (viewType) {
                case VIEW_TYPE_CM_PAY:
                    view = (ViewGroup) inflater.inflate(R.layout.wallet_comma_pay_view, container, false);

                    cmPayText = view.findViewById(R.id.cm_pay);

                    // Charge, remit and exchange on the first card each open their screen only
                    // when a wallet exists. Otherwise they all show the charge dialog.
                    view.findViewById(R.id.charge).setOnClickListener(v -> {
                        if (mIsWalletExist) {
                            Navigator.goChargeCommaPay(getContext());
                        } else {
                            new ChargeCompDialog(getContext()).show();
                        }
                    });

                    view.findViewById(R.id.remit).setOnClickListener(v -> {
                        if (mIsWalletExist) {
                            Navigator.goCommaPayRemit(getContext(), mCommaPay);
                        } else {
                            new ChargeCompDialog(getContext()).show();
                        }
                    });

                    view.findViewById(R.id.exchange).setOnClickListener(v -> {
                        if (mIsWalletExist) {
                            Navigator.goUsdtExchange(getContext());
                        } else {
                            new ChargeCompDialog(getContext()).show();
                        }
                    });
                    break;
                case VIEW_TYPE_USDT:
                    view = (ViewGroup) inflater.inflate(R.layout.wallet_usdt_view, container, false);

                    usdtText = view.findViewById(R.id.usdt);

                    // The wallet card starts with the create-wallet container showing and
                    // transactions hidden, until showUsdtTransactionView switches them.
                    createWalletContainer = view.findViewById(R.id.create_wallet_container);
                    transactionContainer = view.findViewById(R.id.transaction_container);

                    createWalletContainer.setVisibility(View.VISIBLE);
                    transactionContainer.setVisibility(View.GONE);

                    view.findViewById(R.id.create_wallet).setOnClickListener(v -> {
                        showCreateWalletDialog();
                    });

                    view.findViewById(R.id.send).setOnClickListener(v -> {
                        new SendUSDTDialog(getContext()).show();
                    });

                    view.findViewById(R.id.my_address).setOnClickListener(v -> {
                        new QRCodeDialog(getContext()).show();
                    });
                    break;
                case VIEW_TYPE_CM_COIN:
                    view = (ViewGroup) inflater.inflate(R.layout.wallet_cm_coin_view, container, false);

                    // Coin card buttons always navigate, without checking the wallet flag.
                    view.findViewById(R.id.detail).setOnClickListener(v -> {
                        Navigator.goSendCmcoin(getContext());
                    });

                    view.findViewById(R.id.transactions).setOnClickListener(v -> {
                        Navigator.goTransaction(getContext());
                    });

                    view.findViewById(R.id.exchange).setOnClickListener(v -> {
                        Navigator.goCMcoinExchange(getContext());
                    });

                    break;
                case VIEW_TYPE_NONE:
                    break;
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The setters need the matching card to have been inflated already. Otherwise the text
         * view reference is null and setText throws.
         */
        public void setUsdt(String usdt) {
            usdtText.setText(usdt);
        }

        public void setCommaPay(String commaPay) {
            cmPayText.setText(commaPay);
        }

        /**
         * The null checks mean that if card 1 has not been inflated yet, these calls do nothing.
         */
        public void showUsdtCreateWalletView() {
            if (createWalletContainer != null) {
                createWalletContainer.setVisibility(View.VISIBLE);
            }

            if (transactionContainer != null) {
                transactionContainer.setVisibility(View.GONE);
            }
        }

        public void showUsdtTransactionView() {
            if (createWalletContainer != null) {
                createWalletContainer.setVisibility(View.GONE);
            }

            if (transactionContainer != null) {
                transactionContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Any position other than 0, 1 or 2 maps to VIEW_TYPE_NONE, which inflates no view.
         */
        public int getViewType(int position) {
            if (position == 0) {
                return VIEW_TYPE_CM_PAY;
            } else if (position == 1) {
                return VIEW_TYPE_USDT;
            } else if (position == 2) {
                return VIEW_TYPE_CM_COIN;
            }

            return VIEW_TYPE_NONE;
        }
    }

    /**
     * Returning true consumes every touch event, which is how the overlay views block input
     * beneath them.
     */
    private ViewPager.OnTouchListener mNoTouchableListener = new ViewPager.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * Threshold for checkLastSendCmcoinDateTime, compared against the value from
     * DateUtils.sendCmcoinTimeCheck.
     */
    private final long LIMIT_TIME_SEC = 90;

    /**
     * All three steps show the same shadows and touch blocker. They differ only in which panel and
     * button group is visible: step one shows only the next button.
     */
    private void showFirstTutorial() {
        mBinding.shadow1.setVisibility(View.VISIBLE);
        mBinding.shadow2.setVisibility(View.VISIBLE);
        mBinding.shadow3.setVisibility(View.VISIBLE);
        mBinding.blockTouchViewPager.setVisibility(View.VISIBLE);
        mBinding.tutorial1.setVisibility(View.VISIBLE);
        mBinding.tutorial2.setVisibility(View.GONE);
        mBinding.tutorial3.setVisibility(View.GONE);
        mBinding.tutorialBtns.setVisibility(View.VISIBLE);
        mBinding.tutorial1Next.setVisibility(View.VISIBLE);
        mBinding.tutorial2Btns.setVisibility(View.GONE);
        mBinding.tutorial3Complete.setVisibility(View.GONE);
    }

    /**
     * Step two swaps in the second panel and the back/next pair.
     */
    private void showSecondTutorial() {
        mBinding.shadow1.setVisibility(View.VISIBLE);
        mBinding.shadow2.setVisibility(View.VISIBLE);
        mBinding.shadow3.setVisibility(View.VISIBLE);
        mBinding.blockTouchViewPager.setVisibility(View.VISIBLE);
        mBinding.tutorial1.setVisibility(View.GONE);
        mBinding.tutorial2.setVisibility(View.VISIBLE);
        mBinding.tutorial3.setVisibility(View.GONE);
        mBinding.tutorialBtns.setVisibility(View.VISIBLE);
        mBinding.tutorial1Next.setVisibility(View.GONE);
        mBinding.tutorial2Btns.setVisibility(View.VISIBLE);
        mBinding.tutorial3Complete.setVisibility(View.GONE);
    }

    /**
     * Step three shows the third panel and the complete button, which calls hideAllTutorial.
     */
    private void showThirdTutorial() {
        mBinding.shadow1.setVisibility(View.VISIBLE);
        mBinding.shadow2.setVisibility(View.VISIBLE);
        mBinding.shadow3.setVisibility(View.VISIBLE);
        mBinding.blockTouchViewPager.setVisibility(View.VISIBLE);
        mBinding.tutorial1.setVisibility(View.GONE);
        mBinding.tutorial2.setVisibility(View.GONE);
        mBinding.tutorial3.setVisibility(View.VISIBLE);
        mBinding.tutorialBtns.setVisibility(View.VISIBLE);
        mBinding.tutorial1Next.setVisibility(View.GONE);
        mBinding.tutorial2Btns.setVisibility(View.GONE);
        mBinding.tutorial3Complete.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every overlay view, including the touch blocker, so the pager and buttons respond
     * again.
     */
    private void hideAllTutorial() {
        mBinding.shadow1.setVisibility(View.GONE);
        mBinding.shadow2.setVisibility(View.GONE);
        mBinding.shadow3.setVisibility(View.GONE);
        mBinding.blockTouchViewPager.setVisibility(View.GONE);
        mBinding.tutorial1.setVisibility(View.GONE);
        mBinding.tutorial2.setVisibility(View.GONE);
        mBinding.tutorial3.setVisibility(View.GONE);
        mBinding.tutorialBtns.setVisibility(View.GONE);
        mBinding.tutorial1Next.setVisibility(View.GONE);
        mBinding.tutorial2Btns.setVisibility(View.GONE);
        mBinding.tutorial3Complete.setVisibility(View.GONE);
    }
}
