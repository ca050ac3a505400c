package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_gift_item, with one button and three text views. The root LinearLayout is not
 * exposed here; the subclass keeps it privately.
 */
public abstract class LayoutGiftItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReceive;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textEventTitle;
    @NonNull
    public final TextView textRewardTicketCnt;
    /**
     * Parameter order must match the casts in LayoutGiftItemBindingImpl, which passes bindings[1]
     * to bindings[4] in this order.
     */
    protected LayoutGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnReceive
            , android.widget.TextView textDesc
            , android.widget.TextView textEventTitle
            , android.widget.TextView textRewardTicketCnt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReceive = btnReceive;
        this.textDesc = textDesc;
        this.textEventTitle = textEventTitle;
        this.textRewardTicketCnt = textRewardTicketCnt;
    }

    @NonNull
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view stays
        // detached.
        return ViewDataBinding.<LayoutGiftItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_gift_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout params are applied.
        return ViewDataBinding.<LayoutGiftItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_gift_item, null, false, component);
    }
    @NonNull
    public static LayoutGiftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_gift_item.
        return (LayoutGiftItemBinding)bind(component, view, com.landarel.comma.R.layout.layout_gift_item);
    }
}
