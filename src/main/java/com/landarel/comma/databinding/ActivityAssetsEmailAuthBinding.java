package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the five views of activity_assets_email_auth: btnRequest, imgBack, progress, textTimer and
 * textUserEmail.
 */
public abstract class ActivityAssetsEmailAuthBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRequest;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView textTimer;
    @NonNull
    public final TextView textUserEmail;
    /**
     * Parameter order must match the subclass, which passes bindings[1] to bindings[5] in this
     * order.
     */
    protected ActivityAssetsEmailAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRequest
            , android.widget.ImageView imgBack
            , android.widget.ProgressBar progress
            , android.widget.TextView textTimer
            , android.widget.TextView textUserEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // No null checks are made. The @NonNull markers rely on the layout having each id.
        this.btnRequest = btnRequest;
        this.imgBack = imgBack;
        this.progress = progress;
        this.textTimer = textTimer;
        this.textUserEmail = textUserEmail;
    }

    @NonNull
    public static ActivityAssetsEmailAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsEmailAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, only root's layout
        // parameters are used.
        return ViewDataBinding.<ActivityAssetsEmailAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_assets_email_auth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAssetsEmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsEmailAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no container layout parameters are applied.
        return ViewDataBinding.<ActivityAssetsEmailAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_assets_email_auth, null, false, component);
    }
    @NonNull
    public static ActivityAssetsEmailAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsEmailAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_assets_email_auth.
        return (ActivityAssetsEmailAuthBinding)bind(component, view, com.landarel.comma.R.layout.activity_assets_email_auth);
    }
}
