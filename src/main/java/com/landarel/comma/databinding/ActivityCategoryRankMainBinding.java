package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views with ids in R.layout.activity_category_rank_main. All three are non-null and
 * fixed once constructed.
 */
public abstract class ActivityCategoryRankMainBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAfterEvent;
    @NonNull
    public final Button btnRewardPointExplan;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The parameter order matches the bindings[1..3] casts in the subclass, so any reordering here
     * must be mirrored there.
     */
    protected ActivityCategoryRankMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAfterEvent
            , android.widget.Button btnRewardPointExplan
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAfterEvent = btnAfterEvent;
        this.btnRewardPointExplan = btnRewardPointExplan;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the inflated tree is added to root at once. With false, root is only
     * used for layout params.
     */
    @NonNull
    public static ActivityCategoryRankMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCategoryRankMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCategoryRankMainBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_category_rank_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCategoryRankMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is untyped Object. The overloads without it pass the default component
     * instead.
     */
    @NonNull
    @Deprecated
    public static ActivityCategoryRankMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCategoryRankMainBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_category_rank_main, null, false, component);
    }
    /**
     * The view should be the root of activity_category_rank_main, since the result is cast to this
     * type.
     */
    @NonNull
    public static ActivityCategoryRankMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCategoryRankMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCategoryRankMainBinding)bind(component, view, com.landarel.comma.R.layout.activity_category_rank_main);
    }
}
