package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view handles for activity_invite_friend. Each field is final, non-null and set only in the
 * constructor.
 */
public abstract class ActivityInviteFriendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textFindIdNum;
    @NonNull
    public final TextView textInvite;
    @NonNull
    public final TextView textQrCode;
    @NonNull
    public final TextView textSetting;
    /**
     * The view parameters are positional and must follow the slot order 1 to 5 used by
     * ActivityInviteFriendBindingImpl.
     */
    protected ActivityInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textFindIdNum
            , android.widget.TextView textInvite
            , android.widget.TextView textQrCode
            , android.widget.TextView textSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textFindIdNum = textFindIdNum;
        this.textInvite = textInvite;
        this.textQrCode = textQrCode;
        this.textSetting = textSetting;
    }

    /**
     * If attachToRoot is true, the inflated root is added to root. Otherwise root only shapes
     * layout params.
     */
    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The untyped component reaches inflateInternal with no type check.
     */
    @NonNull
    @Deprecated
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_invite_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent leaves the root element's layout_ attributes with no parent to
        // resolve against.
        return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_invite_friend, null, false, component);
    }
    /**
     * view must be the root of activity_invite_friend, because the layout id chooses the binding
     * class.
     */
    @NonNull
    public static ActivityInviteFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInviteFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_invite_friend);
    }
}
