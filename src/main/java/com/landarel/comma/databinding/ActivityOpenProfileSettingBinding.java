package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Gives typed access to the views of activity_open_profile_setting. Each field is filled once, at
 * construction, from the view with the matching id, and is never reassigned.
 */
public abstract class ActivityOpenProfileSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCurrentProfile;
    @NonNull
    public final Button btnNewProfile;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivUserImage;
    @NonNull
    public final TextView textUserName;
    protected ActivityOpenProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCurrentProfile
            , android.widget.Button btnNewProfile
            , android.widget.ImageView imgBack
            , android.widget.ImageView ivUserImage
            , android.widget.TextView textUserName
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCurrentProfile = btnCurrentProfile;
        this.btnNewProfile = btnNewProfile;
        this.imgBack = imgBack;
        this.ivUserImage = ivUserImage;
        this.textUserName = textUserName;
    }

    @NonNull
    public static ActivityOpenProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and it may be null.
        return ViewDataBinding.<ActivityOpenProfileSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_profile_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root view gets no parent-derived
        // layout parameters.
        return ViewDataBinding.<ActivityOpenProfileSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_profile_setting, null, false, component);
    }
    @NonNull
    public static ActivityOpenProfileSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenProfileSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_open_profile_setting inflation, since the
        // layout id passed here selects the binding class.
        return (ActivityOpenProfileSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_open_profile_setting);
    }
}
