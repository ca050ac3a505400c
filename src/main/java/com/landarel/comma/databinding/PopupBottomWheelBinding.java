package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.custom.widget.WheelView;

/**
 * Binding for popup_bottom_wheel, with cancel and confirm views and a WheelView. The root
 * LinearLayout stays private in the subclass.
 */
public abstract class PopupBottomWheelBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so any view class with this id in the layout fits.
     */
    @NonNull
    public final View popupCancel;
    @NonNull
    public final View popupConfirm;
    @NonNull
    public final WheelView wheelNum;
    /**
     * Parameter order must match the casts in PopupBottomWheelBindingImpl, bindings[1] to
     * bindings[3].
     */
    protected PopupBottomWheelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View popupCancel
            , android.view.View popupConfirm
            , com.landarel.comma.custom.widget.WheelView wheelNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupCancel = popupCancel;
        this.popupConfirm = popupConfirm;
        this.wheelNum = wheelNum;
    }

    @NonNull
    public static PopupBottomWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupBottomWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.<PopupBottomWheelBinding>inflateInternal(inflater, com.landarel.comma.R.layout.popup_bottom_wheel, root, attachToRoot, component);
    }
    @NonNull
    public static PopupBottomWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupBottomWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so no container layout params are applied.
        return ViewDataBinding.<PopupBottomWheelBinding>inflateInternal(inflater, com.landarel.comma.R.layout.popup_bottom_wheel, null, false, component);
    }
    @NonNull
    public static PopupBottomWheelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupBottomWheelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from popup_bottom_wheel.
        return (PopupBottomWheelBinding)bind(component, view, com.landarel.comma.R.layout.popup_bottom_wheel);
    }
}
