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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives typed access to five views of activity_select_chat_friend. settingOk is a TextView, not a
 * Button.
 */
public abstract class ActivitySelectChatFriendBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView settingOk;
    /**
     * Parameter order must match slots 1 to 5 in the implementation. imgClear and imgSearch are
     * both ImageViews, so swapping their positions passes the casts and silently exchanges the two
     * icons.
     */
    protected ActivitySelectChatFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editSearch
            , android.widget.ImageView imgClear
            , android.widget.ImageView imgSearch
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView settingOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.recyclerView = recyclerView;
        this.settingOk = settingOk;
    }

    @NonNull
    public static ActivitySelectChatFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true and a non-null root, the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectChatFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectChatFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_select_chat_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectChatFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false; the caller attaches the returned root.
        return ViewDataBinding.<ActivitySelectChatFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_select_chat_friend, null, false, component);
    }
    @NonNull
    public static ActivitySelectChatFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectChatFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view from activity_select_chat_friend; the layout id picks this binding
        // class.
        return (ActivitySelectChatFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_select_chat_friend);
    }
}
