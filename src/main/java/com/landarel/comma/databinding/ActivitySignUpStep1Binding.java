package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the four views with ids in the activity_sign_up_step1 layout. It has
 * no bound variables.
 */
public abstract class ActivitySignUpStep1Binding extends ViewDataBinding {

    @NonNull
    public final Button btnRegister;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPasswordCheck;
    /**
     * The argument order must match the subclass's casts of slots 1 to 4. The three EditText
     * arguments are interchangeable to the compiler, so their order matters.
     */
    protected ActivitySignUpStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRegister
            , android.widget.EditText editEmail
            , android.widget.EditText editPassword
            , android.widget.EditText editPasswordCheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editPasswordCheck = editPasswordCheck;
    }

    @NonNull
    public static ActivitySignUpStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The root is attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignUpStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_sign_up_step1 and wraps its root in this binding.
        return ViewDataBinding.<ActivitySignUpStep1Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_sign_up_step1, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySignUpStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignUpStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attachToRoot is false, no parent layout params are
        // applied to the root.
        return ViewDataBinding.<ActivitySignUpStep1Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_sign_up_step1, null, false, component);
    }
    @NonNull
    public static ActivitySignUpStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignUpStep1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_sign_up_step1 layout, because the result is
        // cast to this type.
        return (ActivitySignUpStep1Binding)bind(component, view, com.landarel.comma.R.layout.activity_sign_up_step1);
    }
}
