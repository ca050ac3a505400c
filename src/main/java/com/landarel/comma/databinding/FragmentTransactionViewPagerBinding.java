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
 * Typed handle for fragment_transaction_view_pager, which names a single view.
 */
public abstract class FragmentTransactionViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A single-view constructor. Its only argument comes from slot 1 of the subclass's bindings
     * array.
     */
    protected FragmentTransactionViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentTransactionViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransactionViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTransactionViewPagerBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_transaction_view_pager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTransactionViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransactionViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view is returned unattached. The caller is responsible for adding it to a
        // parent.
        return ViewDataBinding.<FragmentTransactionViewPagerBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_transaction_view_pager, null, false, component);
    }
    @NonNull
    public static FragmentTransactionViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTransactionViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Accepts only the root view of fragment_transaction_view_pager.
        return (FragmentTransactionViewPagerBinding)bind(component, view, com.landarel.comma.R.layout.fragment_transaction_view_pager);
    }
}
