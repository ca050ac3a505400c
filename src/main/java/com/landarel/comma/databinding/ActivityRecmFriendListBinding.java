package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the category bar, progress layout and list of the activity_recm_friend_list layout. Each
 * field is assigned once in the constructor.
 */
public abstract class ActivityRecmFriendListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The order must match subclass slots 1 to 3. layoutCategory and layoutProgress share a type,
     * so swapping them compiles but binds the wrong views.
     */
    protected ActivityRecmFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutCategory
            , android.widget.LinearLayout layoutProgress
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCategory = layoutCategory;
        this.layoutProgress = layoutProgress;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRecmFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecmFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecmFriendListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_recm_friend_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecmFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecmFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecmFriendListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_recm_friend_list, null, false, component);
    }
    @NonNull
    public static ActivityRecmFriendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecmFriendListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecmFriendListBinding)bind(component, view, com.landarel.comma.R.layout.activity_recm_friend_list);
    }
}
