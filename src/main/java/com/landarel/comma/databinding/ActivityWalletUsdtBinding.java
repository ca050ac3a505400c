package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for activity_wallet_usdt. The five fields are views from that layout, set once
 * in the constructor.
 */
public abstract class ActivityWalletUsdtBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View receive;
    @NonNull
    public final View send;
    @NonNull
    public final TextView usdt;
    protected ActivityWalletUsdtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout emptyContainer
            , androidx.recyclerview.widget.RecyclerView list
            , android.view.View receive
            , android.view.View send
            , android.widget.TextView usdt
    ) {
        // The parameter order must match the positional casts in the subclass, or fields get the
        // wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.list = list;
        this.receive = receive;
        this.send = send;
        this.usdt = usdt;
    }

    @NonNull
    public static ActivityWalletUsdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The root gives layout params and becomes the parent only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletUsdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletUsdtBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_wallet_usdt, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWalletUsdtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletUsdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletUsdtBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_wallet_usdt, null, false, component);
    }
    @NonNull
    public static ActivityWalletUsdtBinding bind(@NonNull View view) {
        // The view passed in must be the root of an activity_wallet_usdt layout, since that layout
        // id is used for the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletUsdtBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWalletUsdtBinding)bind(component, view, com.landarel.comma.R.layout.activity_wallet_usdt);
    }
}
