package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives typed access to the views of fragment_faq_list. Every field is final and filled once when
 * the binding is constructed.
 */
public abstract class FragmentFaqListBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final LinearLayout layoutSearchResult;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textNormal;
    @NonNull
    public final TextView textSearch;
    @NonNull
    public final TextView textSearchResult;
    /**
     * Arguments arrive in slot order 1 to 7 from the concrete binding. Swapping two of the same
     * type would silently assign the wrong view.
     */
    protected FragmentFaqListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editSearch
            , android.widget.ImageView imgClear
            , android.widget.LinearLayout layoutSearchResult
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textNormal
            , android.widget.TextView textSearch
            , android.widget.TextView textSearchResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.layoutSearchResult = layoutSearchResult;
        this.recyclerView = recyclerView;
        this.textNormal = textNormal;
        this.textSearch = textSearch;
        this.textSearchResult = textSearchResult;
    }

    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. With attachToRoot true the view is added to root,
        // which LayoutInflater requires to be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_faq_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's layout_ attributes go unresolved, and the caller
        // places the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_faq_list, null, false, component);
    }
    @NonNull
    public static FragmentFaqListBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_faq_list layout, since the binding found for it
        // is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFaqListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFaqListBinding)bind(component, view, com.landarel.comma.R.layout.fragment_faq_list);
    }
}
