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
 * Typed holder for the recyclerView and textTitle of activity_manage_friend.
 */
public abstract class ActivityManageFriendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;
    /**
     * Parameters come in field order, recyclerView first, and subclasses must pass them in that
     * order.
     */
    protected ActivityManageFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ActivityManageFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. root and attachToRoot follow
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All overloads are tied to the activity_manage_friend layout id.
        return ViewDataBinding.<ActivityManageFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_manage_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityManageFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached. The caller must attach the root view.
        return ViewDataBinding.<ActivityManageFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_manage_friend, null, false, component);
    }
    @NonNull
    public static ActivityManageFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityManageFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityManageFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_manage_friend);
    }
}
