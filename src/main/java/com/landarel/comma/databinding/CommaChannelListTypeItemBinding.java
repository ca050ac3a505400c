package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the comma_channel_list_type_item layout so callers can reach them without
 * findViewById. Each field is set once by the constructor and never reassigned.
 */
public abstract class CommaChannelListTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final View addChannelBottomLine;
    @NonNull
    public final View addedChannelView;
    @NonNull
    public final View channelListBottomLine;
    @NonNull
    public final View channelListView;
    /**
     * The parameter order is a contract with the subclass. All four parameters are plain View, so
     * passing two of them in swapped order still compiles but points the fields at the wrong
     * views.
     */
    protected CommaChannelListTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View addChannelBottomLine
            , android.view.View addedChannelView
            , android.view.View channelListBottomLine
            , android.view.View channelListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addChannelBottomLine = addChannelBottomLine;
        this.addedChannelView = addedChannelView;
        this.channelListBottomLine = channelListBottomLine;
        this.channelListView = channelListView;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params, and the caller must add the returned root view itself.
     */
    @NonNull
    public static CommaChannelListTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelListTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommaChannelListTypeItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.comma_channel_list_type_item, root, attachToRoot, component);
    }
    @NonNull
    public static CommaChannelListTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_width and layout_height are not resolved
     * against any container.
     */
    @NonNull
    @Deprecated
    public static CommaChannelListTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommaChannelListTypeItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.comma_channel_list_type_item, null, false, component);
    }
    @NonNull
    public static CommaChannelListTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast only holds if the view was inflated from comma_channel_list_type_item.
     */
    @NonNull
    @Deprecated
    public static CommaChannelListTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommaChannelListTypeItemBinding)bind(component, view, com.landarel.comma.R.layout.comma_channel_list_type_item);
    }
}
