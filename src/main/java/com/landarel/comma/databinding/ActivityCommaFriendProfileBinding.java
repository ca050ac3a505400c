/*
 * Holds typed references to the views of the activity_comma_friend_profile layout, plus static
 * factories that inflate that layout or wrap an existing view of it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The result is an instance whose final view fields are set once by the
 * constructor and never reassigned. ActivityCommaFriendProfileBindingImpl in this document
 * supplies those constructor arguments by mapping view ids to slots.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.activity.webview.CommaWebView;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityCommaFriendProfileBinding extends ViewDataBinding {

    public final ImageView imgClose;

    public final CornerRoundImageView imgProfile;

    public final ImageView imgProfileBack;

    public final RelativeLayout layoutTop;

    public final TextView textFriend;

    public final TextView textFriend1on1;

    public final TextView textFriendCall;

    public final TextView textFriendCount;

    public final TextView textFriendInfo;

    public final TextView textName;

    public final View viewLine;

    public final CommaWebView webView;

    /**
     * Stores each view it is given. The superclass keeps the binding component, the root view and
     * the count of observed fields, which the Impl passes as 0. Parameters arrive in alphabetical
     * order of field name, not in layout order, so the Impl reorders its slots to match.
     */
    protected ActivityCommaFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgClose, CornerRoundImageView imgProfile, ImageView imgProfileBack,
        RelativeLayout layoutTop, TextView textFriend, TextView textFriend1on1,
        TextView textFriendCall, TextView textFriendCount, TextView textFriendInfo, TextView textName,
        View viewLine, CommaWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.imgProfile = imgProfile;
        this.imgProfileBack = imgProfileBack;
        this.layoutTop = layoutTop;
        this.textFriend = textFriend;
        this.textFriend1on1 = textFriend1on1;
        this.textFriendCall = textFriendCall;
        this.textFriendCount = textFriendCount;
        this.textFriendInfo = textFriendInfo;
        this.textName = textName;
        this.viewLine = viewLine;
        this.webView = webView;
    }

    /**
     * Uses the default binding component. attachToRoot follows LayoutInflater rules: with true the
     * inflated tree is added to root, and with false root only supplies layout params.
     */
    public static ActivityCommaFriendProfileBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommaFriendProfileBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCommaFriendProfileBinding>inflateInternal(inflater, R.layout.activity_comma_friend_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so no parent supplies layout params for the
     * layout's outer element.
     */
    public static ActivityCommaFriendProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommaFriendProfileBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivityCommaFriendProfileBinding>inflateInternal(inflater, R.layout.activity_comma_friend_profile, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new tree. The view must come
     * from activity_comma_friend_profile, because bind is handed that layout id.
     */
    public static ActivityCommaFriendProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as bind(View) but with a caller-chosen component; the cast relies on the superclass
     * returning this layout's binding type.
     */
    @Deprecated
    public static ActivityCommaFriendProfileBinding bind(View view, Object component) {
        return (ActivityCommaFriendProfileBinding)bind(component, view, R.layout.activity_comma_friend_profile);
    }
}
