package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View reference for the fragment_main_channel layout, whose only id'd view is the channel list.
 */
public abstract class FragmentMainChannelBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView commaChannelListView;
    protected FragmentMainChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView commaChannelListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commaChannelListView = commaChannelListView;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the returned view stays detached.
     */
    @NonNull
    public static FragmentMainChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with an explicit component that may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentMainChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainChannelBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_main_channel, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentMainChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainChannelBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_main_channel, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_main_channel layout.
     */
    @NonNull
    public static FragmentMainChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainChannelBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainChannelBinding)bind(component, view, com.landarel.comma.R.layout.fragment_main_channel);
    }
}
