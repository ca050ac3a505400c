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
 * Gives typed access to the two buttons of dialog_update. Both fields are final and set once in
 * the constructor.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {

    @NonNull
    public final Button noButton;
    @NonNull
    public final Button yesButton;
    protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button noButton
            , android.widget.Button yesButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot set to true adds the view to root and needs a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_update, root, attachToRoot, component);
    }
    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent. The root's layout_ attributes are not applied, and
        // adding the view is left to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_update, null, false, component);
    }
    @NonNull
    public static DialogUpdateBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_update layout, or the cast result does not fit
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogUpdateBinding)bind(component, view, com.landarel.comma.R.layout.dialog_update);
    }
}
