package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the dialog_ad_reward layout. Both fields are fixed at construction.
 */
public abstract class DialogAdRewardBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final TextView textTicketCount;
    /**
     * The argument order must match the order the subclass passes its views. Swapping the Button
     * and the TextView fails at the subclass cast instead.
     */
    protected DialogAdRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.TextView textTicketCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.textTicketCount = textTicketCount;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * view itself.
     */
    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAdRewardBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_ad_reward, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container.
     */
    @NonNull
    @Deprecated
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAdRewardBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_ad_reward, null, false, component);
    }
    @NonNull
    public static DialogAdRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from dialog_ad_reward.
     */
    @NonNull
    @Deprecated
    public static DialogAdRewardBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAdRewardBinding)bind(component, view, com.landarel.comma.R.layout.dialog_ad_reward);
    }
}
