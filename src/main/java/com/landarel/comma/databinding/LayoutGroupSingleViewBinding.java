package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_group_single_view: open and close arrows, title and list containers, and
 * three text views. The root LinearLayout is not exposed; the subclass keeps it privately.
 */
public abstract class LayoutGroupSingleViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgArrowClose;
    @NonNull
    public final ImageView imgArrowOpen;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textThumb;
    @NonNull
    public final TextView textTitle;
    /**
     * Parameter order must match the casts in LayoutGroupSingleViewBindingImpl, bindings[1] to
     * bindings[7]. Swapping two parameters of the same type would compile but bind the wrong view.
     */
    protected LayoutGroupSingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgArrowClose
            , android.widget.ImageView imgArrowOpen
            , android.widget.LinearLayout layoutList
            , android.widget.LinearLayout layoutTitle
            , android.widget.TextView textName
            , android.widget.TextView textThumb
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowClose = imgArrowClose;
        this.imgArrowOpen = imgArrowOpen;
        this.layoutList = layoutList;
        this.layoutTitle = layoutTitle;
        this.textName = textName;
        this.textThumb = textThumb;
        this.textTitle = textTitle;
    }

    @NonNull
    public static LayoutGroupSingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGroupSingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.<LayoutGroupSingleViewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_group_single_view, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutGroupSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGroupSingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so no container layout params are applied.
        return ViewDataBinding.<LayoutGroupSingleViewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_group_single_view, null, false, component);
    }
    @NonNull
    public static LayoutGroupSingleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGroupSingleViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_group_single_view.
        return (LayoutGroupSingleViewBinding)bind(component, view, com.landarel.comma.R.layout.layout_group_single_view);
    }
}
