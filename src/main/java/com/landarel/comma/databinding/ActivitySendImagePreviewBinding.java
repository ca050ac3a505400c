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
 * Typed handle on the three views of activity_send_image_preview. The fields are final and
 * assigned once in the constructor.
 */
public abstract class ActivitySendImagePreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivPreviewImage;
    @NonNull
    public final TextView textSend;
    /**
     * The argument order must match bindings slots 1 to 3 in the subclass. imgBack and
     * ivPreviewImage share a type, so swapping them still compiles.
     */
    protected ActivitySendImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.ImageView ivPreviewImage
            , android.widget.TextView textSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.ivPreviewImage = ivPreviewImage;
        this.textSend = textSend;
    }

    @NonNull
    public static ActivitySendImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendImagePreviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_image_preview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySendImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller attaches the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendImagePreviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_image_preview, null, false, component);
    }
    @NonNull
    public static ActivitySendImagePreviewBinding bind(@NonNull View view) {
        // The view must be the root of activity_send_image_preview, because the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySendImagePreviewBinding)bind(component, view, com.landarel.comma.R.layout.activity_send_image_preview);
    }
}
