package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.custom.ChannelCategoryGridView;

/**
 * Typed view holder for comma_channel_category_item. Its three fields are views from that layout,
 * set once in the constructor.
 */
public abstract class CommaChannelCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ChannelCategoryGridView gridView;
    @NonNull
    public final Button spreadButton;
    @NonNull
    public final View topLine;
    protected CommaChannelCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.landarel.comma.custom.ChannelCategoryGridView gridView
            , android.widget.Button spreadButton
            , android.view.View topLine
    ) {
        // Views arrive positionally from the subclass casts. Changing their order here breaks that
        // pairing.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.spreadButton = spreadButton;
        this.topLine = topLine;
    }

    @NonNull
    public static CommaChannelCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The root only supplies layout params unless attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommaChannelCategoryItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.comma_channel_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static CommaChannelCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommaChannelCategoryItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.comma_channel_category_item, null, false, component);
    }
    @NonNull
    public static CommaChannelCategoryItemBinding bind(@NonNull View view) {
        // The view must be the root of a comma_channel_category_item layout, since that layout id
        // is passed in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommaChannelCategoryItemBinding)bind(component, view, com.landarel.comma.R.layout.comma_channel_category_item);
    }
}
