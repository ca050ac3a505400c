package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two buttons of the dialog_admob_webview layout. Both are fixed at construction.
 */
public abstract class DialogAdmobWebviewBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReceive;
    @NonNull
    public final Button btnReward2x;
    /**
     * Both parameters are Button, so passing them in swapped order compiles silently and wires the
     * fields to the wrong buttons.
     */
    protected DialogAdmobWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnReceive
            , android.widget.Button btnReward2x
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReceive = btnReceive;
        this.btnReward2x = btnReward2x;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * view itself.
     */
    @NonNull
    public static DialogAdmobWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAdmobWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAdmobWebviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_admob_webview, root, attachToRoot, component);
    }
    @NonNull
    public static DialogAdmobWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params are left unresolved.
     */
    @NonNull
    @Deprecated
    public static DialogAdmobWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAdmobWebviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_admob_webview, null, false, component);
    }
    @NonNull
    public static DialogAdmobWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from dialog_admob_webview.
     */
    @NonNull
    @Deprecated
    public static DialogAdmobWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAdmobWebviewBinding)bind(component, view, com.landarel.comma.R.layout.dialog_admob_webview);
    }
}
