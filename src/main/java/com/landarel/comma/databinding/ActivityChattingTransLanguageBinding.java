package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the two named views of activity_chatting_trans_language.
 */
public abstract class ActivityChattingTransLanguageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;
    /**
     * The recycler view comes first, then the title, matching the subclass call.
     */
    protected ActivityChattingTransLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textTitle
    ) {
        // _localFieldCount is passed through; the subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    /**
     * The view is added to root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static ActivityChattingTransLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingTransLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChattingTransLanguageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_trans_language, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChattingTransLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingTransLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root.
        return ViewDataBinding.<ActivityChattingTransLanguageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_trans_language, null, false, component);
    }
    @NonNull
    public static ActivityChattingTransLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingTransLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is of another class.
        return (ActivityChattingTransLanguageBinding)bind(component, view, com.landarel.comma.R.layout.activity_chatting_trans_language);
    }
}
