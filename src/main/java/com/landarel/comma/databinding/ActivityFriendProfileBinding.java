package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_friend_profile. Each field is final and set once in the constructor,
 * so the instance is tied to a single inflated view tree.
 */
public abstract class ActivityFriendProfileBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgFavorite;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final ImageView imgProfileBack;
    @NonNull
    public final LinearLayout layoutFailData;
    @NonNull
    public final LinearLayout layoutIsFriend;
    @NonNull
    public final LinearLayout layoutIsNotFriend;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView textAddFriend;
    @NonNull
    public final TextView textFriend1on1;
    @NonNull
    public final TextView textGift;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textVideoCall;
    @NonNull
    public final TextView textVoiceCall;
    /**
     * The parameter order must match the casts in the subclass, which pass bindings[1] through
     * bindings[15] in this order. Swapping two parameters of the same type still compiles but
     * wires the wrong view, for example imgProfile into imgFavorite.
     */
    protected ActivityFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRetry
            , android.widget.ImageView imgClose
            , android.widget.ImageView imgFavorite
            , android.widget.ImageView imgProfile
            , android.widget.ImageView imgProfileBack
            , android.widget.LinearLayout layoutFailData
            , android.widget.LinearLayout layoutIsFriend
            , android.widget.LinearLayout layoutIsNotFriend
            , android.widget.ProgressBar progress
            , android.widget.TextView textAddFriend
            , android.widget.TextView textFriend1on1
            , android.widget.TextView textGift
            , android.widget.TextView textName
            , android.widget.TextView textVideoCall
            , android.widget.TextView textVoiceCall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.imgClose = imgClose;
        this.imgFavorite = imgFavorite;
        this.imgProfile = imgProfile;
        this.imgProfileBack = imgProfileBack;
        this.layoutFailData = layoutFailData;
        this.layoutIsFriend = layoutIsFriend;
        this.layoutIsNotFriend = layoutIsNotFriend;
        this.progress = progress;
        this.textAddFriend = textAddFriend;
        this.textFriend1on1 = textFriend1on1;
        this.textGift = textGift;
        this.textName = textName;
        this.textVideoCall = textVideoCall;
        this.textVoiceCall = textVoiceCall;
    }

    @NonNull
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_friend_profile under root and returns the binding for it. With
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ActivityFriendProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_friend_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root view is detached and
        // the caller must add it to a hierarchy.
        return ViewDataBinding.<ActivityFriendProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_friend_profile, null, false, component);
    }
    @NonNull
    public static ActivityFriendProfileBinding bind(@NonNull View view) {
        // The view must come from activity_friend_profile. Otherwise the cast below cannot produce
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFriendProfileBinding)bind(component, view, com.landarel.comma.R.layout.activity_friend_profile);
    }
}
