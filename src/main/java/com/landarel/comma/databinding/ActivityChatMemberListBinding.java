package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds typed references to the two id'd views of activity_chat_member_list, assigned once in the
 * constructor.
 */
public abstract class ActivityChatMemberListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The arguments fill the fields by position, so keep their order in step with the fields.
     */
    protected ActivityChatMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityChatMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatMemberListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chat_member_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so a parent's layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatMemberListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chat_member_list, null, false, component);
    }
    @NonNull
    public static ActivityChatMemberListBinding bind(@NonNull View view) {
        // The view has to be the root of an inflated activity_chat_member_list layout, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatMemberListBinding)bind(component, view, com.landarel.comma.R.layout.activity_chat_member_list);
    }
}
