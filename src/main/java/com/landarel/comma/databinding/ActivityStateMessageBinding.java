package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the views of the activity_state_message layout. Each public field is one view
 * that has an id in that layout.
 */
public abstract class ActivityStateMessageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final EditText editStateMessage;
    @NonNull
    public final TextView textOk;
    /**
     * _localFieldCount is the number of observed fields the binding watches. The subclass passes 0
     * because this layout watches none.
     */
    protected ActivityStateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.EditText editStateMessage
            , android.widget.TextView textOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.editStateMessage = editStateMessage;
        this.textOk = textOk;
    }

    /**
     * Inflates using root as the parent. With attachToRoot false, root only supplies layout params
     * and the returned view stays unattached.
     */
    @NonNull
    public static ActivityStateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as above, but the caller passes the binding component instead of taking the default
     * one.
     */
    @NonNull
    @Deprecated
    public static ActivityStateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStateMessageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_state_message, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the layout_ attributes on the layout's top view have nothing to
     * resolve against.
     */
    @NonNull
    public static ActivityStateMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStateMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityStateMessageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_state_message, null, false, component);
    }
    /**
     * view must be the top view of an inflated activity_state_message layout. The cast below
     * assumes the binding found for it has this type.
     */
    @NonNull
    public static ActivityStateMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStateMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStateMessageBinding)bind(component, view, com.landarel.comma.R.layout.activity_state_message);
    }
}
