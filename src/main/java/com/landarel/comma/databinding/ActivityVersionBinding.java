package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed handles for the activity_version layout: back image, current and latest version
 * labels and the update view.
 */
public abstract class ActivityVersionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textCurrentVersion;
    @NonNull
    public final TextView textLatestVersion;
    /**
     * btnUpdate is a TextView, not a Button, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView btnUpdate;
    /**
     * The four views arrive in the order the subclass looked them up, and each field is set once.
     */
    protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.TextView textCurrentVersion
            , android.widget.TextView textLatestVersion
            , android.widget.TextView btnUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.textCurrentVersion = textCurrentVersion;
        this.textLatestVersion = textLatestVersion;
        this.btnUpdate = btnUpdate;
    }

    /**
     * Uses the default component; the deprecated overload accepts an explicit one.
     */
    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is null, attachToRoot has no effect and the view stays detached.
     */
    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_version, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null root and attachToRoot false, so the caller must attach getRoot().
     */
    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_version, null, false, component);
    }
    @NonNull
    public static ActivityVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of an activity_version layout; the result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVersionBinding)bind(component, view, com.landarel.comma.R.layout.activity_version);
    }
}
