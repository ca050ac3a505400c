package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the RecyclerView and the RelativeLayout rlProgress from activity_reward_ad. Both fields
 * are final and are set once in the constructor.
 */
public abstract class ActivityRewardAdBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * A subclass must pass recyclerView first and rlProgress second.
     */
    protected ActivityRewardAdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
    }

    /**
     * Inflates activity_reward_ad with the default component. If attachToRoot is false, root only
     * supplies layout params.
     */
    @NonNull
    public static ActivityRewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardAdBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_reward_ad, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * one.
     */
    @NonNull
    public static ActivityRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardAdBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_reward_ad, null, false, component);
    }
    /**
     * The view must be the root of an activity_reward_ad layout.
     */
    @NonNull
    public static ActivityRewardAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only when the binding found for the view is an ActivityRewardAdBinding.
     */
    @NonNull
    @Deprecated
    public static ActivityRewardAdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRewardAdBinding)bind(component, view, com.landarel.comma.R.layout.activity_reward_ad);
    }
}
