package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.naverlogin.ui.view.OAuthLoginButton;

/**
 * Typed holder for the views of activity_login_combine. Each public field refers to one view of
 * that layout and is set once, in the constructor.
 */
public abstract class ActivityLoginCombineBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFacebook;
    @NonNull
    public final Button btnGoogle;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final Button btnKakao;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnNaver;
    @NonNull
    public final OAuthLoginButton comNaverLogin;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final TextView textFindId;
    @NonNull
    public final TextView textFindPassword;
    /**
     * The order of the views here must match the order in which subclasses pass them. Most
     * parameters are Buttons, so swapping two of them would still compile but would put the wrong
     * view in a field.
     */
    protected ActivityLoginCombineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnFacebook
            , android.widget.Button btnGoogle
            , android.widget.Button btnJoin
            , android.widget.Button btnKakao
            , android.widget.Button btnLogin
            , android.widget.Button btnNaver
            , com.nhn.android.naverlogin.ui.view.OAuthLoginButton comNaverLogin
            , android.widget.EditText editEmail
            , android.widget.EditText editPassword
            , android.widget.TextView textFindId
            , android.widget.TextView textFindPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnJoin = btnJoin;
        this.btnKakao = btnKakao;
        this.btnLogin = btnLogin;
        this.btnNaver = btnNaver;
        this.comNaverLogin = comNaverLogin;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.textFindId = textFindId;
        this.textFindPassword = textFindPassword;
    }

    @NonNull
    public static ActivityLoginCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind overload ends up tied to the activity_login_combine layout id.
        // Another layout cannot be used with this type.
        return ViewDataBinding.<ActivityLoginCombineBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_login_combine, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginCombineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.<ActivityLoginCombineBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_login_combine, null, false, component);
    }
    @NonNull
    public static ActivityLoginCombineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginCombineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginCombineBinding)bind(component, view, com.landarel.comma.R.layout.activity_login_combine);
    }
}
