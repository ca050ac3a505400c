package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view handles for activity_inquiry. Each field is final, non-null and set only by the
 * constructor.
 */
public abstract class ActivityInquiryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLanguage;
    @NonNull
    public final ImageView btnLanguageFlag;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final LinearLayout layoutProgress;
    /**
     * The view parameters are positional. Their order must match the slots 1 to 6 that
     * ActivityInquiryBindingImpl casts.
     */
    protected ActivityInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnLanguage
            , android.widget.ImageView btnLanguageFlag
            , android.widget.FrameLayout fragmentContainer
            , android.widget.ImageView imgBack
            , android.widget.LinearLayout layoutCategory
            , android.widget.LinearLayout layoutProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLanguage = btnLanguage;
        this.btnLanguageFlag = btnLanguageFlag;
        this.fragmentContainer = fragmentContainer;
        this.imgBack = imgBack;
        this.layoutCategory = layoutCategory;
        this.layoutProgress = layoutProgress;
    }

    /**
     * With attachToRoot true the result is added to root. With it false, root only provides layout
     * params.
     */
    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is untyped, so no check is made before it is handed to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_inquiry, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout_ attributes on the root element have no parent to
        // resolve against.
        return ViewDataBinding.<ActivityInquiryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_inquiry, null, false, component);
    }
    /**
     * view must be the root of activity_inquiry, because that layout id decides which binding is
     * built.
     */
    @NonNull
    public static ActivityInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInquiryBinding)bind(component, view, com.landarel.comma.R.layout.activity_inquiry);
    }
}
