package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds btnStart and imgBack from activity_assets_password_setting.
 */
public abstract class ActivityAssetsPasswordSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnStart;
    @NonNull
    public final ImageView imgBack;
    /**
     * Order must match the subclass: btnStart comes from bindings[1] and imgBack from bindings[2].
     */
    protected ActivityAssetsPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnStart
            , android.widget.ImageView imgBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // No null checks are made here. @NonNull holds only if the layout has both ids.
        this.btnStart = btnStart;
        this.imgBack = imgBack;
    }

    @NonNull
    public static ActivityAssetsPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityAssetsPasswordSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_assets_password_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAssetsPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no container layout parameters are applied.
        return ViewDataBinding.<ActivityAssetsPasswordSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_assets_password_setting, null, false, component);
    }
    @NonNull
    public static ActivityAssetsPasswordSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsPasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_assets_password_setting.
        return (ActivityAssetsPasswordSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_assets_password_setting);
    }
}
