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
 * Holds the text_account, text_fees and text_sender views of activity_remit_account. The fields
 * are final and are set only in the constructor.
 */
public abstract class ActivityRemitAccountBinding extends ViewDataBinding {

    @NonNull
    public final TextView textAccount;
    @NonNull
    public final TextView textFees;
    @NonNull
    public final TextView textSender;
    /**
     * The views must be passed in this order, which matches the slot order used by
     * ActivityRemitAccountBindingImpl.
     */
    protected ActivityRemitAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textAccount
            , android.widget.TextView textFees
            , android.widget.TextView textSender
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAccount = textAccount;
        this.textFees = textFees;
        this.textSender = textSender;
    }

    /**
     * Inflates activity_remit_account with the default component. If attachToRoot is false, root
     * only supplies layout params.
     */
    @NonNull
    public static ActivityRemitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemitAccountBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remit_account, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * one.
     */
    @NonNull
    public static ActivityRemitAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemitAccountBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remit_account, null, false, component);
    }
    /**
     * The view must be the root of an activity_remit_account layout.
     */
    @NonNull
    public static ActivityRemitAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRemitAccountBinding)bind(component, view, com.landarel.comma.R.layout.activity_remit_account);
    }
}
