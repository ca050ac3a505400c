package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds typed handles to the views with ids in the activity_usage_history layout. A subclass looks
 * up the concrete views and passes them in.
 */
public abstract class ActivityUsageHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView textCmPay;
    @NonNull
    public final TextView textRemit;
    @NonNull
    public final TextView textUsdt;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Each view arrives already looked up, so every field is set once here and never reassigned.
     * The field count is passed straight to the base class.
     */
    protected ActivityUsageHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textCmPay
            , android.widget.TextView textRemit
            , android.widget.TextView textUsdt
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCmPay = textCmPay;
        this.textRemit = textRemit;
        this.textUsdt = textUsdt;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityUsageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the overload below lets a caller pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is null, the inflated view is not attached whatever attachToRoot says. The caller
     * then has to add getRoot() to a parent.
     */
    @NonNull
    @Deprecated
    public static ActivityUsageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUsageHistoryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_usage_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always inflates detached: the root is null and attachToRoot is false.
     */
    @NonNull
    @Deprecated
    public static ActivityUsageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUsageHistoryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_usage_history, null, false, component);
    }
    @NonNull
    public static ActivityUsageHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view should be the root of an activity_usage_history layout. The result is cast to this
     * type, so a view from another layout fails at the cast.
     */
    @NonNull
    @Deprecated
    public static ActivityUsageHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUsageHistoryBinding)bind(component, view, com.landarel.comma.R.layout.activity_usage_history);
    }
}
