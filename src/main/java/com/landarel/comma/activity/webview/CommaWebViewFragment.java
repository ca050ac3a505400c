/*
 * Embeds the shared web view layout without its top bar and loads a URL passed in the fragment
 * arguments. The newInstance factories pack the URL and a new-webview flag into those arguments,
 * and initView hands the flag to the web view before loading. Listeners hide the progress overlay
 * once a page loads. On an error they show a failure panel, whose retry button reloads the
 * original URL. The back key steps through page history before handing control to the host
 * activity.
 */
package com.landarel.comma.activity.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.ViewWebviewBinding;

public class CommaWebViewFragment extends BaseFragment<ViewWebviewBinding> {



    public static String WEBVIEW_URL = "webview_url";
    public static String NEW_WEBVIEW = "new_webview";

    private String mUrl;
    private boolean mNewWebViewFlag = false;

    /**
     * Same as newInstance(url, false).
     */
    public static CommaWebViewFragment newInstance(String url) {
        CommaWebViewFragment fragment = new CommaWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_URL, url);
        bundle.putBoolean(NEW_WEBVIEW, false);
        fragment.setArguments(bundle);

        return fragment;
    }


    public static CommaWebViewFragment newInstance(String url, boolean newwebview) {
        CommaWebViewFragment fragment = new CommaWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEBVIEW_URL, url);
        bundle.putBoolean(NEW_WEBVIEW, newwebview);
        fragment.setArguments(bundle);

        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.view_webview;
    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            mUrl = getArguments().getString(WEBVIEW_URL);
            mNewWebViewFlag = getArguments().getBoolean(NEW_WEBVIEW);
        }

        // The flag is set before loadUrl so it is already in place for the first page.
        mBinding.webView.setNewWebViewFlag(mNewWebViewFlag);
        mBinding.layoutTop.setVisibility(View.GONE);
        mBinding.webView.loadUrl(mUrl);

    }

    @Override
    protected void initializeUIComponent() {

    }


    @Override
    protected void setUIEventListener() {


        mBinding.webView.setOnKeyListener((View v ,int keyCode, KeyEvent event) -> {

            // Every non-down event is consumed, whatever the key. A back press therefore acts
            // once, on its down event.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    // With no history left, back goes to the host activity. This is skipped when
                    // the fragment is not attached.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }

                return true;
            }

            // Down events for other keys are left to the web view.
            return false;
        });




        mBinding.webView.setOnPageLoadListener(new CommaWebView.OnPageLoadListener() {
            @Override
            public void onPageError(String message) {

                mBinding.rlProgress.setVisibility(View.GONE);
                mBinding.layoutFailData.setVisibility(View.VISIBLE);

            }
        });


        mBinding.webView.setOnOnWebViewListener(new CommaWebView.OnWebViewListener() {
            @Override
            public void pageLoaded() {
                mBinding.rlProgress.setVisibility(View.GONE);
            }
        });



        mBinding.btnRetry.setOnClickListener(view -> {

            mBinding.layoutFailData.setVisibility(View.GONE);
            mBinding.rlProgress.setVisibility(View.VISIBLE);

            // Retry loads the URL from the arguments again, not the page that failed.
            mBinding.webView.loadUrl(mUrl);

        });
    }



}
