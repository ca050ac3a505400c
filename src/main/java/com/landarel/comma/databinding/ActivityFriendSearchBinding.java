package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for activity_friend_search. It exposes the search field and the result list as final
 * fields set once.
 */
public abstract class ActivityFriendSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The parameter order must match the subclass casts: editSearch is bindings[1] and
     * recyclerView is bindings[2].
     */
    protected ActivityFriendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editSearch
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_friend_search under root. With attachToRoot false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivityFriendSearchBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_friend_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false: the returned root is detached, and the caller adds
        // it.
        return ViewDataBinding.<ActivityFriendSearchBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_friend_search, null, false, component);
    }
    @NonNull
    public static ActivityFriendSearchBinding bind(@NonNull View view) {
        // The view must come from activity_friend_search for the cast below to produce this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendSearchBinding)bind(component, view, com.landarel.comma.R.layout.activity_friend_search);
    }
}
