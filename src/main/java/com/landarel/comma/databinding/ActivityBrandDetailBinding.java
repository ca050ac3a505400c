/*
 * Declares the typed view handles for the brand detail layout, plus static factories that inflate
 * or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_brand_detail, and both bind overloads end in the base bind lookup for that
 * same layout id. Overloads that take no component pass DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the views through the protected constructor in the order of its parameters,
 * and the final fields keep those views for the binding's lifetime.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBrandDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RecyclerView recyclerViewItem;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewTopline;
    /**
     * Each field is assigned exactly once here; _localFieldCount goes to the base class, which
     * uses it to size its tracking of observed fields.
     */
    protected ActivityBrandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.RelativeLayout layoutTop
            , androidx.recyclerview.widget.RecyclerView recyclerViewItem
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textTitle
            , android.view.View viewTopline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.layoutTop = layoutTop;
        this.recyclerViewItem = recyclerViewItem;
        this.rlProgress = rlProgress;
        this.textTitle = textTitle;
        this.viewTopline = viewTopline;
    }

    @NonNull
    public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default component, which is null
        // unless one was registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityBrandDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_brand_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root inflates without parent layout params and stays
        // detached.
        return ViewDataBinding.<ActivityBrandDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_brand_detail, null, false, component);
    }
    @NonNull
    public static ActivityBrandDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBrandDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from activity_brand_detail, since the lookup is
        // keyed by that layout id.
        return (ActivityBrandDetailBinding)bind(component, view, com.landarel.comma.R.layout.activity_brand_detail);
    }
}
