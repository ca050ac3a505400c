package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views from R.layout.activity_change_name: the user name field and the confirm text, both
 * non-null.
 */
public abstract class ActivityChangeNameBinding extends ViewDataBinding {

    @NonNull
    public final EditText editUserName;
    @NonNull
    public final TextView textOk;
    /**
     * The order matches the subclass's bindings slots 1 and 2.
     */
    protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editUserName
            , android.widget.TextView textOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editUserName = editUserName;
        this.textOk = textOk;
    }

    /**
     * Uses the default component. With attachToRoot true, the tree is added to root during
     * inflation.
     */
    @NonNull
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_change_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root's layout params are ignored until it is attached.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_change_name, null, false, component);
    }
    /**
     * Expects the root view of activity_change_name.
     */
    @NonNull
    public static ActivityChangeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeNameBinding)bind(component, view, com.landarel.comma.R.layout.activity_change_name);
    }
}
