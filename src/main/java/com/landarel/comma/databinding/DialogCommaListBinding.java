package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives typed access to the recycler view, cancel text and title of dialog_comma_list. Each field
 * is assigned once, from the view the subclass found at the matching slot.
 */
public abstract class DialogCommaListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView textTitle;
    protected DialogCommaListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textCancel
            , android.widget.TextView textTitle
    ) {
        // _localFieldCount is the number of observed fields the base class tracks. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textCancel = textCancel;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogCommaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCommaListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_comma_list, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCommaListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_comma_list, null, false, component);
    }
    @NonNull
    public static DialogCommaListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommaListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommaListBinding)bind(component, view, com.landarel.comma.R.layout.dialog_comma_list);
    }
}
