package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of activity_mall. fragmentContainer is a FrameLayout, and
 * layoutProgress is a LinearLayout.
 */
public abstract class ActivityMallBinding extends ViewDataBinding {

    @NonNull
    public final Button btnMallInfo;
    @NonNull
    public final Button btnMallTranslation;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout layoutProgress;
    /**
     * Parameters come in field order, and the Impl passes them in the same order. Both buttons
     * share one type, so swapping them would still compile.
     */
    protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnMallInfo
            , android.widget.Button btnMallTranslation
            , android.widget.FrameLayout fragmentContainer
            , android.widget.LinearLayout layoutProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMallInfo = btnMallInfo;
        this.btnMallTranslation = btnMallTranslation;
        this.fragmentContainer = fragmentContainer;
        this.layoutProgress = layoutProgress;
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. root and attachToRoot follow
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload is tied to the activity_mall layout id.
        return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_mall, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent. The caller must attach the returned root.
        return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_mall, null, false, component);
    }
    @NonNull
    public static ActivityMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMallBinding)bind(component, view, com.landarel.comma.R.layout.activity_mall);
    }
}
