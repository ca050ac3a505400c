package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_emoji_tab. It exposes the thumbnail image and the root LinearLayout. Both
 * fields are final and are set once in the constructor.
 */
public abstract class LayoutEmojiTabBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final LinearLayout layoutRoot;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because this
     * binding watches no observable fields.
     */
    protected LayoutEmojiTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgThumb
            , android.widget.LinearLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static LayoutEmojiTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmojiTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view is returned unattached and root only supplies
        // layout params.
        return ViewDataBinding.<LayoutEmojiTabBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_emoji_tab, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutEmojiTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmojiTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.<LayoutEmojiTabBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_emoji_tab, null, false, component);
    }
    @NonNull
    public static LayoutEmojiTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEmojiTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_emoji_tab.
        return (LayoutEmojiTabBinding)bind(component, view, com.landarel.comma.R.layout.layout_emoji_tab);
    }
}
