package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the id'd views of R.layout.activity_exchange. The field names mirror the ids.
 */
public abstract class ActivityExchangeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textEmpty;
    /**
     * The order of these parameters is relied on by the Impl's positional super call.
     */
    protected ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the inflated view even when attachToRoot is
        // false.
        return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_exchange, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is unattached. Its layout_ attributes resolve only once the caller adds it to
        // a parent.
        return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_exchange, null, false, component);
    }
    @NonNull
    public static ActivityExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast because the base bind returns ViewDataBinding.
        return (ActivityExchangeBinding)bind(component, view, com.landarel.comma.R.layout.activity_exchange);
    }
}
