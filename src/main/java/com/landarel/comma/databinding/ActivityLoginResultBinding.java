package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.naverlogin.ui.view.OAuthLoginButton;

/**
 * Typed holder for the views of activity_login_result. Every field is final and is assigned once,
 * in the constructor.
 */
public abstract class ActivityLoginResultBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final OAuthLoginButton comNaverLogin;
    @NonNull
    public final ImageView imgAccount;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final TextView textAccountDesc;
    /**
     * Parameters come in field order, and the Impl passes them in the same order. layoutProgress
     * is a LinearLayout, not a progress widget.
     */
    protected ActivityLoginResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnLogin
            , com.nhn.android.naverlogin.ui.view.OAuthLoginButton comNaverLogin
            , android.widget.ImageView imgAccount
            , android.widget.LinearLayout layoutProgress
            , android.widget.TextView textAccountDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.comNaverLogin = comNaverLogin;
        this.imgAccount = imgAccount;
        this.layoutProgress = layoutProgress;
        this.textAccountDesc = textAccountDesc;
    }

    @NonNull
    public static ActivityLoginResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil. root and attachToRoot follow
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All overloads are tied to activity_login_result, so this type cannot wrap another
        // layout.
        return ViewDataBinding.<ActivityLoginResultBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_login_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached, and the caller must attach the root
        // view.
        return ViewDataBinding.<ActivityLoginResultBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_login_result, null, false, component);
    }
    @NonNull
    public static ActivityLoginResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginResultBinding)bind(component, view, com.landarel.comma.R.layout.activity_login_result);
    }
}
