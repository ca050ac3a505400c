package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds btnSubmit, editAuthPassword, imgClear and textCommaPoint from activity_auth_password.
 */
public abstract class ActivityAuthPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText editAuthPassword;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final TextView textCommaPoint;
    /**
     * Order matches bindings[1] to bindings[4] in the subclass; reorder both or neither.
     */
    protected ActivityAuthPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSubmit
            , android.widget.EditText editAuthPassword
            , android.widget.ImageView imgClear
            , android.widget.TextView textCommaPoint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // No null checks are made. @NonNull holds only if the layout has each id.
        this.btnSubmit = btnSubmit;
        this.editAuthPassword = editAuthPassword;
        this.imgClear = imgClear;
        this.textCommaPoint = textCommaPoint;
    }

    @NonNull
    public static ActivityAuthPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, only root's layout
        // parameters are used.
        return ViewDataBinding.<ActivityAuthPasswordBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_auth_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no container layout parameters are applied.
        return ViewDataBinding.<ActivityAuthPasswordBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_auth_password, null, false, component);
    }
    @NonNull
    public static ActivityAuthPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_auth_password.
        return (ActivityAuthPasswordBinding)bind(component, view, com.landarel.comma.R.layout.activity_auth_password);
    }
}
