package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds typed references to the views with ids in activity_chat_invite_friend. The fields are
 * final and set only in the constructor.
 */
public abstract class ActivityChatInviteFriendBinding extends ViewDataBinding {

    @NonNull
    public final Button btnInvite;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The arguments map to fields by position. Keep the order matching the fields, or views of the
     * same type end up crossed.
     */
    protected ActivityChatInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnInvite
            , android.widget.EditText editSearch
            , android.widget.ImageView imgSearch
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInvite = btnInvite;
        this.editSearch = editSearch;
        this.imgSearch = imgSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityChatInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatInviteFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chat_invite_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatInviteFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chat_invite_friend, null, false, component);
    }
    @NonNull
    public static ActivityChatInviteFriendBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_chat_invite_friend layout, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatInviteFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_chat_invite_friend);
    }
}
