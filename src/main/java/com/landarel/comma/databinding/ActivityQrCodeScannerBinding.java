package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base view holder for activity_qr_code_scanner. It holds the frame, button rows, progress overlay
 * and title.
 */
public abstract class ActivityQrCodeScannerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout llBtnGallery;
    @NonNull
    public final LinearLayout llBtnMyQr;
    /**
     * The type is LinearLayout, and the subclass casts slot 4 to that type, so the layout must use
     * it at rl_button_container.
     */
    @NonNull
    public final LinearLayout rlButtonContainer;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textTitle;
    /**
     * The parameter order follows slots 1 to 6. The three LinearLayouts sit together, so a swap
     * compiles but misroutes clicks.
     */
    protected ActivityQrCodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout contentFrame
            , android.widget.LinearLayout llBtnGallery
            , android.widget.LinearLayout llBtnMyQr
            , android.widget.LinearLayout rlButtonContainer
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.llBtnGallery = llBtnGallery;
        this.llBtnMyQr = llBtnMyQr;
        this.rlButtonContainer = rlButtonContainer;
        this.rlProgress = rlProgress;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The variants that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQrCodeScannerBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_qr_code_scanner, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the root to a container.
        return ViewDataBinding.<ActivityQrCodeScannerBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_qr_code_scanner, null, false, component);
    }
    @NonNull
    public static ActivityQrCodeScannerBinding bind(@NonNull View view) {
        // Only valid on the root of activity_qr_code_scanner.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQrCodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQrCodeScannerBinding)bind(component, view, com.landarel.comma.R.layout.activity_qr_code_scanner);
    }
}
