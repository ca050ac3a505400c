package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landarel.comma.view.CustomNestedScrollView;

/**
 * Typed view handles for fragment_open_community. Each field is one id'd view, assigned once and
 * never null after construction.
 */
public abstract class FragmentOpenCommunityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutCmmList;
    @NonNull
    public final LinearLayout layoutCmmNewList;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView newChatRecyclerView;
    @NonNull
    public final RecyclerView popularChatRecyclerView;
    /**
     * This is the app's own scroll view type, not the platform NestedScrollView. The layout must
     * declare the same class or the cast in the subclass fails.
     */
    @NonNull
    public final CustomNestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView textEmpty;
    /**
     * The argument order must follow the bindings-array slots the subclass passes in. The three
     * LinearLayouts and two RecyclerViews could be swapped without a compile error.
     */
    protected FragmentOpenCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout layoutCmmList
            , android.widget.LinearLayout layoutCmmNewList
            , android.widget.LinearLayout listContainer
            , androidx.recyclerview.widget.RecyclerView newChatRecyclerView
            , androidx.recyclerview.widget.RecyclerView popularChatRecyclerView
            , com.landarel.comma.view.CustomNestedScrollView scrollView
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
            , android.widget.TextView textEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCmmList = layoutCmmList;
        this.layoutCmmNewList = layoutCmmNewList;
        this.listContainer = listContainer;
        this.newChatRecyclerView = newChatRecyclerView;
        this.popularChatRecyclerView = popularChatRecyclerView;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static FragmentOpenCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOpenCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOpenCommunityBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_open_community, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOpenCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOpenCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a view with no parent. The root's layout_ attributes are dropped until the
        // caller attaches it somewhere.
        return ViewDataBinding.<FragmentOpenCommunityBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_open_community, null, false, component);
    }
    @NonNull
    public static FragmentOpenCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOpenCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of fragment_open_community, otherwise the cast or the lookup
        // fails.
        return (FragmentOpenCommunityBinding)bind(component, view, com.landarel.comma.R.layout.fragment_open_community);
    }
}
