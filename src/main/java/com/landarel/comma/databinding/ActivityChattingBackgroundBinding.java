package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the views with ids in activity_chatting_background. The fields are
 * final and set once in the constructor.
 */
public abstract class ActivityChattingBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRefresh;
    @NonNull
    public final TextView textCamera;
    @NonNull
    public final TextView textDefaultBack;
    @NonNull
    public final TextView textFromAlbum;
    /**
     * Fields are filled by position. The three TextViews share a type, so reordering them compiles
     * but crosses the references.
     */
    protected ActivityChattingBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutRefresh
            , android.widget.TextView textCamera
            , android.widget.TextView textDefaultBack
            , android.widget.TextView textFromAlbum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRefresh = layoutRefresh;
        this.textCamera = textCamera;
        this.textDefaultBack = textDefaultBack;
        this.textFromAlbum = textFromAlbum;
    }

    @NonNull
    public static ActivityChattingBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChattingBackgroundBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_background, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChattingBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so a parent's layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChattingBackgroundBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_background, null, false, component);
    }
    @NonNull
    public static ActivityChattingBackgroundBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_chatting_background layout, because
        // the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChattingBackgroundBinding)bind(component, view, com.landarel.comma.R.layout.activity_chatting_background);
    }
}
