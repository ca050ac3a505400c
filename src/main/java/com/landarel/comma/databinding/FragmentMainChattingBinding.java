package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the fragment_main_chatting layout, one final field per view id, each
 * assigned once in the constructor. emptyData is typed as plain View, so only View methods are
 * reachable without a cast.
 */
public abstract class FragmentMainChattingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFloatingOpenChat;
    @NonNull
    public final Button btnOpenCommunity;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final Button btnTopAdd;
    @NonNull
    public final Button btnTopSearch;
    @NonNull
    public final Button btnTopSet;
    @NonNull
    public final View emptyData;
    @NonNull
    public final LinearLayout layoutFailData;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * Parameter order must match the order in which the subclass passes views. The six Buttons
     * share one type, so swapping them would compile but bind the wrong views.
     */
    protected FragmentMainChattingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnFloatingOpenChat
            , android.widget.Button btnOpenCommunity
            , android.widget.Button btnRetry
            , android.widget.Button btnTopAdd
            , android.widget.Button btnTopSearch
            , android.widget.Button btnTopSet
            , android.view.View emptyData
            , android.widget.LinearLayout layoutFailData
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFloatingOpenChat = btnFloatingOpenChat;
        this.btnOpenCommunity = btnOpenCommunity;
        this.btnRetry = btnRetry;
        this.btnTopAdd = btnTopAdd;
        this.btnTopSearch = btnTopSearch;
        this.btnTopSet = btnTopSet;
        this.emptyData = emptyData;
        this.layoutFailData = layoutFailData;
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the returned view stays detached.
     */
    @NonNull
    public static FragmentMainChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with an explicit component that may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentMainChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainChattingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_main_chatting, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentMainChattingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainChattingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_main_chatting, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_main_chatting layout.
     */
    @NonNull
    public static FragmentMainChattingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainChattingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainChattingBinding)bind(component, view, com.landarel.comma.R.layout.fragment_main_chatting);
    }
}
