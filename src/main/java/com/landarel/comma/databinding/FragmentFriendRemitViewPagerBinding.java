package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives typed access to the views of fragment_friend_remit_view_pager. Each field is final and set
 * once in the constructor.
 */
public abstract class FragmentFriendRemitViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The five views arrive in slot order 1 to 5. The two ImageView arguments are easy to swap
     * without a compile error.
     */
    protected FragmentFriendRemitViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnOk
            , android.widget.EditText editSearch
            , android.widget.ImageView imgClear
            , android.widget.ImageView imgSearch
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFriendRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. attachToRoot set to true adds the view to root,
        // which then must not be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFriendRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendRemitViewPagerBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_friend_remit_view_pager, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFriendRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root element's layout_ attributes are not applied, and
        // the caller attaches the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFriendRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendRemitViewPagerBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_friend_remit_view_pager, null, false, component);
    }
    @NonNull
    public static FragmentFriendRemitViewPagerBinding bind(@NonNull View view) {
        // The view must be the root of fragment_friend_remit_view_pager. The binding found for it
        // is cast to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFriendRemitViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFriendRemitViewPagerBinding)bind(component, view, com.landarel.comma.R.layout.fragment_friend_remit_view_pager);
    }
}
