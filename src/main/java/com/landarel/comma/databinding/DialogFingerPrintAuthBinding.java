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
 * Holds the single cancel text of dialog_finger_print_auth. It is taken from slot 1 and assigned
 * once.
 */
public abstract class DialogFingerPrintAuthBinding extends ViewDataBinding {

    @NonNull
    public final TextView textCancel;
    protected DialogFingerPrintAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textCancel
    ) {
        // Passes the observed-field count through. The subclass uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.textCancel = textCancel;
    }

    @NonNull
    public static DialogFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component inflate. The view is only attached when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFingerPrintAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_finger_print_auth, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFingerPrintAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_finger_print_auth, null, false, component);
    }
    @NonNull
    public static DialogFingerPrintAuthBinding bind(@NonNull View view) {
        // The view must be the root of dialog_finger_print_auth for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerPrintAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFingerPrintAuthBinding)bind(component, view, com.landarel.comma.R.layout.dialog_finger_print_auth);
    }
}
