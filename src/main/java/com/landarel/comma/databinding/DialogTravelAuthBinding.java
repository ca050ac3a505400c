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
 * Gives typed access to the views of dialog_travel_auth. Each field holds the view with the
 * matching id and is set once in the constructor.
 */
public abstract class DialogTravelAuthBinding extends ViewDataBinding {

    @NonNull
    public final TextView textBtnCancel;
    @NonNull
    public final TextView textBtnConfirm;
    @NonNull
    public final TextView textBtnSelect1;
    @NonNull
    public final TextView textBtnSelect1View;
    @NonNull
    public final TextView textBtnSelectAll;
    protected DialogTravelAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textBtnCancel
            , android.widget.TextView textBtnConfirm
            , android.widget.TextView textBtnSelect1
            , android.widget.TextView textBtnSelect1View
            , android.widget.TextView textBtnSelectAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBtnCancel = textBtnCancel;
        this.textBtnConfirm = textBtnConfirm;
        this.textBtnSelect1 = textBtnSelect1;
        this.textBtnSelect1View = textBtnSelect1View;
        this.textBtnSelectAll = textBtnSelectAll;
    }

    @NonNull
    public static DialogTravelAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. When attachToRoot is true, the inflated view is
        // added to root, and LayoutInflater then needs a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTravelAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTravelAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_travel_auth, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTravelAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root element's layout_ attributes are not resolved against
        // a container, and the caller must add the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTravelAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTravelAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_travel_auth, null, false, component);
    }
    @NonNull
    public static DialogTravelAuthBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_travel_auth layout. The binding found for it is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTravelAuthBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogTravelAuthBinding)bind(component, view, com.landarel.comma.R.layout.dialog_travel_auth);
    }
}
