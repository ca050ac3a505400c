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
 * View references for the fragment_group_friend layout, one final field per view id, each assigned
 * once in the constructor. giftMessageBadge and updateMessageBadge are typed as plain View, so
 * only View methods are reachable without a cast.
 */
public abstract class FragmentGroupFriendBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFloatingOpenChat;
    @NonNull
    public final Button btnMessage;
    @NonNull
    public final Button btnPresent;
    @NonNull
    public final Button btnTopAdd;
    @NonNull
    public final Button btnTopSearch;
    @NonNull
    public final Button btnTopSet;
    @NonNull
    public final View giftMessageBadge;
    @NonNull
    public final ImageView ivSetBadge;
    @NonNull
    public final LinearLayout layoutNewEvent;
    @NonNull
    public final LinearLayout layoutNewUpdate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textNewEvent;
    @NonNull
    public final TextView textTimer;
    @NonNull
    public final View updateMessageBadge;
    /**
     * Parameter order must match the order in which the subclass passes views. Swapping two
     * Buttons or two TextViews would still compile but would bind the wrong views.
     */
    protected FragmentGroupFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnFloatingOpenChat
            , android.widget.Button btnMessage
            , android.widget.Button btnPresent
            , android.widget.Button btnTopAdd
            , android.widget.Button btnTopSearch
            , android.widget.Button btnTopSet
            , android.view.View giftMessageBadge
            , android.widget.ImageView ivSetBadge
            , android.widget.LinearLayout layoutNewEvent
            , android.widget.LinearLayout layoutNewUpdate
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textNewEvent
            , android.widget.TextView textTimer
            , android.view.View updateMessageBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFloatingOpenChat = btnFloatingOpenChat;
        this.btnMessage = btnMessage;
        this.btnPresent = btnPresent;
        this.btnTopAdd = btnTopAdd;
        this.btnTopSearch = btnTopSearch;
        this.btnTopSet = btnTopSet;
        this.giftMessageBadge = giftMessageBadge;
        this.ivSetBadge = ivSetBadge;
        this.layoutNewEvent = layoutNewEvent;
        this.layoutNewUpdate = layoutNewUpdate;
        this.recyclerView = recyclerView;
        this.textNewEvent = textNewEvent;
        this.textTimer = textTimer;
        this.updateMessageBadge = updateMessageBadge;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the returned view stays detached.
     */
    @NonNull
    public static FragmentGroupFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with an explicit component that may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentGroupFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_group_friend, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentGroupFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGroupFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_group_friend, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_group_friend layout.
     */
    @NonNull
    public static FragmentGroupFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGroupFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGroupFriendBinding)bind(component, view, com.landarel.comma.R.layout.fragment_group_friend);
    }
}
