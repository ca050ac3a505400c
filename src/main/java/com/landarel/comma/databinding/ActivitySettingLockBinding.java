package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of activity_setting_lock: three ImageViews and two LinearLayout rows. If a
 * view's layout type differs from its field type, the cast fails with a ClassCastException at
 * construction.
 */
public abstract class ActivitySettingLockBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivAppFingerSwitch;
    @NonNull
    public final ImageView ivAppPassSwitch;
    @NonNull
    public final LinearLayout layoutAppFinger;
    @NonNull
    public final LinearLayout layoutChagePassword;
    /**
     * Parameter order follows slots 1 to 5 of the Impl table: imgBack is 1 and layoutChagePassword
     * is 5. Reordering two parameters of the same type compiles but swaps views.
     */
    protected ActivitySettingLockBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.ImageView ivAppFingerSwitch
            , android.widget.ImageView ivAppPassSwitch
            , android.widget.LinearLayout layoutAppFinger
            , android.widget.LinearLayout layoutChagePassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.ivAppFingerSwitch = ivAppFingerSwitch;
        this.ivAppPassSwitch = ivAppPassSwitch;
        this.layoutAppFinger = layoutAppFinger;
        this.layoutChagePassword = layoutChagePassword;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
     * view.
     */
    @NonNull
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingLockBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_lock, root, attachToRoot, component);
    }
    /**
     * Uses a null parent, so the root element's layout_ attributes are not applied at inflation.
     */
    @NonNull
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingLockBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_lock, null, false, component);
    }
    /**
     * The view must be the root of activity_setting_lock.
     */
    @NonNull
    public static ActivitySettingLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingLockBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingLockBinding)bind(component, view, com.landarel.comma.R.layout.activity_setting_lock);
    }
}
