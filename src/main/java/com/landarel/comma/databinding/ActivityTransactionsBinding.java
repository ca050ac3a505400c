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
 * Typed handles to the two id'd views of activity_transactions. Both are non-null.
 */
public abstract class ActivityTransactionsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textBrowser;
    /**
     * The subclass passes _localFieldCount 0, since no fields are observed.
     */
    protected ActivityTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textBrowser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textBrowser = textBrowser;
    }

    /**
     * Uses root for layout params. The view is attached to root only if attachToRoot is true.
     */
    @NonNull
    public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes the binding component explicitly.
     */
    @NonNull
    @Deprecated
    public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_transactions, root, attachToRoot, component);
    }
    /**
     * Has no parent, so the root element's layout_ attributes go unresolved.
     */
    @NonNull
    public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionsBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_transactions, null, false, component);
    }
    /**
     * view must be the top view of activity_transactions, because the result is cast to this type.
     */
    @NonNull
    public static ActivityTransactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransactionsBinding)bind(component, view, com.landarel.comma.R.layout.activity_transactions);
    }
}
