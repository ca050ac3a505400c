package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed handles to the views with ids in the activity_usdt_exchange layout: two input
 * fields, the exchange button, the remaining-balance and fee labels and their two containers.
 */
public abstract class ActivityUsdtExchangeBinding extends ViewDataBinding {

    @NonNull
    public final Button changeBtn;
    @NonNull
    public final LinearLayout compContainer;
    @NonNull
    public final EditText convertedPayEdit;
    @NonNull
    public final TextView remainComp;
    @NonNull
    public final TextView remainUsdt;
    @NonNull
    public final LinearLayout usdtContainer;
    @NonNull
    public final EditText usdtEdit;
    @NonNull
    public final TextView usdtFee;
    /**
     * The eight views arrive already looked up and in a fixed order. Each field is set once and
     * never reassigned.
     */
    protected ActivityUsdtExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button changeBtn
            , android.widget.LinearLayout compContainer
            , android.widget.EditText convertedPayEdit
            , android.widget.TextView remainComp
            , android.widget.TextView remainUsdt
            , android.widget.LinearLayout usdtContainer
            , android.widget.EditText usdtEdit
            , android.widget.TextView usdtFee
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBtn = changeBtn;
        this.compContainer = compContainer;
        this.convertedPayEdit = convertedPayEdit;
        this.remainComp = remainComp;
        this.remainUsdt = remainUsdt;
        this.usdtContainer = usdtContainer;
        this.usdtEdit = usdtEdit;
        this.usdtFee = usdtFee;
    }

    @NonNull
    public static ActivityUsdtExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The deprecated overload accepts an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null root, nothing is attached even when attachToRoot is true. The layout params are
     * then not resolved against a parent either.
     */
    @NonNull
    @Deprecated
    public static ActivityUsdtExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUsdtExchangeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_usdt_exchange, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUsdtExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null root and attachToRoot false. The caller must add getRoot() to
     * a parent or set it as the content view.
     */
    @NonNull
    @Deprecated
    public static ActivityUsdtExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUsdtExchangeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_usdt_exchange, null, false, component);
    }
    @NonNull
    public static ActivityUsdtExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root of an activity_usdt_exchange layout. The cast fails if bind resolves to
     * another layout's binding.
     */
    @NonNull
    @Deprecated
    public static ActivityUsdtExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUsdtExchangeBinding)bind(component, view, com.landarel.comma.R.layout.activity_usdt_exchange);
    }
}
