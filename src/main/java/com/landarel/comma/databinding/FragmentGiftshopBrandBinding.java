package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives typed access to the brand list and the progress overlay of fragment_giftshop_brand.
 */
public abstract class FragmentGiftshopBrandBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewBrand;
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * The arguments arrive in slot order. The list is slot 1 and the progress layout is slot 2.
     */
    protected FragmentGiftshopBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerViewBrand
            , android.widget.RelativeLayout rlProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewBrand = recyclerViewBrand;
        this.rlProgress = rlProgress;
    }

    @NonNull
    public static FragmentGiftshopBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. attachToRoot true adds the view to root and needs a
        // non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGiftshopBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftshopBrandBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_giftshop_brand, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGiftshopBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached. The root's layout_ attributes are not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGiftshopBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGiftshopBrandBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_giftshop_brand, null, false, component);
    }
    @NonNull
    public static FragmentGiftshopBrandBinding bind(@NonNull View view) {
        // The view must be the root of fragment_giftshop_brand, or the returned binding is of
        // another type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGiftshopBrandBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGiftshopBrandBinding)bind(component, view, com.landarel.comma.R.layout.fragment_giftshop_brand);
    }
}
