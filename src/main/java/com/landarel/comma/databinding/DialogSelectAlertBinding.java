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
 * Abstract view holder for dialog_select_alert: a cancel Button plus title, content, left and
 * right TextViews.
 */
public abstract class DialogSelectAlertBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView textTitle;
    /**
     * Parameters are in alphabetical order by field name. The binding class must pass its slots in
     * this same order.
     */
    protected DialogSelectAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCancel
            , android.widget.TextView textContent
            , android.widget.TextView textLeft
            , android.widget.TextView textRight
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.textContent = textContent;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogSelectAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectAlertBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_select_alert, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root view.
        return ViewDataBinding.<DialogSelectAlertBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_select_alert, null, false, component);
    }
    @NonNull
    public static DialogSelectAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_select_alert layout. The result is cast
        // to this type.
        return (DialogSelectAlertBinding)bind(component, view, com.landarel.comma.R.layout.dialog_select_alert);
    }
}
