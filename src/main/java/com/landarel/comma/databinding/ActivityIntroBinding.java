package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.naverlogin.ui.view.OAuthLoginButton;

/**
 * Typed view handles for activity_intro. All of them are final, non-null and assigned once.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBasic;
    @NonNull
    public final Button btnFacebook;
    @NonNull
    public final Button btnKakao;
    @NonNull
    public final Button btnNaver;
    @NonNull
    public final OAuthLoginButton comNaverLogin;
    @NonNull
    public final TextView textAlreadyReg;
    /**
     * The order of the view parameters must match the slot casts in ActivityIntroBindingImpl.
     * comNaverLogin arrives from slot 5.
     */
    protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnBasic
            , android.widget.Button btnFacebook
            , android.widget.Button btnKakao
            , android.widget.Button btnNaver
            , com.nhn.android.naverlogin.ui.view.OAuthLoginButton comNaverLogin
            , android.widget.TextView textAlreadyReg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBasic = btnBasic;
        this.btnFacebook = btnFacebook;
        this.btnKakao = btnKakao;
        this.btnNaver = btnNaver;
        this.comNaverLogin = comNaverLogin;
        this.textAlreadyReg = textAlreadyReg;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the view is not added.
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is taken as Object and passed through to inflateInternal without a type check.
     */
    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_intro, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the layout_ attributes on the root element have no parent to
        // resolve against.
        return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_intro, null, false, component);
    }
    /**
     * view must be the root of activity_intro, because that layout id selects the implementation
     * that is returned.
     */
    @NonNull
    public static ActivityIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntroBinding)bind(component, view, com.landarel.comma.R.layout.activity_intro);
    }
}
