package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_contact_test. Each field is non-null and is set only once, in the
 * constructor.
 */
public abstract class ActivityContactTestBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    protected ActivityContactTestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityContactTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The inflated view joins root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContactTestBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_contact_test, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityContactTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and no parent layout params are
        // applied to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityContactTestBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_contact_test, null, false, component);
    }
    @NonNull
    public static ActivityContactTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_contact_test, because the result is cast to this
        // type.
        return (ActivityContactTestBinding)bind(component, view, com.landarel.comma.R.layout.activity_contact_test);
    }
}
