package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.activity.webview.CommaWebView;

/**
 * Binding for view_webview: the retry button, back and close images, fail and top containers,
 * progress layout, title and CommaWebView. The root LinearLayout is not exposed.
 */
public abstract class ViewWebviewBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ImageView imgBackW;
    @NonNull
    public final ImageView imgCloseRight;
    @NonNull
    public final LinearLayout layoutFailData;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final CommaWebView webView;
    /**
     * Parameter order must match the casts in ViewWebviewBindingImpl, bindings[1] to bindings[8].
     * The two ImageViews and the two LinearLayouts could be swapped without a compile error.
     */
    protected ViewWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRetry
            , android.widget.ImageView imgBackW
            , android.widget.ImageView imgCloseRight
            , android.widget.LinearLayout layoutFailData
            , android.widget.LinearLayout layoutTop
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textTitle
            , com.landarel.comma.activity.webview.CommaWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.imgBackW = imgBackW;
        this.imgCloseRight = imgCloseRight;
        this.layoutFailData = layoutFailData;
        this.layoutTop = layoutTop;
        this.rlProgress = rlProgress;
        this.textTitle = textTitle;
        this.webView = webView;
    }

    @NonNull
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.<ViewWebviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.view_webview, root, attachToRoot, component);
    }
    @NonNull
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so no container layout params are applied.
        return ViewDataBinding.<ViewWebviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.view_webview, null, false, component);
    }
    @NonNull
    public static ViewWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_webview.
        return (ViewWebviewBinding)bind(component, view, com.landarel.comma.R.layout.view_webview);
    }
}
