/*
 * Shows a franchise's web page in an in-app web view with a title bar, a back button and a pay
 * button. The URL, title and franchise id come from the intent extras, then the user-search info
 * for that id is requested while a loading overlay shows. The observer hides the overlay and keeps
 * the result, and the pay button only opens the QR payment screen after that result has arrived.
 * The page can hide or show the pay button and open links externally through the bridge listener;
 * its other bridge callbacks do nothing here.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.webview.CommaWebView;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.UserSearchInfo;
import com.landarel.comma.databinding.ActivityFranchiseDetailBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;

public class FranchiseDetailActivity extends BaseActivity<ActivityFranchiseDetailBinding> {
    /**
     * Extra keys that initView reads the franchise id, title and URL from.
     */
    public static final String ARG_FRANCHISE_XID = "arg_franchise_xid";
    public static String FRANCHISE_TITLE = "franchise_title";
    public static String FRANCHISE_URL = "franchise_url";
    private LoadingViewManager mLoadingManager = null;

    private UserViewModel mUserViewModel;
    /**
     * Null until a successful user-search response, which the pay button depends on.
     */
    private UserSearchInfo mUserSearchInfo;
    private String mTitle, mUrl, mFranchise_xid, mFranchise_user, mFranchise_number, mFranchise_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_franchise_detail;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // Without extras the URL, title and id stay null.
        if(getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(FRANCHISE_URL);
            mTitle = getIntent().getExtras().getString(FRANCHISE_TITLE);
            mFranchise_xid = getIntent().getExtras().getString(ARG_FRANCHISE_XID);
        }

        // Created before requestUserSearchInfo, which shows the overlay through it.
        mLoadingManager = new LoadingViewManager(this,mBinding.rlProgress);
        mBinding.webView.loadUrl(mUrl);
        mBinding.textTitle.setText(mTitle);

        // initObserve must run before the request because it assigns mUserViewModel, which
        // requestUserSearchInfo dereferences.
        initObserve();

        requestUserSearchInfo(mFranchise_xid);

    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.btnPay.setOnClickListener(view -> {
            // Taps are ignored until the user-search info has loaded; the franchise id comes from
            // the intent and the other values from that response.
            if (mUserSearchInfo == null) {
                return;
            }
            Navigator.goQrPayFranchise(FranchiseDetailActivity.this, mFranchise_xid, mUserSearchInfo.franchise_name, mUserSearchInfo.user_name, mUserSearchInfo.franchise_tel);
        });

        mBinding.webView.setOnBridgeListener(new CommaWebView.OnBridgeListener() {
            @Override
            public void goEventPage(String event_xid) {

            }

            @Override
            public void goEventPage() {

            }

            @Override
            public void goOpenCommunity() {
            }

            @Override
            public void requestGoogleAdmob(String adUnitId) {

            }

            @Override
            public void goKycCertification() {

            }

            @Override
            public void goTranslation() {

            }

            // The link is handed to the system with ACTION_VIEW so it opens in an external app
            // rather than in this web view.
            @Override
            public void goExportWebBrowser(String link) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }

            // The web page controls whether the pay button is visible through these two bridge
            // calls.
            @Override
            public void hidePayButton() {
                mBinding.btnPay.setVisibility(View.GONE);
            }

            @Override
            public void showPayButton() {
                mBinding.btnPay.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestUserSearchInfo(String franchiseXid) {
        mLoadingManager.show(true);
        mUserViewModel.setUserSearchInfoValue(franchiseXid);
    }

    /**
     * Back steps through the web view's history first and closes the screen only when there is no
     * page to return to.
     */
    @Override
    public void onBackPressed(){
        if(mBinding.webView.canGoBack()){
            mBinding.webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        mUserViewModel.getUserSearchInfo().observe(this, new Observer<Resource<UserSearchInfo>>() {
            @Override
            public void onChanged(Resource<UserSearchInfo> userSearchInfoResource) {
                // Both success and error hide the loading overlay, and only success stores the
                // data, which may itself be null.
                if (userSearchInfoResource.status == Status.SUCCESS) {
                    mLoadingManager.show(false);
                    if(userSearchInfoResource != null) {
                        mUserSearchInfo = userSearchInfoResource.data;
                    }
                } else if (userSearchInfoResource.status == Status.ERROR) {
                    mLoadingManager.show(false);
                }
            }
        });
    }

}
