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
 * Binding for activity_giftshop. It exposes two text views and the ViewPager as final fields set
 * once.
 */
public abstract class ActivityGiftshopBinding extends ViewDataBinding {

    @NonNull
    public final TextView textFavoriteItem;
    @NonNull
    public final TextView textShowBrand;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The parameter order matters: the two TextViews come first and share a type, so swapping them
     * compiles but exchanges their targets.
     */
    protected ActivityGiftshopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textFavoriteItem
            , android.widget.TextView textShowBrand
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFavoriteItem = textFavoriteItem;
        this.textShowBrand = textShowBrand;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGiftshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGiftshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_giftshop under root. With attachToRoot false, root only supplies
        // layout params.
        return ViewDataBinding.<ActivityGiftshopBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_giftshop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGiftshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGiftshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false means the returned root is detached, and the caller
        // must add it.
        return ViewDataBinding.<ActivityGiftshopBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_giftshop, null, false, component);
    }
    @NonNull
    public static ActivityGiftshopBinding bind(@NonNull View view) {
        // The view must come from activity_giftshop for the cast below to yield this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGiftshopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGiftshopBinding)bind(component, view, com.landarel.comma.R.layout.activity_giftshop);
    }
}
