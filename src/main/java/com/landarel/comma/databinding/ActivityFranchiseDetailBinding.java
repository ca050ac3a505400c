package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.activity.webview.CommaWebView;

/**
 * Exposes five id'd views of activity_franchise_detail. webView is a CommaWebView, so the layout
 * must declare that class for the cast to succeed.
 */
public abstract class ActivityFranchiseDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPay;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final CommaWebView webView;
    /**
     * Parameter order must match the slots 1 to 5 the subclass passes. Reordering would make a
     * cast fail or bind the wrong view.
     */
    protected ActivityFranchiseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnPay
            , android.widget.ImageView imgBack
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textTitle
            , com.landarel.comma.activity.webview.CommaWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.imgBack = imgBack;
        this.rlProgress = rlProgress;
        this.textTitle = textTitle;
        this.webView = webView;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityFranchiseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_franchise_detail with an explicit component.
     */
    @NonNull
    @Deprecated
    public static ActivityFranchiseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFranchiseDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_franchise_detail, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root's layout_ attributes are ignored until it is attached.
     */
    @NonNull
    public static ActivityFranchiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFranchiseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFranchiseDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_franchise_detail, null, false, component);
    }
    /**
     * view must be the root of an activity_franchise_detail tree.
     */
    @NonNull
    public static ActivityFranchiseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFranchiseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFranchiseDetailBinding)bind(component, view, com.landarel.comma.R.layout.activity_franchise_detail);
    }
}
