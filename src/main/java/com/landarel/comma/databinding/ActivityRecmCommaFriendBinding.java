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
 * Holds the category layout and list of the activity_recm_comma_friend layout. Both fields are set
 * once and are never null.
 */
public abstract class ActivityRecmCommaFriendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The parameter order matches bindings slots 1 and 2 in the subclass. Swapping them breaks the
     * casts, because one is a LinearLayout and the other a RecyclerView.
     */
    protected ActivityRecmCommaFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutCategory
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCategory = layoutCategory;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRecmCommaFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecmCommaFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecmCommaFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_recm_comma_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecmCommaFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecmCommaFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecmCommaFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_recm_comma_friend, null, false, component);
    }
    @NonNull
    public static ActivityRecmCommaFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecmCommaFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecmCommaFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_recm_comma_friend);
    }
}
