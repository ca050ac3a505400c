/*
 * Keeps every link inside the same web view by loading it there and reporting it as handled.
 */
package com.landarel.comma.activity.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommaWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);

        return true;
    }
}
