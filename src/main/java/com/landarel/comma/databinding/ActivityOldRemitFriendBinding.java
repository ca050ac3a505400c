package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the send, amount, thumbnail and text views of activity_old_remit_friend.
 * Each is set once in the constructor.
 */
public abstract class ActivityOldRemitFriendBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText editExchangeAmount;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView textCommaPay;
    @NonNull
    public final TextView textReceiver;
    @NonNull
    public final TextView textSender;
    /**
     * The three TextView parameters share a type, so reordering them compiles but shows the
     * sender, receiver or pay text in the wrong field. Keep this order matched to the subclass
     * casts.
     */
    protected ActivityOldRemitFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSend
            , android.widget.EditText editExchangeAmount
            , android.widget.ImageView imgThumb
            , android.widget.TextView textCommaPay
            , android.widget.TextView textReceiver
            , android.widget.TextView textSender
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.editExchangeAmount = editExchangeAmount;
        this.imgThumb = imgThumb;
        this.textCommaPay = textCommaPay;
        this.textReceiver = textReceiver;
        this.textSender = textSender;
    }

    @NonNull
    public static ActivityOldRemitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOldRemitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the returned tree is
        // not added to it.
        return ViewDataBinding.<ActivityOldRemitFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_old_remit_friend, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOldRemitFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOldRemitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not resolved against a
        // parent view, and the caller must attach the result.
        return ViewDataBinding.<ActivityOldRemitFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_old_remit_friend, null, false, component);
    }
    @NonNull
    public static ActivityOldRemitFriendBinding bind(@NonNull View view) {
        // Uses the default component registered through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOldRemitFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_old_remit_friend tree, because the result is cast
        // to this type.
        return (ActivityOldRemitFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_old_remit_friend);
    }
}
