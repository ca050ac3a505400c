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
 * Holds the three TextViews of the dialog_comma layout. All three are fixed at construction.
 */
public abstract class DialogCommaBinding extends ViewDataBinding {

    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textOk;
    @NonNull
    public final TextView textTitle;
    /**
     * All three parameters are TextView, so a reordered argument compiles and silently wires the
     * wrong view. The order is content, ok, title.
     */
    protected DialogCommaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textContent
            , android.widget.TextView textOk
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContent = textContent;
        this.textOk = textOk;
        this.textTitle = textTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * view itself.
     */
    @NonNull
    public static DialogCommaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCommaBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_comma, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container.
     */
    @NonNull
    @Deprecated
    public static DialogCommaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCommaBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_comma, null, false, component);
    }
    @NonNull
    public static DialogCommaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from dialog_comma.
     */
    @NonNull
    @Deprecated
    public static DialogCommaBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommaBinding)bind(component, view, com.landarel.comma.R.layout.dialog_comma);
    }
}
