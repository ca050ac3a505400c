package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the views of activity_my_community. Each field is final and set once in the
 * constructor.
 */
public abstract class ActivityMyCommunityBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSortLike;
    @NonNull
    public final Button btnSortPopular;
    @NonNull
    public final Button btnSortRecent;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final TextView textEmpty;
    /**
     * Parameter order must match the casts in the subclass constructor. The three Button
     * parameters share a type, so swapping them still compiles but puts the wrong button in each
     * field.
     */
    protected ActivityMyCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSortLike
            , android.widget.Button btnSortPopular
            , android.widget.Button btnSortRecent
            , android.widget.ImageView imgBack
            , android.widget.LinearLayout layoutList
            , androidx.recyclerview.widget.RecyclerView searchRecyclerView
            , android.widget.TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSortLike = btnSortLike;
        this.btnSortPopular = btnSortPopular;
        this.btnSortRecent = btnSortRecent;
        this.imgBack = imgBack;
        this.layoutList = layoutList;
        this.searchRecyclerView = searchRecyclerView;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout params and the tree stays detached.
        return ViewDataBinding.<ActivityMyCommunityBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_my_community, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not resolved against a
        // parent view.
        return ViewDataBinding.<ActivityMyCommunityBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_my_community, null, false, component);
    }
    @NonNull
    public static ActivityMyCommunityBinding bind(@NonNull View view) {
        // view must be the root of an activity_my_community tree, because the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyCommunityBinding)bind(component, view, com.landarel.comma.R.layout.activity_my_community);
    }
}
