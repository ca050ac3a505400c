package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_crop_image that carry an id: a toolbar, its title, and a container for a
 * fragment.
 */
public abstract class ActivityCropImageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Argument order here is field order, not slot order: toolbar comes second even though it sits
     * in slot 3.
     */
    protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout fragmentContainer
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Uses the default component. With attachToRoot true, the view is also added to root.
     */
    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_crop_image, root, attachToRoot, component);
    }
    /**
     * No parent is given, so layout_ attributes on the layout's root are not applied at inflate
     * time.
     */
    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_crop_image, null, false, component);
    }
    /**
     * The view must be the root of activity_crop_image; a view from another layout cannot be bound
     * here.
     */
    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCropImageBinding)bind(component, view, com.landarel.comma.R.layout.activity_crop_image);
    }
}
