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
 * Typed handle on the twelve views of activity_send_cmcoin. Each field is final and set once in
 * the constructor, so the binding always refers to the same views.
 */
public abstract class ActivitySendCmcoinBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;
    @NonNull
    public final TextView cmCoin;
    @NonNull
    public final EditText editDealDesc;
    @NonNull
    public final EditText editSendCmc;
    @NonNull
    public final EditText editTargetWallet;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final TextView textCmcFee;
    @NonNull
    public final TextView textKrwFee;
    @NonNull
    public final TextView textSelectFriend;
    @NonNull
    public final TextView textTotalCmc;
    @NonNull
    public final TextView textTransKrw;
    @NonNull
    public final TextView textWebWallet;
    /**
     * The twelve view arguments must follow the bindings slots 1 to 12 in the subclass. Several
     * share a type (TextView, EditText), so a swap here still compiles but wires the wrong view to
     * the wrong field.
     */
    protected ActivitySendCmcoinBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSend
            , android.widget.TextView cmCoin
            , android.widget.EditText editDealDesc
            , android.widget.EditText editSendCmc
            , android.widget.EditText editTargetWallet
            , android.widget.LinearLayout layoutProgress
            , android.widget.TextView textCmcFee
            , android.widget.TextView textKrwFee
            , android.widget.TextView textSelectFriend
            , android.widget.TextView textTotalCmc
            , android.widget.TextView textTransKrw
            , android.widget.TextView textWebWallet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.cmCoin = cmCoin;
        this.editDealDesc = editDealDesc;
        this.editSendCmc = editSendCmc;
        this.editTargetWallet = editTargetWallet;
        this.layoutProgress = layoutProgress;
        this.textCmcFee = textCmcFee;
        this.textKrwFee = textKrwFee;
        this.textSelectFriend = textSelectFriend;
        this.textTotalCmc = textTotalCmc;
        this.textTransKrw = textTransKrw;
        this.textWebWallet = textWebWallet;
    }

    @NonNull
    public static ActivitySendCmcoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component, so both paths
        // inflate activity_send_cmcoin.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendCmcoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendCmcoinBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_cmcoin, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySendCmcoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates with no parent and unattached; the caller must add the returned root to
        // a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendCmcoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach are fixed here, unlike the four-argument overload, which
        // takes them from the caller.
        return ViewDataBinding.<ActivitySendCmcoinBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_cmcoin, null, false, component);
    }
    @NonNull
    public static ActivitySendCmcoinBinding bind(@NonNull View view) {
        // The view must be the root of activity_send_cmcoin, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendCmcoinBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySendCmcoinBinding)bind(component, view, com.landarel.comma.R.layout.activity_send_cmcoin);
    }
}
