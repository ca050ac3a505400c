package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Exposes five id'd views of activity_franchise, including a ViewPager and a RecyclerView whose
 * adapters are set elsewhere.
 */
public abstract class ActivityFranchiseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlLike;
    @NonNull
    public final TextView textFindLocation;
    @NonNull
    public final TextView textLocation;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Parameter order must match the slots 1 to 5 the subclass passes. Swapping the two TextView
     * parameters would compile but bind the wrong views.
     */
    protected ActivityFranchiseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlLike
            , android.widget.TextView textFindLocation
            , android.widget.TextView textLocation
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlLike = rlLike;
        this.textFindLocation = textFindLocation;
        this.textLocation = textLocation;
        this.viewPager = viewPager;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_franchise with an explicit component.
     */
    @NonNull
    @Deprecated
    public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFranchiseBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_franchise, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root's layout_ attributes are ignored until it is attached.
     */
    @NonNull
    public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFranchiseBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_franchise, null, false, component);
    }
    /**
     * view must be the root of an activity_franchise tree.
     */
    @NonNull
    public static ActivityFranchiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFranchiseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFranchiseBinding)bind(component, view, com.landarel.comma.R.layout.activity_franchise);
    }
}
