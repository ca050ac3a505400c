/*
 * Full-screen web view for one link passed in the launching intent. It closes at once without a
 * link, shows a loading view until the web view reports it is done, and handles page bridge calls:
 * event pages, rewarded-ad choices, the identity-check screen and opening links in an outside
 * browser. Back presses walk the web history before closing the screen.
 */
package com.landarel.comma.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.webview.CommaWebView;
import com.landarel.comma.custom.AdMobWebViewDialog;
import com.landarel.comma.databinding.ActivityOpenWebviewBinding;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class OpenWebViewActivity extends BaseActivity<ActivityOpenWebviewBinding> {
  /**
   * Extra key that callers use to pass the link to open.
   */
  public static final String ARG_LINK_URL = "arg_link_url";
  /**
   * Stays empty when the extra is missing, which makes initView close the screen.
   */
  private String     mLinkUrl        = "";
  private       LoadingViewManager mLoadingManager;

  @Override
  protected void initView() {
    if(getIntent() != null && getIntent().getExtras() != null) {
      mLinkUrl = getIntent().getExtras().getString(ARG_LINK_URL, "");
    }

    // Returns before the loading manager is made, so no later code should rely on it after this
    // exit.
    if(TextUtils.isEmpty(mLinkUrl)) {
      finish();
      return;
    }

    mLoadingManager = new LoadingViewManager(this, mBinding.rlProgress);

    mBinding.webView.loadUrl(mLinkUrl);
    // The loading view stays up until the web view listener set in setUIEventListener hides it.
    mLoadingManager.show(true);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_open_webview;
  }

  @Override
  protected void initializeUIComponent() {

  }

  @Override
  protected void setUIEventListener() {
    mBinding.imgBack.setOnClickListener(view -> finish());

    // Opens the current link in whatever app handles ACTION_VIEW for that URI.
    mBinding.btnExportLink.setOnClickListener(view -> {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLinkUrl)));
    });

    mBinding.btnLinkMore.setOnClickListener(view->{
    });

    mBinding.webView.setOnOnWebViewListener(() -> {
      mLoadingManager.show(false);
    });

    mBinding.webView.setOnBridgeListener(new CommaWebView.OnBridgeListener() {
      @Override
      public void goEventPage() {
        String xid = Preferences.getLoginUserInfo().user_xid;
        // Builds the event home address from the server root and the login user's xid; for xid abc
        // the page is the server root plus /view/event_home_android?user_xid=abc.
        String url = CommaConst.getApiServerUrl() + "/view/event_home_android?user_xid=" + xid;
        mBinding.webView.loadUrl(url);
      }

      @Override
      public void goEventPage(String url) {
        String xid = Preferences.getLoginUserInfo().user_xid;
        // The bridge gives a path, which is placed between the server root and the xid query; for
        // path /event and xid abc the result is the server root plus /event?user_xid=abc.
        url = CommaConst.getApiServerUrl() + url + "?user_xid=" + xid;
        mBinding.webView.loadUrl(url);
      }

      @Override
      public void requestGoogleAdmob(String achievements_id) {
        new AdMobWebViewDialog(OpenWebViewActivity.this, new AdMobWebViewDialog.OnItemClickListener() {
          @Override
          public void onItemClick(int position) {
            // In the dialog, choice 0 asks for the reward without an ad and choice 1 loads the ad
            // first.
            if(position == 0) {
              requestRewardNoAdmob(achievements_id);
            } else if(position == 1) {
              // The progress view is shown before the ad loads so the user sees the wait.
              mBinding.rlProgress.setVisibility(View.VISIBLE);
              initAdMobFront(achievements_id);
            }
          }
        }).show();
      }

      @Override
      public void goOpenCommunity() {

      }

      @Override
      public void goTranslation() {

      }

      @Override
      public void goKycCertification() {
        Navigator.goPersonalAuth(OpenWebViewActivity.this);
        // Closes this screen after starting the identity-check screen, so going back does not
        // return here.
        finish();
      }

      @Override
      public void goExportWebBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(uri);
        startActivity(it);
      }

      @Override
      public void showPayButton() {}

      @Override
      public void hidePayButton() {}
    });

    // Fills the refresh listener inherited from the base activity so a refresh reloads the current
    // page.
    mOnRefreshListener = new OnRefreshListener() {
      @Override
      public void onRefresh() {
        mBinding.webView.reload();
      }
    };
  }

  @Override
  public void onBackPressed() {
    // The back key first steps back through pages inside the web view and closes the screen only
    // when it has no history left.
    if(mBinding.webView.canGoBack()) {
      mBinding.webView.goBack();
    } else {
      super.onBackPressed();
    }
  }
}
