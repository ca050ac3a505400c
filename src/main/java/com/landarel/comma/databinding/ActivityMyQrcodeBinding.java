package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the save, share and QR image views of activity_my_qrcode. Each is set once
 * in the constructor.
 */
public abstract class ActivityMyQrcodeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSaveAsImage;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ImageView imgQrcode;
    /**
     * Both Button parameters share a type, so swapping their order compiles but puts the wrong
     * button in each field. Keep this order matched to the subclass casts.
     */
    protected ActivityMyQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSaveAsImage
            , android.widget.Button btnShare
            , android.widget.ImageView imgQrcode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveAsImage = btnSaveAsImage;
        this.btnShare = btnShare;
        this.imgQrcode = imgQrcode;
    }

    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
        // params.
        return ViewDataBinding.<ActivityMyQrcodeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_my_qrcode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller adds the returned root to the view
        // tree.
        return ViewDataBinding.<ActivityMyQrcodeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_my_qrcode, null, false, component);
    }
    @NonNull
    public static ActivityMyQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_my_qrcode tree for this cast to hold.
        return (ActivityMyQrcodeBinding)bind(component, view, com.landarel.comma.R.layout.activity_my_qrcode);
    }
}
