package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Handle on activity_send_usdt, exposing its single id-mapped view.
 */
public abstract class ActivitySendUsdtBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View qrCode;
    /**
     * Only qrCode is passed; it comes from bindings slot 1 in the subclass.
     */
    protected ActivitySendUsdtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View qrCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCode = qrCode;
    }

    @NonNull
    public static ActivitySendUsdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendUsdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendUsdtBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_usdt, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySendUsdtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached; the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendUsdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySendUsdtBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_send_usdt, null, false, component);
    }
    @NonNull
    public static ActivitySendUsdtBinding bind(@NonNull View view) {
        // The view must be the root of activity_send_usdt, because the result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySendUsdtBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySendUsdtBinding)bind(component, view, com.landarel.comma.R.layout.activity_send_usdt);
    }
}
