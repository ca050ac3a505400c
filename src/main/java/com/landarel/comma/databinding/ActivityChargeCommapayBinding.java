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
 * Holds a typed reference to every view with an id in the activity_charge_commapay layout. Each
 * field is set once in the constructor and never reassigned, so a reference stays tied to the view
 * tree it came from.
 */
public abstract class ActivityChargeCommapayBinding extends ViewDataBinding {

    @NonNull
    public final Button changeBtn;
    @NonNull
    public final EditText commaPayEdit;
    @NonNull
    public final LinearLayout compContainer;
    @NonNull
    public final EditText convertedUsdtEdit;
    @NonNull
    public final TextView remainUsdt;
    @NonNull
    public final LinearLayout usdtContainer;
    @NonNull
    public final TextView usdtFee;
    /**
     * The views must be passed in the same order as the fields they fill. If two adjacent views
     * share a type and are swapped, it still compiles but the references are silently crossed.
     */
    protected ActivityChargeCommapayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button changeBtn
            , android.widget.EditText commaPayEdit
            , android.widget.LinearLayout compContainer
            , android.widget.EditText convertedUsdtEdit
            , android.widget.TextView remainUsdt
            , android.widget.LinearLayout usdtContainer
            , android.widget.TextView usdtFee
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeBtn = changeBtn;
        this.commaPayEdit = commaPayEdit;
        this.compContainer = compContainer;
        this.convertedUsdtEdit = convertedUsdtEdit;
        this.remainUsdt = remainUsdt;
        this.usdtContainer = usdtContainer;
        this.usdtFee = usdtFee;
    }

    @NonNull
    public static ActivityChargeCommapayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated layout is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChargeCommapayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChargeCommapayBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_charge_commapay, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChargeCommapayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so a parent's layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChargeCommapayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChargeCommapayBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_charge_commapay, null, false, component);
    }
    @NonNull
    public static ActivityChargeCommapayBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_charge_commapay layout, since the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChargeCommapayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChargeCommapayBinding)bind(component, view, com.landarel.comma.R.layout.activity_charge_commapay);
    }
}
