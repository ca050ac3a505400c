package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four TextViews of the dialog_cmpay_charge_alert layout. All four are fixed at
 * construction.
 */
public abstract class DialogCmpayChargeAlertBinding extends ViewDataBinding {

    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textHide;
    @NonNull
    public final TextView textOk;
    @NonNull
    public final TextView textTitle;
    /**
     * All four parameters are TextView, so a reordered argument compiles and silently wires the
     * wrong view. The order is alphabetical by id: content, hide, ok, title.
     */
    protected DialogCmpayChargeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textContent
            , android.widget.TextView textHide
            , android.widget.TextView textOk
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContent = textContent;
        this.textHide = textHide;
        this.textOk = textOk;
        this.textTitle = textTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * view itself.
     */
    @NonNull
    public static DialogCmpayChargeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCmpayChargeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCmpayChargeAlertBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_cmpay_charge_alert, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCmpayChargeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params are left unresolved.
     */
    @NonNull
    @Deprecated
    public static DialogCmpayChargeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCmpayChargeAlertBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_cmpay_charge_alert, null, false, component);
    }
    @NonNull
    public static DialogCmpayChargeAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from dialog_cmpay_charge_alert.
     */
    @NonNull
    @Deprecated
    public static DialogCmpayChargeAlertBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCmpayChargeAlertBinding)bind(component, view, com.landarel.comma.R.layout.dialog_cmpay_charge_alert);
    }
}
