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
 * Holds the views of R.layout.activity_edit_invite_friend that have an id. Field names follow the
 * ids, so img_back becomes imgBack.
 */
public abstract class ActivityEditInviteFriendBinding extends ViewDataBinding {

    @NonNull
    public final EditText editInviteCode;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textOk;
    /**
     * _localFieldCount is the number of observable fields tracked. The Impl passes 0 because this
     * layout observes nothing.
     */
    protected ActivityEditInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editInviteCode
            , android.widget.ImageView imgBack
            , android.widget.TextView textOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editInviteCode = editInviteCode;
        this.imgBack = imgBack;
        this.textOk = textOk;
    }

    @NonNull
    public static ActivityEditInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default component from DataBindingUtil. That component may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null it supplies layout params for the inflated view even when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityEditInviteFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_edit_invite_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes have nothing to resolve against until the
        // caller attaches it.
        return ViewDataBinding.<ActivityEditInviteFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_edit_invite_friend, null, false, component);
    }
    @NonNull
    public static ActivityEditInviteFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, so the cast is needed here.
        return (ActivityEditInviteFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_edit_invite_friend);
    }
}
