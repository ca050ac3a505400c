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
 * Exposes the two text views and the ViewPager of activity_commapay_charge.
 */
public abstract class ActivityCommapayChargeBinding extends ViewDataBinding {

    @NonNull
    public final TextView textFreeCharge;
    @NonNull
    public final TextView textRecmFriend;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Views arrive in field order; the subclass passes them already cast.
     */
    protected ActivityCommapayChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textFreeCharge
            , android.widget.TextView textRecmFriend
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFreeCharge = textFreeCharge;
        this.textRecmFriend = textRecmFriend;
        this.viewPager = viewPager;
    }

    /**
     * The view is added to root only when attachToRoot is true and root is given.
     */
    @NonNull
    public static ActivityCommapayChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommapayChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommapayChargeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_commapay_charge, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommapayChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommapayChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's XML layout parameters wait until the caller
        // attaches it.
        return ViewDataBinding.<ActivityCommapayChargeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_commapay_charge, null, false, component);
    }
    @NonNull
    public static ActivityCommapayChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommapayChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for the view is of another class.
        return (ActivityCommapayChargeBinding)bind(component, view, com.landarel.comma.R.layout.activity_commapay_charge);
    }
}
