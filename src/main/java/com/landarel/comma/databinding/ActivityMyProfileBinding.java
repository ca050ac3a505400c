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
 * Typed references to the views of activity_my_profile. Each field is assigned exactly once, in
 * the constructor.
 */
public abstract class ActivityMyProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final ImageView imgProfileBack;
    @NonNull
    public final TextView textChatMe;
    @NonNull
    public final TextView textFreeCharge;
    @NonNull
    public final TextView textManageProfile;
    /**
     * The three ImageView parameters share a type, and so do the three TextView parameters.
     * Reordering within either group compiles but puts the wrong view in a field, so keep this
     * order in step with the subclass casts.
     */
    protected ActivityMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgClose
            , android.widget.ImageView imgProfile
            , android.widget.ImageView imgProfileBack
            , android.widget.TextView textChatMe
            , android.widget.TextView textFreeCharge
            , android.widget.TextView textManageProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgProfile = imgProfile;
        this.imgProfileBack = imgProfileBack;
        this.textChatMe = textChatMe;
        this.textFreeCharge = textFreeCharge;
        this.textManageProfile = textManageProfile;
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params and the returned tree is not
        // added to it.
        return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_my_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root element's layout attributes have nothing to resolve
        // against.
        return ViewDataBinding.<ActivityMyProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_my_profile, null, false, component);
    }
    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_my_profile tree. The cast fails for the root of any
        // other layout binding.
        return (ActivityMyProfileBinding)bind(component, view, com.landarel.comma.R.layout.activity_my_profile);
    }
}
