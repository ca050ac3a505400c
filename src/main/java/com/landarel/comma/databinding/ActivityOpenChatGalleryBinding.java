package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed access to the views of activity_open_chat_gallery: check and delete buttons, the back
 * image, the empty-state layout, the RecyclerView and the progress overlay. All are marked
 * non-null, so each needs an id in the layout.
 */
public abstract class ActivityOpenChatGalleryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCheck;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * The order is fixed. The two Buttons are interchangeable by type, so swapping them compiles
     * and wires check and delete the wrong way round.
     */
    protected ActivityOpenChatGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCheck
            , android.widget.Button btnDelete
            , android.widget.ImageView imgBack
            , android.widget.LinearLayout layoutEmpty
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnDelete = btnDelete;
        this.imgBack = imgBack;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
    }

    @NonNull
    public static ActivityOpenChatGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityOpenChatGalleryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_gallery, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenChatGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so root-element layout params are dropped.
        return ViewDataBinding.<ActivityOpenChatGalleryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_gallery, null, false, component);
    }
    @NonNull
    public static ActivityOpenChatGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_open_chat_gallery, or no binding of this type
        // results.
        return (ActivityOpenChatGalleryBinding)bind(component, view, com.landarel.comma.R.layout.activity_open_chat_gallery);
    }
}
