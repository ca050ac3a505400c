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

/**
 * Typed access to the views of activity_open_chat_friend_profile: the close, flag and profile
 * images, the auth button, the is-friend group and six text actions. All are marked non-null, so
 * each of the twelve needs an id in the layout.
 */
public abstract class ActivityOpenChatFriendProfileBinding extends ViewDataBinding {

    @NonNull
    public final Button btnUserAuth;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgNationFlag;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final ImageView imgProfileBack;
    @NonNull
    public final LinearLayout layoutIsFriend;
    @NonNull
    public final TextView textAddFriend;
    @NonNull
    public final TextView textBlockDeclaration;
    @NonNull
    public final TextView textFriend1on1;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textUserBlockMsg;
    @NonNull
    public final TextView textUserExit;
    /**
     * Arguments must follow this order. Four ImageViews and six TextViews sit in a row, so a swap
     * compiles and wires the wrong view, for example the flag where the profile image belongs.
     */
    protected ActivityOpenChatFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnUserAuth
            , android.widget.ImageView imgClose
            , android.widget.ImageView imgNationFlag
            , android.widget.ImageView imgProfile
            , android.widget.ImageView imgProfileBack
            , android.widget.LinearLayout layoutIsFriend
            , android.widget.TextView textAddFriend
            , android.widget.TextView textBlockDeclaration
            , android.widget.TextView textFriend1on1
            , android.widget.TextView textName
            , android.widget.TextView textUserBlockMsg
            , android.widget.TextView textUserExit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUserAuth = btnUserAuth;
        this.imgClose = imgClose;
        this.imgNationFlag = imgNationFlag;
        this.imgProfile = imgProfile;
        this.imgProfileBack = imgProfileBack;
        this.layoutIsFriend = layoutIsFriend;
        this.textAddFriend = textAddFriend;
        this.textBlockDeclaration = textBlockDeclaration;
        this.textFriend1on1 = textFriend1on1;
        this.textName = textName;
        this.textUserBlockMsg = textUserBlockMsg;
        this.textUserExit = textUserExit;
    }

    @NonNull
    public static ActivityOpenChatFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root contributes layout params only. If it is true, the
        // inflated view is also added to root.
        return ViewDataBinding.<ActivityOpenChatFriendProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_friend_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenChatFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatFriendProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root element's layout params are not applied.
        return ViewDataBinding.<ActivityOpenChatFriendProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_friend_profile, null, false, component);
    }
    @NonNull
    public static ActivityOpenChatFriendProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatFriendProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_open_chat_friend_profile, or the result is not of
        // this type.
        return (ActivityOpenChatFriendProfileBinding)bind(component, view, com.landarel.comma.R.layout.activity_open_chat_friend_profile);
    }
}
