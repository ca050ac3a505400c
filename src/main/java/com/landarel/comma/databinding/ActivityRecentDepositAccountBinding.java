package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the single RecyclerView of the activity_recent_deposit_account layout. The field is
 * assigned once in the constructor.
 */
public abstract class ActivityRecentDepositAccountBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * recyclerView must come from bindings slot 1 of the subclass. Slot 0 is reserved for the
     * root.
     */
    protected ActivityRecentDepositAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityRecentDepositAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecentDepositAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecentDepositAccountBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_recent_deposit_account, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRecentDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecentDepositAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecentDepositAccountBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_recent_deposit_account, null, false, component);
    }
    @NonNull
    public static ActivityRecentDepositAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRecentDepositAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecentDepositAccountBinding)bind(component, view, com.landarel.comma.R.layout.activity_recent_deposit_account);
    }
}
