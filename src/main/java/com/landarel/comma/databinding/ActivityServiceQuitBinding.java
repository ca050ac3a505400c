package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the two buttons of activity_service_quit. The fields are final and set once in
 * the constructor.
 */
public abstract class ActivityServiceQuitBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCheck;
    @NonNull
    public final Button btnRequest;
    /**
     * The argument order must match bindings slots 1 and 2. Both arguments are Buttons, so a swap
     * compiles but exchanges btnCheck and btnRequest.
     */
    protected ActivityServiceQuitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCheck
            , android.widget.Button btnRequest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnRequest = btnRequest;
    }

    @NonNull
    public static ActivityServiceQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityServiceQuitBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_service_quit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityServiceQuitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached; the caller adds the returned root to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityServiceQuitBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_service_quit, null, false, component);
    }
    @NonNull
    public static ActivityServiceQuitBinding bind(@NonNull View view) {
        // The view must be the root of activity_service_quit, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceQuitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityServiceQuitBinding)bind(component, view, com.landarel.comma.R.layout.activity_service_quit);
    }
}
