package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the progress and text views of activity_notice_detail. Each is assigned
 * once, in the constructor.
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textNoticeContent;
    @NonNull
    public final TextView textNoticeDate;
    @NonNull
    public final TextView textNoticeTitle;
    /**
     * The three TextView parameters share a type, so swapping them compiles but puts the wrong
     * text in each field. Keep this order matched to the subclass casts.
     */
    protected ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textNoticeContent
            , android.widget.TextView textNoticeDate
            , android.widget.TextView textNoticeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlProgress = rlProgress;
        this.textNoticeContent = textNoticeContent;
        this.textNoticeDate = textNoticeDate;
        this.textNoticeTitle = textNoticeTitle;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
        // params.
        return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_notice_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and does not attach, so the caller must place the returned
        // root.
        return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_notice_detail, null, false, component);
    }
    @NonNull
    public static ActivityNoticeDetailBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_notice_detail tree for this cast to succeed.
        return (ActivityNoticeDetailBinding)bind(component, view, com.landarel.comma.R.layout.activity_notice_detail);
    }
}
