package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for activity_wallet_home. Each public field is a view from that layout,
 * assigned once in the constructor and never reassigned.
 */
public abstract class ActivityWalletHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView cmPay;
    @NonNull
    public final LinearLayout compContainer;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final View showMyAddress;
    @NonNull
    public final TextView usdt;
    @NonNull
    public final LinearLayout usdtContainer;
    @NonNull
    public final TextView welcome;
    protected ActivityWalletHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cmPay
            , android.widget.LinearLayout compContainer
            , android.widget.ImageView imgClose
            , android.view.View showMyAddress
            , android.widget.TextView usdt
            , android.widget.LinearLayout usdtContainer
            , android.widget.TextView welcome
    ) {
        // The subclass passes the views positionally in this order. Reordering the parameters
        // would make its casts hand the wrong view to each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.cmPay = cmPay;
        this.compContainer = compContainer;
        this.imgClose = imgClose;
        this.showMyAddress = showMyAddress;
        this.usdt = usdt;
        this.usdtContainer = usdtContainer;
        this.welcome = welcome;
    }

    @NonNull
    public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The root supplies layout params and becomes the parent only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletHomeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_wallet_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWalletHomeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_wallet_home, null, false, component);
    }
    @NonNull
    public static ActivityWalletHomeBinding bind(@NonNull View view) {
        // The view must be the root of an activity_wallet_home layout, because that layout id is
        // passed along with it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWalletHomeBinding)bind(component, view, com.landarel.comma.R.layout.activity_wallet_home);
    }
}
