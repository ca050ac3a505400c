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
 * Typed view holder for the activity_ad_message layout. Get instances from the static inflate and
 * bind methods; the constructor is only for subclasses.
 */
public abstract class ActivityAdMessageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    protected ActivityAdMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Nothing is null-checked here, so the @NonNull on recyclerView holds only if the layout
        // contains that id.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityAdMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityAdMessageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_ad_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAdMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container.
        return ViewDataBinding.<ActivityAdMessageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_ad_message, null, false, component);
    }
    @NonNull
    public static ActivityAdMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_ad_message.
        return (ActivityAdMessageBinding)bind(component, view, com.landarel.comma.R.layout.activity_ad_message);
    }
}
