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
 * Typed handles for fragment_qna_list. Both views are set once at construction.
 */
public abstract class FragmentQnaListBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so any view type in the layout satisfies the cast.
     */
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * emptyView must come before recyclerView to match slots 1 and 2 in the subclass.
     */
    protected FragmentQnaListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View emptyView
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentQnaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQnaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Honors attachToRoot against the given parent. Passing a null parent skips layout_
        // attribute resolution.
        return ViewDataBinding.<FragmentQnaListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_qna_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentQnaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQnaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentQnaListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_qna_list, null, false, component);
    }
    @NonNull
    public static FragmentQnaListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentQnaListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_qna_list.
        return (FragmentQnaListBinding)bind(component, view, com.landarel.comma.R.layout.fragment_qna_list);
    }
}
