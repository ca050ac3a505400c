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
 * Typed handles for layout_custom_error's two message views, both assigned once.
 */
public abstract class LayoutCustomErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textMessageRed;
    /**
     * The two TextViews share a type, so the argument order alone keeps textMessage and
     * textMessageRed from being swapped.
     */
    protected LayoutCustomErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView textMessage
            , android.widget.TextView textMessageRed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textMessage = textMessage;
        this.textMessageRed = textMessageRed;
    }

    @NonNull
    public static LayoutCustomErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCustomErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCustomErrorBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_custom_error, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCustomErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is returned detached, and its root's layout_ attributes are ignored.
        return ViewDataBinding.<LayoutCustomErrorBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_custom_error, null, false, component);
    }
    @NonNull
    public static LayoutCustomErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCustomErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_custom_error.
        return (LayoutCustomErrorBinding)bind(component, view, com.landarel.comma.R.layout.layout_custom_error);
    }
}
