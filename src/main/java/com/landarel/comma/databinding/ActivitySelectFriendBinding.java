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
 * Gives typed access to six views of activity_select_friend. btnOk is a TextView, so Button-only
 * APIs are not available on it.
 */
public abstract class ActivitySelectFriendBinding extends ViewDataBinding {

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
    @NonNull
    public final TextView textFriend;
    /**
     * Parameter order must match slots 1 to 6 in the implementation. btnOk and textFriend are both
     * TextViews, and imgClear and imgSearch are both ImageViews. Reordering either pair passes the
     * casts but swaps the views.
     */
    protected ActivitySelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnOk
            , android.widget.EditText editSearch
            , android.widget.ImageView imgClear
            , android.widget.ImageView imgSearch
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textFriend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.imgSearch = imgSearch;
        this.recyclerView = recyclerView;
        this.textFriend = textFriend;
    }

    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. root may be null; attachToRoot then has nothing to
        // attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_select_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent, no layout params from a container, attachToRoot false.
        return ViewDataBinding.<ActivitySelectFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_select_friend, null, false, component);
    }
    @NonNull
    public static ActivitySelectFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from activity_select_friend; the layout id selects this
        // binding class.
        return (ActivitySelectFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_select_friend);
    }
}
