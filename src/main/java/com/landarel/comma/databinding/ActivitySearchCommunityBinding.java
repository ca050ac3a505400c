package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Exposes nine views from activity_search_community: three sort buttons, the search field, clear
 * and search icons, the list container, the result list and the empty-state text.
 */
public abstract class ActivitySearchCommunityBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSortLike;
    @NonNull
    public final Button btnSortPopular;
    @NonNull
    public final Button btnSortRecent;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final LinearLayout layoutList;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final TextView textEmpty;
    /**
     * Parameter order must match slots 1 to 9 in the implementation. The three sort Buttons share
     * a type, as do imgClear and imgSearch. A reordering among them passes every cast and silently
     * swaps which view each field holds.
     */
    protected ActivitySearchCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSortLike
            , android.widget.Button btnSortPopular
            , android.widget.Button btnSortRecent
            , android.widget.EditText editSearch
            , android.widget.ImageView imgClear
            , android.widget.ImageView imgSearch
            , android.widget.LinearLayout layoutList
            , androidx.recyclerview.widget.RecyclerView searchRecyclerView
            , android.widget.TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSortLike = btnSortLike;
        this.btnSortPopular = btnSortPopular;
        this.btnSortRecent = btnSortRecent;
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.layoutList = layoutList;
        this.searchRecyclerView = searchRecyclerView;
        this.textEmpty = textEmpty;
    }

    /**
     * Overload chain: the deprecated overloads take the component untyped. The plain ones pass
     * DataBindingUtil.getDefaultComponent(), which may be null.
     */
    @NonNull
    public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchCommunityBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_search_community, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent, attachToRoot false.
        return ViewDataBinding.<ActivitySearchCommunityBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_search_community, null, false, component);
    }
    @NonNull
    public static ActivitySearchCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // Only valid for a view inflated from activity_search_community; the layout id selects
        // this binding class.
        return (ActivitySearchCommunityBinding)bind(component, view, com.landarel.comma.R.layout.activity_search_community);
    }
}
