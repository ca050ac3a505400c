/*
 * Shows one web page, chosen by intent extras, under a title bar with a back or close button and
 * an optional right close button. initView reads the extras, starts loading the URL and shows a
 * progress overlay. The web view's page-loaded callback hides that overlay. Bridge callbacks from
 * the page can load event pages, open a link in another app, move to personal authentication, or
 * show an ad choice dialog. The hardware back key steps back through page history first. The
 * top-left button does so only when the history-back extra is set.
 */
package com.landarel.comma.activity.webview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.AdMobWebViewDialog;
import com.landarel.comma.databinding.ViewWebviewBinding;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class CommaWebViewActivity extends BaseActivity<ViewWebviewBinding> {

    /**
     * Keys a caller puts in the launching intent. initView reads each one.
     */
    public static String WEBVIEW_URL = "webview_url";
    public static String WEBVIEW_TITLE = "webview_title";
    public static String WEBVIEW_HISTORY_BACK = "webview_history_back";
    public static String WEBVIEW_IS_CLOSE_BUTTON = "webview_is_close_button";
    public static String WEBVIEW_IS_CLOSE_RIGHT = "webview_is_close_right";

    private String mUrl;
    private String mTitle;
    private boolean mIsHistoryBack = false;
    private boolean mIsCloseButton = false;
    private boolean mIsCloseRightButton = false;
    private LoadingViewManager mLoadingManager;





    @Override
    protected int getLayoutId() {
        return R.layout.view_webview;
    }

    @Override
    protected void initView() {

        // Without extras, mUrl and mTitle stay null and all three flags stay false. The button
        // then shows the "before" icon and simply closes, and the right close button is hidden.
        if(getIntent().getExtras() != null){
            mUrl = getIntent().getExtras().getString(WEBVIEW_URL);
            mTitle = getIntent().getExtras().getString(WEBVIEW_TITLE);

            mIsHistoryBack = getIntent().getExtras().getBoolean(WEBVIEW_HISTORY_BACK, false);
            mIsCloseButton = getIntent().getExtras().getBoolean(WEBVIEW_IS_CLOSE_BUTTON, false);
            mIsCloseRightButton = getIntent().getExtras().getBoolean(WEBVIEW_IS_CLOSE_RIGHT, false);

        }

        // The overlay is shown as soon as loading starts. The page-loaded listener set in
        // setUIEventListener hides it again.
        mLoadingManager = new LoadingViewManager(this, mBinding.rlProgress);

        mBinding.textTitle.setText(mTitle);
        mBinding.webView.loadUrl(mUrl);
        mLoadingManager.show(true);


        if(mIsCloseButton){
            mBinding.imgBackW.setImageResource(R.drawable.btn_clear);
        } else {
            mBinding.imgBackW.setImageResource(R.drawable.btn_top_before);
        }

        if(mIsCloseRightButton){
            mBinding.imgCloseRight.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgCloseRight.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the overlay view directly on every resume, without going through mLoadingManager.
        mBinding.rlProgress.setVisibility(View.GONE);
    }


    @Override
    protected void setUIEventListener() {


        mBinding.webView.setOnOnWebViewListener(() -> mLoadingManager.show(false));

        mBinding.imgCloseRight.setOnClickListener(view ->{
            finish();
        });


        // With WEBVIEW_HISTORY_BACK set, this steps back through history and closes only when none
        // remains. Otherwise it closes at once, whichever icon initView chose.
        mBinding.imgBackW.setOnClickListener(view ->{
            if(mIsHistoryBack){
                if(mBinding.webView.canGoBack()){
                    mBinding.webView.goBack();

                } else {
                    finish();
                }
            } else {
                finish();
            }

        });




        // Calls made from the page. Callbacks with empty bodies do nothing on this screen.
        mBinding.webView.setOnBridgeListener(new CommaWebView.OnBridgeListener() {
            @Override
            public void goEventPage() {

                String xid = Preferences.getLoginUserInfo().user_xid;
                // With server base S and user xid X this loads S +
                // "/view/event_home_android?user_xid=" + X.
                String url = CommaConst.getApiServerUrl() + "/view/event_home_android?user_xid=" + xid;
                mBinding.webView.loadUrl(url);

            }

            @Override
            public void goEventPage(String achivement_id) {
                String xid = Preferences.getLoginUserInfo().user_xid;
                // The id is appended to the server base with no separator, so it must carry its
                // own leading path, e.g. "/a/7" gives S/a/7?user_xid=X.
                String url = CommaConst.getApiServerUrl() + achivement_id + "?user_xid=" + xid;
                mBinding.webView.loadUrl(url);

            }

            @Override
            public void goTranslation() {

            }

            @Override
            public void goOpenCommunity() {

            }

            @Override
            public void showPayButton() {

            }

            @Override
            public void hidePayButton() {

            }

            @Override
            public void goKycCertification() {
                Navigator.goPersonalAuth(CommaWebViewActivity.this);
                // Closes this screen after opening personal authentication, so going back from
                // there does not return here.
                finish();
            }



            @Override
            public void goExportWebBrowser(String url_link) {

                // The link goes to whichever app handles ACTION_VIEW for it, usually an external
                // browser.
                Uri USE_HOMEPAGE = Uri.parse(url_link);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(USE_HOMEPAGE);
                startActivity(intent);
            }

            @Override
            public void requestGoogleAdmob(String achievements_id) {

                AdMobWebViewDialog adMobDialog = new AdMobWebViewDialog(CommaWebViewActivity.this, new AdMobWebViewDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Position 0 requests the reward without an ad. Position 1 shows the
                        // overlay and starts loading the ad through initAdMobFront. Any other
                        // position does nothing.
                        if(position == 0){ // 동영상 미시청
                            requestRewardNoAdmob(achievements_id);

                        } else if(position == 1){ // 동영상 시청

                            mBinding.rlProgress.setVisibility(View.VISIBLE);
                            initAdMobFront(achievements_id);
                        }

                    }
                });
                adMobDialog.show();



            }
        });




        // Refresh listener kept by the base class. It reloads the current page, not necessarily
        // the starting URL.
        mOnRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.webView.reload();
            }
        };

    }


    @Override
    public void onBackPressed() {
        // Steps back through page history before leaving, whatever WEBVIEW_HISTORY_BACK says.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
