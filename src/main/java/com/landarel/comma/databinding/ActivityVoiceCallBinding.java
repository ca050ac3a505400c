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
 * Holds typed handles for the activity_voice_call layout: the hang-up image, the thumbnail, the
 * name and the timer label.
 */
public abstract class ActivityVoiceCallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgCallOff;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textTimer;
    /**
     * The four views arrive already looked up, and each field is set exactly once.
     */
    protected ActivityVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgCallOff
            , android.widget.ImageView imgThumb
            , android.widget.TextView textName
            , android.widget.TextView textTimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCallOff = imgCallOff;
        this.imgThumb = imgThumb;
        this.textName = textName;
        this.textTimer = textTimer;
    }

    /**
     * Delegates with the default component. The deprecated overload takes an explicit one.
     */
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null root leaves the view detached whatever attachToRoot says.
     */
    @NonNull
    @Deprecated
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_voice_call, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null root and attachToRoot false, so the caller attaches getRoot().
     */
    @NonNull
    @Deprecated
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_voice_call, null, false, component);
    }
    @NonNull
    public static ActivityVoiceCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root of an activity_voice_call layout; the result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityVoiceCallBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVoiceCallBinding)bind(component, view, com.landarel.comma.R.layout.activity_voice_call);
    }
}
