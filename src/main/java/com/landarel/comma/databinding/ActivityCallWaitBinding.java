/*
 * Declares typed handles for the incoming-call wait layout's views, including two of the app's own
 * views, Camera2Preview and CornerRoundImageView, along with the static factories for the layout.
 * The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.activity_call_wait, and bind goes through the base lookup for that id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The protected constructor takes
 * the six views in a fixed order and stores them in final fields.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.custom.view.Camera2Preview;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityCallWaitBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnAccept;
    @NonNull
    public final ImageView btnReject;
    @NonNull
    public final Camera2Preview cameraPreview;
    @NonNull
    public final CornerRoundImageView ivThumb;
    @NonNull
    public final LinearLayout layoutCalleeControll;
    @NonNull
    public final TextView tvUserName;
    /**
     * Parameters are in alphabetical field order; a subclass must cast each view to match,
     * including the two custom view types.
     */
    protected ActivityCallWaitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnAccept
            , android.widget.ImageView btnReject
            , com.landarel.comma.custom.view.Camera2Preview cameraPreview
            , com.landarel.comma.custom.view.CornerRoundImageView ivThumb
            , android.widget.LinearLayout layoutCalleeControll
            , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.cameraPreview = cameraPreview;
        this.ivThumb = ivThumb;
        this.layoutCalleeControll = layoutCalleeControll;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root; root then only supplies
        // layout params.
        return ViewDataBinding.<ActivityCallWaitBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_call_wait, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ActivityCallWaitBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_call_wait, null, false, component);
    }
    @NonNull
    public static ActivityCallWaitBinding bind(@NonNull View view) {
        // Binds with the default component, null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCallWaitBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_call_wait for the cast to hold.
        return (ActivityCallWaitBinding)bind(component, view, com.landarel.comma.R.layout.activity_call_wait);
    }
}
