package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activity_qr_pay_franchise layout. Each public field is set once in the
 * constructor and is never reassigned afterwards.
 */
public abstract class ActivityQrPayFranchiseBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPayment;
    @NonNull
    public final EditText editPayAmount;
    @NonNull
    public final TextView textFranchise;
    @NonNull
    public final TextView textFranchiseInfo;
    /**
     * The argument order must match the bindings array slots the subclass passes in. Otherwise a
     * view lands in the wrong field, or the cast fails.
     */
    protected ActivityQrPayFranchiseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnPayment
            , android.widget.EditText editPayAmount
            , android.widget.TextView textFranchise
            , android.widget.TextView textFranchiseInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayment = btnPayment;
        this.editPayAmount = editPayAmount;
        this.textFranchise = textFranchise;
        this.textFranchiseInfo = textFranchiseInfo;
    }

    @NonNull
    public static ActivityQrPayFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrPayFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrPayFranchiseBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_qr_pay_franchise, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrPayFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrPayFranchiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrPayFranchiseBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_qr_pay_franchise, null, false, component);
    }
    @NonNull
    public static ActivityQrPayFranchiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrPayFranchiseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQrPayFranchiseBinding)bind(component, view, com.landarel.comma.R.layout.activity_qr_pay_franchise);
    }
}
