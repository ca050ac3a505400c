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
 * Abstract view holder for dialog_one_button: one Button plus title and content TextViews.
 */
public abstract class DialogOneButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Parameters come in the order confirm, content, title. They match bindings slots 1, 2 and 3
     * in the Impl.
     */
    protected DialogOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button confirmButton
            , android.widget.TextView contentTextView
            , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentTextView = contentTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogOneButtonBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_one_button, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view is returned detached.
        return ViewDataBinding.<DialogOneButtonBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_one_button, null, false, component);
    }
    @NonNull
    public static DialogOneButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_one_button layout. The result is cast to
        // this type.
        return (DialogOneButtonBinding)bind(component, view, com.landarel.comma.R.layout.dialog_one_button);
    }
}
