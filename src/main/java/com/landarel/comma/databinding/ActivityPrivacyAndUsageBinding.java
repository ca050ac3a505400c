package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base view holder for activity_privacy_and_usage. It exposes only the agree button.
 */
public abstract class ActivityPrivacyAndUsageBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAgree;
    /**
     * The only view argument is btnAgree, taken from slot 1.
     */
    protected ActivityPrivacyAndUsageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAgree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
    }

    @NonNull
    public static ActivityPrivacyAndUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyAndUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyAndUsageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_privacy_and_usage, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPrivacyAndUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyAndUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout params applied.
        return ViewDataBinding.<ActivityPrivacyAndUsageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_privacy_and_usage, null, false, component);
    }
    @NonNull
    public static ActivityPrivacyAndUsageBinding bind(@NonNull View view) {
        // Expects the root view of activity_privacy_and_usage.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyAndUsageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrivacyAndUsageBinding)bind(component, view, com.landarel.comma.R.layout.activity_privacy_and_usage);
    }
}
