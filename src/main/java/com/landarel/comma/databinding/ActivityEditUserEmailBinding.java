package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of R.layout.activity_edit_user_email. Each field name is the camel-cased
 * id.
 */
public abstract class ActivityEditUserEmailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRequest;
    @NonNull
    public final EditText editUserEmail;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar progress;
    /**
     * The Impl passes these views positionally, so this parameter order and its super call must
     * change together.
     */
    protected ActivityEditUserEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRequest
            , android.widget.EditText editUserEmail
            , android.widget.ImageView imgBack
            , android.widget.ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRequest = btnRequest;
        this.editUserEmail = editUserEmail;
        this.imgBack = imgBack;
        this.progress = progress;
    }

    @NonNull
    public static ActivityEditUserEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditUserEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false.
        return ViewDataBinding.<ActivityEditUserEmailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_edit_user_email, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditUserEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached here. The caller must add the returned root to a parent or to
        // setContentView.
        return ViewDataBinding.<ActivityEditUserEmailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_edit_user_email, null, false, component);
    }
    @NonNull
    public static ActivityEditUserEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditUserEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast required because the base bind is typed as ViewDataBinding.
        return (ActivityEditUserEmailBinding)bind(component, view, com.landarel.comma.R.layout.activity_edit_user_email);
    }
}
