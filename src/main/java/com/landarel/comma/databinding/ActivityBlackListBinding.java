package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.activity_black_list. Each public field is a view with an id in that
 * layout and is set once, in the constructor.
 */
public abstract class ActivityBlackListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textEmptyData;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewTopline;
    /**
     * Subclasses pass the views in the order they read them from their bindings array. Adding or
     * removing a view means changing both this list and every subclass call.
     */
    protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnSearch
            , android.widget.ImageView imgBack
            , android.widget.RelativeLayout layoutTop
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textEmptyData
            , android.widget.TextView textTitle
            , android.view.View viewTopline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.imgBack = imgBack;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.textEmptyData = textEmptyData;
        this.textTitle = textTitle;
        this.viewTopline = viewTopline;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params and the returned root is not yet added to it.
     */
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_black_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the root view
     * itself, for example through setContentView.
     */
    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_black_list, null, false, component);
    }
    /**
     * The view should be the root inflated from activity_black_list. The layout id passed along
     * selects which binding type is built for it.
     */
    @NonNull
    public static ActivityBlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBlackListBinding)bind(component, view, com.landarel.comma.R.layout.activity_black_list);
    }
}
