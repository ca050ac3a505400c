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
 * Typed access to the views of activity_open_chat_alarm_setting: three alarm buttons and the back
 * image. Each is marked non-null, so the layout must give every one of them an id.
 */
public abstract class ActivityOpenChatAlarmSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAlarmAdmin;
    @NonNull
    public final Button btnAlarmAll;
    @NonNull
    public final Button btnAlarmFriend;
    @NonNull
    public final ImageView imgBack;
    /**
     * Callers pass views in this exact order. Swapping two Button arguments still compiles but
     * wires the wrong button to the wrong field.
     */
    protected ActivityOpenChatAlarmSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAlarmAdmin
            , android.widget.Button btnAlarmAll
            , android.widget.Button btnAlarmFriend
            , android.widget.ImageView imgBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlarmAdmin = btnAlarmAdmin;
        this.btnAlarmAll = btnAlarmAll;
        this.btnAlarmFriend = btnAlarmFriend;
        this.imgBack = imgBack;
    }

    @NonNull
    public static ActivityOpenChatAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, if one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityOpenChatAlarmSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_alarm_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenChatAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout params on the layout's root element are not applied.
        return ViewDataBinding.<ActivityOpenChatAlarmSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_alarm_setting, null, false, component);
    }
    @NonNull
    public static ActivityOpenChatAlarmSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatAlarmSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_open_chat_alarm_setting, or no binding of this
        // type results.
        return (ActivityOpenChatAlarmSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_open_chat_alarm_setting);
    }
}
