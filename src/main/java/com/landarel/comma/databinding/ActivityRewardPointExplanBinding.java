package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Has no view fields because no view in activity_reward_point_explan carries an id. Callers reach
 * the layout only through getRoot().
 */
public abstract class ActivityRewardPointExplanBinding extends ViewDataBinding {

    protected ActivityRewardPointExplanBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRewardPointExplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingUtil component. With attachToRoot true, the inflated
        // view is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardPointExplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardPointExplanBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_reward_point_explan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRewardPointExplanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardPointExplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is not attached and the root element's layout
        // params are not resolved against a container.
        return ViewDataBinding.<ActivityRewardPointExplanBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_reward_point_explan, null, false, component);
    }
    @NonNull
    public static ActivityRewardPointExplanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRewardPointExplanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build. The cast holds only for
        // views inflated from activity_reward_point_explan.
        return (ActivityRewardPointExplanBinding)bind(component, view, com.landarel.comma.R.layout.activity_reward_point_explan);
    }
}
