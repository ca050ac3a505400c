package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of activity_open_chat_declare: agree and confirm buttons, four type
 * buttons, the back image and the title text. All are marked non-null, so each needs an id in the
 * layout.
 */
public abstract class ActivityOpenChatDeclareBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAgree;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnType1;
    @NonNull
    public final Button btnType2;
    @NonNull
    public final Button btnType3;
    @NonNull
    public final Button btnType4;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textTitle;
    /**
     * The order is fixed: btnType1 to btnType4 share a type, so mixing them up compiles and
     * silently swaps the buttons.
     */
    protected ActivityOpenChatDeclareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAgree
            , android.widget.Button btnConfirm
            , android.widget.Button btnType1
            , android.widget.Button btnType2
            , android.widget.Button btnType3
            , android.widget.Button btnType4
            , android.widget.ImageView imgBack
            , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnConfirm = btnConfirm;
        this.btnType1 = btnType1;
        this.btnType2 = btnType2;
        this.btnType3 = btnType3;
        this.btnType4 = btnType4;
        this.imgBack = imgBack;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ActivityOpenChatDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, the root gives layout params only. If it is true, the view is
        // added to root.
        return ViewDataBinding.<ActivityOpenChatDeclareBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_declare, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenChatDeclareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatDeclareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params from the root element are dropped.
        return ViewDataBinding.<ActivityOpenChatDeclareBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_open_chat_declare, null, false, component);
    }
    @NonNull
    public static ActivityOpenChatDeclareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenChatDeclareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_open_chat_declare, or the result is not of this
        // type.
        return (ActivityOpenChatDeclareBinding)bind(component, view, com.landarel.comma.R.layout.activity_open_chat_declare);
    }
}
