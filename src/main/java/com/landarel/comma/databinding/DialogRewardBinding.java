package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract view holder for dialog_reward with eight views. The fields are final and set once.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnReceive;
    /**
     * layoutAdmobRoot and layoutProgress are LinearLayouts. The other views are Buttons and
     * TextViews.
     */
    @NonNull
    public final LinearLayout layoutAdmobRoot;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final TextView textBbobki;
    @NonNull
    public final TextView textRewardTicketCnt;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textToktok;
    /**
     * Argument order must match bindings slots 1 to 8 as the Impl passes them. A mismatch throws
     * ClassCastException or binds the wrong view.
     */
    protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnClose
            , android.widget.Button btnReceive
            , android.widget.LinearLayout layoutAdmobRoot
            , android.widget.LinearLayout layoutProgress
            , android.widget.TextView textBbobki
            , android.widget.TextView textRewardTicketCnt
            , android.widget.TextView textTitle
            , android.widget.TextView textToktok
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnReceive = btnReceive;
        this.layoutAdmobRoot = layoutAdmobRoot;
        this.layoutProgress = layoutProgress;
        this.textBbobki = textBbobki;
        this.textRewardTicketCnt = textRewardTicketCnt;
        this.textTitle = textTitle;
        this.textToktok = textToktok;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_reward, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent. The caller attaches the root view.
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_reward, null, false, component);
    }
    @NonNull
    public static DialogRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_reward layout. The result is cast to
        // this type.
        return (DialogRewardBinding)bind(component, view, com.landarel.comma.R.layout.dialog_reward);
    }
}
