package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the views with ids in the activity_setting_password layout. The layout
 * declares no variables, so nothing here is bound from data.
 */
public abstract class ActivitySettingPasswordBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final EditText editCurrentPassword;
    @NonNull
    public final EditText editNewPassword;
    @NonNull
    public final EditText editCheckPassword;
    @NonNull
    public final TextView textOk;
    /**
     * The argument order must match the order in which the subclass casts the bindings array. The
     * three EditText arguments share a type, so swapping two would still compile but would wire
     * the wrong field.
     */
    protected ActivitySettingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.EditText editCurrentPassword
            , android.widget.EditText editNewPassword
            , android.widget.EditText editCheckPassword
            , android.widget.TextView textOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.editCurrentPassword = editCurrentPassword;
        this.editNewPassword = editNewPassword;
        this.editCheckPassword = editCheckPassword;
        this.textOk = textOk;
    }

    @NonNull
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Passing a null root with attachToRoot true is not
        // meaningful, because there is nothing to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_setting_password and returns the binding for its root. If attachToRoot
        // is true and root is given, the view is also added to root.
        return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attachToRoot is false, the caller must add the root view
        // to a container itself.
        return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_password, null, false, component);
    }
    @NonNull
    public static ActivitySettingPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_setting_password layout, because the result is
        // cast to this binding type.
        return (ActivitySettingPasswordBinding)bind(component, view, com.landarel.comma.R.layout.activity_setting_password);
    }
}
