package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_account_setting layout: five TextViews with ids and no layout
 * variables.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView textAddInfo;
    @NonNull
    public final TextView textLogout;
    @NonNull
    public final TextView textPassword;
    @NonNull
    public final TextView textProfile;
    @NonNull
    public final TextView textQuit;
    /**
     * Parameter order matches the slots in ActivityAccountSettingBindingImpl, from text_add_info
     * at 1 to text_quit at 5.
     */
    protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textAddInfo
            , android.widget.TextView textLogout
            , android.widget.TextView textPassword
            , android.widget.TextView textProfile
            , android.widget.TextView textQuit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAddInfo = textAddInfo;
        this.textLogout = textLogout;
        this.textPassword = textPassword;
        this.textProfile = textProfile;
        this.textQuit = textQuit;
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_account_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and root-level layout parameters that need
        // one are not applied.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_account_setting, null, false, component);
    }
    @NonNull
    public static ActivityAccountSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_account_setting layout.
        return (ActivityAccountSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_account_setting);
    }
}
