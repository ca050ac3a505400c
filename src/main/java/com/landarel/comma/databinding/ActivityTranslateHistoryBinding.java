package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles to the two id'd views of activity_translate_history. Both are non-null.
 */
public abstract class ActivityTranslateHistoryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDelete;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * _localFieldCount is 0 from the subclass, as nothing is observed.
     */
    protected ActivityTranslateHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnDelete
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.recyclerView = recyclerView;
    }

    /**
     * root supplies layout params. The view is attached to root only if attachToRoot is true.
     */
    @NonNull
    public static ActivityTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslateHistoryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_translate_history, root, attachToRoot, component);
    }
    /**
     * Without a parent, the top view's layout_ attributes are not resolved.
     */
    @NonNull
    public static ActivityTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslateHistoryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_translate_history, null, false, component);
    }
    /**
     * view must be the top view of activity_translate_history. The cast assumes the binding found
     * for it is this type.
     */
    @NonNull
    public static ActivityTranslateHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTranslateHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTranslateHistoryBinding)bind(component, view, com.landarel.comma.R.layout.activity_translate_history);
    }
}
