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
 * Abstract view holder for dialog_force_update. updateButton is taken from the inflated layout and
 * never reassigned.
 */
public abstract class DialogForceUpdateBinding extends ViewDataBinding {

    @NonNull
    public final Button updateButton;
    protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button updateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateButton = updateButton;
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_force_update, root, attachToRoot, component);
    }
    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view itself.
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_force_update, null, false, component);
    }
    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_force_update layout. The result is cast
        // to this type.
        return (DialogForceUpdateBinding)bind(component, view, com.landarel.comma.R.layout.dialog_force_update);
    }
}
