package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds imgBack, ivSwitch, layoutAssetsPassword and textGuide from activity_assets_setting.
 */
public abstract class ActivityAssetsSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final LinearLayout layoutAssetsPassword;
    @NonNull
    public final TextView textGuide;
    /**
     * Order matches bindings[1] to bindings[4] in the subclass; change both together.
     */
    protected ActivityAssetsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.ImageView ivSwitch
            , android.widget.LinearLayout layoutAssetsPassword
            , android.widget.TextView textGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Nothing is null-checked. The @NonNull markers rely on the layout holding each id.
        this.imgBack = imgBack;
        this.ivSwitch = ivSwitch;
        this.layoutAssetsPassword = layoutAssetsPassword;
        this.textGuide = textGuide;
    }

    @NonNull
    public static ActivityAssetsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ActivityAssetsSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_assets_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAssetsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no container layout parameters.
        return ViewDataBinding.<ActivityAssetsSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_assets_setting, null, false, component);
    }
    @NonNull
    public static ActivityAssetsSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAssetsSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_assets_setting.
        return (ActivityAssetsSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_assets_setting);
    }
}
