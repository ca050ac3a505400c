package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the fragment_giftshop_popular layout, one final field per view id, each
 * assigned once in the constructor and never reassigned.
 */
public abstract class FragmentGiftshopPopularBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RecyclerView recyclerViewItem;
    @NonNull
    public final RelativeLayout rlProgress;
    protected FragmentGiftshopPopularBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editSearch
            , android.widget.ImageView imgSearch
            , androidx.recyclerview.widget.RecyclerView recyclerViewItem
            , android.widget.RelativeLayout rlProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imgSearch = imgSearch;
        this.recyclerViewItem = recyclerViewItem;
        this.rlProgress = rlProgress;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the returned view is not added to it.
     */
    @NonNull
    public static FragmentGiftshopPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with an explicit component that may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentGiftshopPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftshopPopularBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_giftshop_popular, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so no parent is available to resolve the root
     * view's layout parameters.
     */
    @NonNull
    public static FragmentGiftshopPopularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGiftshopPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftshopPopularBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_giftshop_popular, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_giftshop_popular layout.
     */
    @NonNull
    public static FragmentGiftshopPopularBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGiftshopPopularBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGiftshopPopularBinding)bind(component, view, com.landarel.comma.R.layout.fragment_giftshop_popular);
    }
}
