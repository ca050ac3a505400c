package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for comma_channel_list_item. Its five fields are views from that layout,
 * assigned once in the constructor.
 */
public abstract class CommaChannelListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button addChannelImageButton;
    @NonNull
    public final ImageView channelImageView;
    @NonNull
    public final Button channelProfileButton;
    @NonNull
    public final TextView detailTextView;
    @NonNull
    public final TextView titleTextView;
    protected CommaChannelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button addChannelImageButton
            , android.widget.ImageView channelImageView
            , android.widget.Button channelProfileButton
            , android.widget.TextView detailTextView
            , android.widget.TextView titleTextView
    ) {
        // The subclass supplies views in this exact order through positional casts. Reordering the
        // parameters here mismatches them.
        super(_bindingComponent, _root, _localFieldCount);
        this.addChannelImageButton = addChannelImageButton;
        this.channelImageView = channelImageView;
        this.channelProfileButton = channelProfileButton;
        this.detailTextView = detailTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static CommaChannelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The root gives layout params and becomes the parent only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommaChannelListItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.comma_channel_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static CommaChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommaChannelListItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.comma_channel_list_item, null, false, component);
    }
    @NonNull
    public static CommaChannelListItemBinding bind(@NonNull View view) {
        // The view must be the root of a comma_channel_list_item layout, because that layout id is
        // used for the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommaChannelListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding found for this layout is of this type.
        return (CommaChannelListItemBinding)bind(component, view, com.landarel.comma.R.layout.comma_channel_list_item);
    }
}
