package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activity_qr_payment layout. Each public field is set once in the
 * constructor and is never reassigned afterwards.
 */
public abstract class ActivityQrPaymentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView imgBarcode;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgQrcode;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textCCardNum;
    @NonNull
    public final TextView textCommaPay;
    /**
     * The parameter order must match the subclass's bindings slots 1 to 7. Reordering either side
     * puts a view in the wrong field or fails the cast.
     */
    protected ActivityQrPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout contentFrame
            , android.widget.ImageView imgBarcode
            , android.widget.ImageView imgClose
            , android.widget.ImageView imgQrcode
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textCCardNum
            , android.widget.TextView textCommaPay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.imgBarcode = imgBarcode;
        this.imgClose = imgClose;
        this.imgQrcode = imgQrcode;
        this.rlProgress = rlProgress;
        this.textCCardNum = textCCardNum;
        this.textCommaPay = textCommaPay;
    }

    @NonNull
    public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrPaymentBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_qr_payment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrPaymentBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_qr_payment, null, false, component);
    }
    @NonNull
    public static ActivityQrPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQrPaymentBinding)bind(component, view, com.landarel.comma.R.layout.activity_qr_payment);
    }
}
