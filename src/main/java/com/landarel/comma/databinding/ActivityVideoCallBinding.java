package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

/**
 * Holds typed handles for the activity_video_call layout. These are the cancel button, three
 * LinearLayouts, two WebRTC SurfaceViewRenderers for the local and remote video, and four status
 * labels.
 */
public abstract class ActivityVideoCallBinding extends ViewDataBinding {

    @NonNull
    public final Button btnVideoCancel;
    @NonNull
    public final LinearLayout layoutConnectionControll;
    @NonNull
    public final LinearLayout layoutMeVideo;
    @NonNull
    public final LinearLayout layoutUserInfo;
    /**
     * These views come from the WebRTC library, so this layout needs that library at runtime to
     * inflate.
     */
    @NonNull
    public final SurfaceViewRenderer localGlSurfaceView;
    @NonNull
    public final SurfaceViewRenderer remoteGlSurfaceView;
    @NonNull
    public final TextView textNetworkInfo;
    @NonNull
    public final TextView tvConnecting;
    @NonNull
    public final TextView tvTimerSec;
    @NonNull
    public final TextView tvUserName;
    /**
     * The ten views arrive already looked up and in a fixed order. The subclass casts by slot, so
     * this parameter order and those casts must change together.
     */
    protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnVideoCancel
            , android.widget.LinearLayout layoutConnectionControll
            , android.widget.LinearLayout layoutMeVideo
            , android.widget.LinearLayout layoutUserInfo
            , org.webrtc.SurfaceViewRenderer localGlSurfaceView
            , org.webrtc.SurfaceViewRenderer remoteGlSurfaceView
            , android.widget.TextView textNetworkInfo
            , android.widget.TextView tvConnecting
            , android.widget.TextView tvTimerSec
            , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVideoCancel = btnVideoCancel;
        this.layoutConnectionControll = layoutConnectionControll;
        this.layoutMeVideo = layoutMeVideo;
        this.layoutUserInfo = layoutUserInfo;
        this.localGlSurfaceView = localGlSurfaceView;
        this.remoteGlSurfaceView = remoteGlSurfaceView;
        this.textNetworkInfo = textNetworkInfo;
        this.tvConnecting = tvConnecting;
        this.tvTimerSec = tvTimerSec;
        this.tvUserName = tvUserName;
    }

    /**
     * Uses the default binding component. The deprecated overload accepts an explicit one.
     */
    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null root, nothing is attached even when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_video_call, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always returns a detached view, with a null root and attachToRoot false. The caller must add
     * getRoot() to a parent or set it as content.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoCallBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_video_call, null, false, component);
    }
    @NonNull
    public static ActivityVideoCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an activity_video_call layout. The result is cast to this type,
     * so another layout's view fails at the cast.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoCallBinding)bind(component, view, com.landarel.comma.R.layout.activity_video_call);
    }
}
