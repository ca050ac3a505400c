package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the seven views with ids in the activity_splash layout. The layout has
 * no bound variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRetry;
    @NonNull
    public final LinearLayout layoutFailData;
    @NonNull
    public final LinearLayout llServiceNotice;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView textDebugInfo;
    @NonNull
    public final TextView tvBtnConfirm;
    @NonNull
    public final TextView tvTimeInfo;
    /**
     * The parameter order must match the subclass's casts of slots 1 to 7. The LinearLayout pair
     * and the three TextView arguments can be swapped without a compile error, which would
     * silently misassign the fields.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRetry
            , android.widget.LinearLayout layoutFailData
            , android.widget.LinearLayout llServiceNotice
            , android.widget.ProgressBar progress
            , android.widget.TextView textDebugInfo
            , android.widget.TextView tvBtnConfirm
            , android.widget.TextView tvTimeInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.layoutFailData = layoutFailData;
        this.llServiceNotice = llServiceNotice;
        this.progress = progress;
        this.textDebugInfo = textDebugInfo;
        this.tvBtnConfirm = tvBtnConfirm;
        this.tvTimeInfo = tvTimeInfo;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root supplies layout params, and the view is
        // attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_splash and returns the binding for its root.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_splash, null, false, component);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_splash layout, because the result is cast to
        // this binding type.
        return (ActivitySplashBinding)bind(component, view, com.landarel.comma.R.layout.activity_splash);
    }
}
