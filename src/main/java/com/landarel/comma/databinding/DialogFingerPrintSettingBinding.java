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
 * Holds the next and use texts of dialog_finger_print_setting. Both are assigned once in the
 * constructor, in slot order.
 */
public abstract class DialogFingerPrintSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView textNext;
    @NonNull
    public final TextView textUse;
    protected DialogFingerPrintSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textNext
            , android.widget.TextView textUse
    ) {
        // The base class receives the observed-field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.textNext = textNext;
        this.textUse = textUse;
    }

    @NonNull
    public static DialogFingerPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot has no effect when root is null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFingerPrintSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_finger_print_setting, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFingerPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root's layout params are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerPrintSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogFingerPrintSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_finger_print_setting, null, false, component);
    }
    @NonNull
    public static DialogFingerPrintSettingBinding bind(@NonNull View view) {
        // The view passed in must be the root of dialog_finger_print_setting, since the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFingerPrintSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFingerPrintSettingBinding)bind(component, view, com.landarel.comma.R.layout.dialog_finger_print_setting);
    }
}
