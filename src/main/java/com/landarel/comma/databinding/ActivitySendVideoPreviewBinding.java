package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the three views of activity_send_video_preview. The fields are final and set
 * once in the constructor.
 */
public abstract class ActivitySendVideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textSend;
    @NonNull
    public final VideoView videoView;
    /**
     * The argument order must match bindings slots 1 to 3 in the subclass, or a cast there fails
     * because the three views differ in type.
     */
    protected ActivitySendVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBack
            , android.widget.TextView textSend
            , android.widget.VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.textSend = textSend;
        this.videoView = videoView;
    }

    @NonNull
    public static ActivitySendVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendVideoPreviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_video_preview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySendVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendVideoPreviewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_video_preview, null, false, component);
    }
    @NonNull
    public static ActivitySendVideoPreviewBinding bind(@NonNull View view) {
        // The view must be the root of activity_send_video_preview, because the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySendVideoPreviewBinding)bind(component, view, com.landarel.comma.R.layout.activity_send_video_preview);
    }
}
