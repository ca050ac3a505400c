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

/**
 * Typed view handles for activity_login. Each is final, non-null and assigned once.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final TextView textFindId;
    @NonNull
    public final TextView textFindPassword;
    /**
     * The parameter order must match the slot casts 1 to 5 in ActivityLoginBindingImpl.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnLogin
            , android.widget.EditText editEmail
            , android.widget.EditText editPassword
            , android.widget.TextView textFindId
            , android.widget.TextView textFindPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.textFindId = textFindId;
        this.textFindPassword = textFindPassword;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the view is not added.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is taken as Object and passed on without a type check.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root element's layout_ attributes have no parent to resolve
        // against.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_login, null, false, component);
    }
    /**
     * view must be the root of activity_login, because that layout id determines the binding that
     * is returned.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, com.landarel.comma.R.layout.activity_login);
    }
}
