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
 * Holds the content and ok texts of dialog_event_confirm. Both are assigned once, from slots 1 and
 * 2 filled by the subclass.
 */
public abstract class DialogEventConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textOk;
    protected DialogEventConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textContent
            , android.widget.TextView textOk
    ) {
        // The field count passes straight to the base class. 0 here means none are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.textContent = textContent;
        this.textOk = textOk;
    }

    @NonNull
    public static DialogEventConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Without a root, attachToRoot is ignored.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEventConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogEventConfirmBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_event_confirm, root, attachToRoot, component);
    }
    @NonNull
    public static DialogEventConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view whose layout params are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEventConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEventConfirmBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_event_confirm, null, false, component);
    }
    @NonNull
    public static DialogEventConfirmBinding bind(@NonNull View view) {
        // Expects the root view of dialog_event_confirm, since the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogEventConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEventConfirmBinding)bind(component, view, com.landarel.comma.R.layout.dialog_event_confirm);
    }
}
