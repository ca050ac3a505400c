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
import androidx.viewpager.widget.ViewPager;

/**
 * Base view holder for activity_photo_viewer_list. The field names match
 * ActivityPhotoViewerBinding, but this class pages through images with a ViewPager instead of a
 * single PhotoView.
 */
public abstract class ActivityPhotoViewerListBinding extends ViewDataBinding {

    /**
     * This class is not a subtype of ActivityPhotoViewerBinding, so code that handles both layouts
     * cannot hold one shared reference to these fields.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llButtonLayout;
    @NonNull
    public final RelativeLayout rlInfoLayout;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView tvFileResolution;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvFileType;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The parameter order must match the subclass slots 1 to 11, and viewPager comes last.
     * Same-typed views swapped here still compile.
     */
    protected ActivityPhotoViewerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivBack
            , android.widget.ImageView ivDownload
            , android.widget.ImageView ivInfo
            , android.widget.ImageView ivShare
            , android.widget.LinearLayout llButtonLayout
            , android.widget.RelativeLayout rlInfoLayout
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView tvFileResolution
            , android.widget.TextView tvFileSize
            , android.widget.TextView tvFileType
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivInfo = ivInfo;
        this.ivShare = ivShare;
        this.llButtonLayout = llButtonLayout;
        this.rlInfoLayout = rlInfoLayout;
        this.rlProgress = rlProgress;
        this.tvFileResolution = tvFileResolution;
        this.tvFileSize = tvFileSize;
        this.tvFileType = tvFileType;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPhotoViewerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The component-taking overloads are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoViewerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPhotoViewerListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_photo_viewer_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhotoViewerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoViewerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so the caller adds the root to a container.
        return ViewDataBinding.<ActivityPhotoViewerListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_photo_viewer_list, null, false, component);
    }
    @NonNull
    public static ActivityPhotoViewerListBinding bind(@NonNull View view) {
        // The view must be the root of activity_photo_viewer_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhotoViewerListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhotoViewerListBinding)bind(component, view, com.landarel.comma.R.layout.activity_photo_viewer_list);
    }
}
