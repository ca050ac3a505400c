package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds btnOk, recyclerView and textRecentAccount from activity_remittance. btnOk is typed as
 * TextView, so the layout may use a TextView or any subclass of it.
 */
public abstract class ActivityRemittanceBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textRecentAccount;
    /**
     * The views must be passed in this order, which matches slots 1 to 3 in
     * ActivityRemittanceBindingImpl.
     */
    protected ActivityRemittanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnOk
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textRecentAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
        this.textRecentAccount = textRecentAccount;
    }

    /**
     * Inflates activity_remittance with the default component. If attachToRoot is false, root only
     * supplies layout params.
     */
    @NonNull
    public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemittanceBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remittance, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
     * against.
     */
    @NonNull
    public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemittanceBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remittance, null, false, component);
    }
    /**
     * The view must be the root of an activity_remittance layout.
     */
    @NonNull
    public static ActivityRemittanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemittanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRemittanceBinding)bind(component, view, com.landarel.comma.R.layout.activity_remittance);
    }
}
