/*
 * Declares typed handles for the camera translation layout's views and the static factories that
 * inflate or bind that layout. The handles cover a CameraPreview from the app's own package, flag
 * images and name labels for a source and a target side, buttons for camera, gallery and a
 * translation list, and a progress overlay. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.activity_camera_translation, and bind resolves to
 * the base lookup for that id; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies all nineteen views through the
 * protected constructor.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.custom.view.CameraPreview;

public abstract class ActivityCameraTranslationBinding extends ViewDataBinding {

    @NonNull
    public final CameraPreview cameraPreview;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCamera;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgGallery;
    @NonNull
    public final ImageView imgSourceCountryFlag;
    @NonNull
    public final ImageView imgTargetCountryFlag;
    @NonNull
    public final ImageView imgTransList;
    @NonNull
    public final RelativeLayout layoutTop;
    /**
     * Declared as a RelativeLayout, as are llBtnGallery and llBtnTransList, while llBtnSource and
     * llBtnTarget are LinearLayouts; code that casts or sets layout params on these must follow
     * the declared types.
     */
    @NonNull
    public final RelativeLayout llBtnCamera;
    @NonNull
    public final RelativeLayout llBtnGallery;
    @NonNull
    public final LinearLayout llBtnSource;
    @NonNull
    public final LinearLayout llBtnTarget;
    @NonNull
    public final RelativeLayout llBtnTransList;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textSourceCountryNm;
    @NonNull
    public final TextView textTargetCountryNm;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewTopline;
    /**
     * Nineteen views arrive in alphabetical field order and fill the final fields once;
     * _localFieldCount is handed to the base class for observed-field tracking.
     */
    protected ActivityCameraTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.landarel.comma.custom.view.CameraPreview cameraPreview
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgCamera
            , android.widget.ImageView imgClose
            , android.widget.ImageView imgGallery
            , android.widget.ImageView imgSourceCountryFlag
            , android.widget.ImageView imgTargetCountryFlag
            , android.widget.ImageView imgTransList
            , android.widget.RelativeLayout layoutTop
            , android.widget.RelativeLayout llBtnCamera
            , android.widget.RelativeLayout llBtnGallery
            , android.widget.LinearLayout llBtnSource
            , android.widget.LinearLayout llBtnTarget
            , android.widget.RelativeLayout llBtnTransList
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textSourceCountryNm
            , android.widget.TextView textTargetCountryNm
            , android.widget.TextView textTitle
            , android.view.View viewTopline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.imgBack = imgBack;
        this.imgCamera = imgCamera;
        this.imgClose = imgClose;
        this.imgGallery = imgGallery;
        this.imgSourceCountryFlag = imgSourceCountryFlag;
        this.imgTargetCountryFlag = imgTargetCountryFlag;
        this.imgTransList = imgTransList;
        this.layoutTop = layoutTop;
        this.llBtnCamera = llBtnCamera;
        this.llBtnGallery = llBtnGallery;
        this.llBtnSource = llBtnSource;
        this.llBtnTarget = llBtnTarget;
        this.llBtnTransList = llBtnTransList;
        this.rlProgress = rlProgress;
        this.textSourceCountryNm = textSourceCountryNm;
        this.textTargetCountryNm = textTargetCountryNm;
        this.textTitle = textTitle;
        this.viewTopline = viewTopline;
    }

    @NonNull
    public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false the inflated view is not added to root, which then only
        // provides layout params.
        return ViewDataBinding.<ActivityCameraTranslationBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_camera_translation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result stays detached and gets no parent layout
        // params.
        return ViewDataBinding.<ActivityCameraTranslationBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_camera_translation, null, false, component);
    }
    @NonNull
    public static ActivityCameraTranslationBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraTranslationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_camera_translation, since the
        // lookup is keyed by that layout id.
        return (ActivityCameraTranslationBinding)bind(component, view, com.landarel.comma.R.layout.activity_camera_translation);
    }
}
