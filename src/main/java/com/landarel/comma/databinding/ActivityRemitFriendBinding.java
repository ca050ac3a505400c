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
 * Holds the eight id'd views of activity_remit_friend. Note that fee is a TextView, while
 * imgNation and imgThumb are ImageViews. All fields are final.
 */
public abstract class ActivityRemitFriendBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText editExchangeAmount;
    @NonNull
    public final TextView fee;
    @NonNull
    public final ImageView imgNation;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView textCommaPay;
    @NonNull
    public final TextView textReceiver;
    @NonNull
    public final TextView textReceiverCCode;
    /**
     * The views must be passed in this order, which matches slots 1 to 8 in
     * ActivityRemitFriendBindingImpl.
     */
    protected ActivityRemitFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSend
            , android.widget.EditText editExchangeAmount
            , android.widget.TextView fee
            , android.widget.ImageView imgNation
            , android.widget.ImageView imgThumb
            , android.widget.TextView textCommaPay
            , android.widget.TextView textReceiver
            , android.widget.TextView textReceiverCCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.editExchangeAmount = editExchangeAmount;
        this.fee = fee;
        this.imgNation = imgNation;
        this.imgThumb = imgThumb;
        this.textCommaPay = textCommaPay;
        this.textReceiver = textReceiver;
        this.textReceiverCCode = textReceiverCCode;
    }

    /**
     * Inflates activity_remit_friend with the default component. If attachToRoot is false, root
     * only supplies layout params.
     */
    @NonNull
    public static ActivityRemitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemitFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remit_friend, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * one.
     */
    @NonNull
    public static ActivityRemitFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemitFriendBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_remit_friend, null, false, component);
    }
    /**
     * The view must be the root of an activity_remit_friend layout.
     */
    @NonNull
    public static ActivityRemitFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemitFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRemitFriendBinding)bind(component, view, com.landarel.comma.R.layout.activity_remit_friend);
    }
}
