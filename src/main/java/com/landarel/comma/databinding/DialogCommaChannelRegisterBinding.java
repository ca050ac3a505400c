package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the five views of the dialog_comma_channel_register layout: two buttons, an image view and
 * two text views. All five are fixed at construction.
 */
public abstract class DialogCommaChannelRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView profileImageView;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final TextView statusMsgTextView;
    @NonNull
    public final TextView titleTextView;
    /**
     * The parameter order must match what the subclass passes. cancelButton and registerButton are
     * both Button, and statusMsgTextView and titleTextView are both TextView, so swapping either
     * pair compiles and silently wires the wrong view.
     */
    protected DialogCommaChannelRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button cancelButton
            , android.widget.ImageView profileImageView
            , android.widget.Button registerButton
            , android.widget.TextView statusMsgTextView
            , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.profileImageView = profileImageView;
        this.registerButton = registerButton;
        this.statusMsgTextView = statusMsgTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params, and the caller adds the returned view itself.
     */
    @NonNull
    public static DialogCommaChannelRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCommaChannelRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCommaChannelRegisterBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_comma_channel_register, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCommaChannelRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the root's layout params from the XML are not
     * resolved against any container.
     */
    @NonNull
    @Deprecated
    public static DialogCommaChannelRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCommaChannelRegisterBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_comma_channel_register, null, false, component);
    }
    @NonNull
    public static DialogCommaChannelRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast only holds if the view was inflated from dialog_comma_channel_register.
     */
    @NonNull
    @Deprecated
    public static DialogCommaChannelRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCommaChannelRegisterBinding)bind(component, view, com.landarel.comma.R.layout.dialog_comma_channel_register);
    }
}
