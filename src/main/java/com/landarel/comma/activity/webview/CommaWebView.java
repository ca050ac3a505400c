package com.landarel.comma.activity.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.landarel.comma.utils.Navigator;

/**
 * In-app web view. Server pages drive the app through the JavaScript bridge "comma" (window.comma.goEventPage() ...).
 */
public class CommaWebView extends WebView {

    /**
     * Implemented by the hosting screen; every call reaches it on the main thread through post().
     */
    public interface OnBridgeListener {
        void showPayButton();

        void hidePayButton();

        void goEventPage();

        void goEventPage(String path);

        void requestGoogleAdmob(String id);

        void goExportWebBrowser(String link);

        void goOpenCommunity();

        void goKycCertification();

        void goTranslation();
    }

    public interface OnPageLoadListener {
        void onPageError(String errorUrl);
    }

    public interface OnWebViewListener {
        void pageLoaded();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnBridgeListener mBridgeListener;
    private OnPageLoadListener mPageLoadListener;
    private OnWebViewListener mWebViewListener;
    /**
     * Off by default, so links load in this view.
     */
    private boolean mNewWebViewFlag = false;

    public CommaWebView(Context context) {
        super(context);
        init();
    }

    public CommaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        // JavaScript must be on for the bridge to work. Overview mode with a wide viewport fits
        // the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new CommaWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With the flag set, every link is handed to a new screen, and returning true
                // keeps this view from loading it.
                if (mNewWebViewFlag) {
                    Navigator.goOpenWebView(getContext(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebViewListener != null) {
                    mWebViewListener.pageLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors reach the page-load listener with the failing URL, after the base
                // client has handled them.
                if (mPageLoadListener != null) {
                    mPageLoadListener.onPageError(failingUrl);
                }
            }
        });
        // The page sees this object as window.comma, and only its @JavascriptInterface methods can
        // be called. It is registered in init, so it exists before the first page loads.
        addJavascriptInterface(new Bridge(), "comma");
    }

    // When set, a tapped link opens in a new web view screen instead of this one.
    public void setNewWebViewFlag(boolean newWebViewFlag) {
        mNewWebViewFlag = newWebViewFlag;
    }

    public void setOnBridgeListener(OnBridgeListener listener) {
        mBridgeListener = listener;
    }

    public void setOnPageLoadListener(OnPageLoadListener listener) {
        mPageLoadListener = listener;
    }

    public void setOnOnWebViewListener(OnWebViewListener listener) {
        mWebViewListener = listener;
    }

    private interface BridgeCall {
        void call(OnBridgeListener listener);
    }

    // JavaScript calls arrive on a background thread: hand them to the UI thread.
    private void post(BridgeCall call) {
        // The listener is read when the posted task runs, so a listener cleared in the meantime
        // gets no call.
        mHandler.post(() -> {
            if (mBridgeListener != null) {
                call.call(mBridgeListener);
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void showPayButton() {
            post(OnBridgeListener::showPayButton);
        }

        @JavascriptInterface
        public void hidePayButton() {
            post(OnBridgeListener::hidePayButton);
        }

        @JavascriptInterface
        public void goEventPage() {
            post(OnBridgeListener::goEventPage);
        }

        @JavascriptInterface
        public void goEventPage(String path) {
            post(listener -> listener.goEventPage(path));
        }

        @JavascriptInterface
        public void requestGoogleAdmob(String id) {
            post(listener -> listener.requestGoogleAdmob(id));
        }

        @JavascriptInterface
        public void goExportWebBrowser(String link) {
            post(listener -> listener.goExportWebBrowser(link));
        }

        @JavascriptInterface
        public void goOpenCommunity() {
            post(OnBridgeListener::goOpenCommunity);
        }

        @JavascriptInterface
        public void goKycCertification() {
            post(OnBridgeListener::goKycCertification);
        }

        @JavascriptInterface
        public void goTranslation() {
            post(OnBridgeListener::goTranslation);
        }
    }
}
