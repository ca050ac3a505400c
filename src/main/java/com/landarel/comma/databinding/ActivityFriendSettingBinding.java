package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_friend_setting. It holds six buttons, a progress container and three text
 * views, each final and set once.
 */
public abstract class ActivityFriendSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAcceptAddFriend;
    @NonNull
    public final Button btnAddFriendAuto;
    @NonNull
    public final Button btnManageBlockFriend;
    @NonNull
    public final Button btnManageHideFriend;
    @NonNull
    public final Button btnSync;
    @NonNull
    public final Button btnTest;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textBlockFriendCnt;
    @NonNull
    public final TextView textHideFriendCnt;
    @NonNull
    public final TextView textSyncTime;
    /**
     * The parameter order must match the subclass casts, bindings[1] to bindings[10]. The first
     * six are all Buttons, so swapping two of them compiles but attaches clicks to the wrong view.
     */
    protected ActivityFriendSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAcceptAddFriend
            , android.widget.Button btnAddFriendAuto
            , android.widget.Button btnManageBlockFriend
            , android.widget.Button btnManageHideFriend
            , android.widget.Button btnSync
            , android.widget.Button btnTest
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textBlockFriendCnt
            , android.widget.TextView textHideFriendCnt
            , android.widget.TextView textSyncTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAcceptAddFriend = btnAcceptAddFriend;
        this.btnAddFriendAuto = btnAddFriendAuto;
        this.btnManageBlockFriend = btnManageBlockFriend;
        this.btnManageHideFriend = btnManageHideFriend;
        this.btnSync = btnSync;
        this.btnTest = btnTest;
        this.rlProgress = rlProgress;
        this.textBlockFriendCnt = textBlockFriendCnt;
        this.textHideFriendCnt = textHideFriendCnt;
        this.textSyncTime = textSyncTime;
    }

    @NonNull
    public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_friend_setting under root. With attachToRoot false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivityFriendSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_friend_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false means the returned root is detached, and the caller
        // must add it.
        return ViewDataBinding.<ActivityFriendSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_friend_setting, null, false, component);
    }
    @NonNull
    public static ActivityFriendSettingBinding bind(@NonNull View view) {
        // The view must come from activity_friend_setting for the cast below to yield this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_friend_setting);
    }
}
