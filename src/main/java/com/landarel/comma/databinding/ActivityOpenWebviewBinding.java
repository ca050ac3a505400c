package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.activity.webview.CommaWebView;

/**
 * Typed, non-null view references for activity_open_webview, assigned once in the constructor.
 * webView is the app's own CommaWebView type, so the layout must declare that class for the cast
 * to succeed.
 */
public abstract class ActivityOpenWebviewBinding extends ViewDataBinding {

    @NonNull
    public final Button btnExportLink;
    @NonNull
    public final Button btnLinkMore;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final CommaWebView webView;
    protected ActivityOpenWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnExportLink
            , android.widget.Button btnLinkMore
            , android.widget.ImageView imgBack
            , android.widget.RelativeLayout rlProgress
            , com.landarel.comma.activity.webview.CommaWebView webView
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExportLink = btnExportLink;
        this.btnLinkMore = btnLinkMore;
        this.imgBack = imgBack;
        this.rlProgress = rlProgress;
        this.webView = webView;
    }

    @NonNull
    public static ActivityOpenWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; attachToRoot decides whether the new view is also added
        // to it.
        return ViewDataBinding.<ActivityOpenWebviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_webview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root's layout parameters stay unresolved until it is
        // added.
        return ViewDataBinding.<ActivityOpenWebviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_webview, null, false, component);
    }
    @NonNull
    public static ActivityOpenWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_open_webview; its layout id selects this
        // binding.
        return (ActivityOpenWebviewBinding)bind(component, view, com.landarel.comma.R.layout.activity_open_webview);
    }
}
