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
 * Holds textCCode, textFriend and the androidx ViewPager from activity_remit_comma_pay. The fields
 * are final and are set once.
 */
public abstract class ActivityRemitCommaPayBinding extends ViewDataBinding {

    @NonNull
    public final TextView textCCode;
    @NonNull
    public final TextView textFriend;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The views must be passed in this order, which matches the slot order in
     * ActivityRemitCommaPayBindingImpl.
     */
    protected ActivityRemitCommaPayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textCCode
            , android.widget.TextView textFriend
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCCode = textCCode;
        this.textFriend = textFriend;
        this.viewPager = viewPager;
    }

    /**
     * Inflates activity_remit_comma_pay with the default component. If attachToRoot is false, root
     * only supplies layout params.
     */
    @NonNull
    public static ActivityRemitCommaPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitCommaPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemitCommaPayBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remit_comma_pay, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout_ attributes stay unresolved.
     */
    @NonNull
    public static ActivityRemitCommaPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitCommaPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemitCommaPayBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remit_comma_pay, null, false, component);
    }
    /**
     * The view must be the root of an activity_remit_comma_pay layout.
     */
    @NonNull
    public static ActivityRemitCommaPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitCommaPayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRemitCommaPayBinding)bind(component, view, com.landarel.comma.R.layout.activity_remit_comma_pay);
    }
}
