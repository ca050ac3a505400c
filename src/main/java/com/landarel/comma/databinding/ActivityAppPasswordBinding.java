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
 * Holds the nineteen views of activity_app_password: Buttons btn0 to btn9, btnBackPress, btnClose
 * and btnRear, ImageViews ivPass0 to ivPass3, layoutInputNumber and textMessage.
 */
public abstract class ActivityAppPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btn0;
    @NonNull
    public final Button btn1;
    @NonNull
    public final Button btn2;
    @NonNull
    public final Button btn3;
    @NonNull
    public final Button btn4;
    @NonNull
    public final Button btn5;
    @NonNull
    public final Button btn6;
    @NonNull
    public final Button btn7;
    @NonNull
    public final Button btn8;
    @NonNull
    public final Button btn9;
    @NonNull
    public final Button btnBackPress;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnRear;
    @NonNull
    public final ImageView ivPass0;
    @NonNull
    public final ImageView ivPass1;
    @NonNull
    public final ImageView ivPass2;
    @NonNull
    public final ImageView ivPass3;
    @NonNull
    public final LinearLayout layoutInputNumber;
    @NonNull
    public final TextView textMessage;
    /**
     * Parameters come in field order. The subclass fills them from bindings[1] to bindings[19] in
     * this same order, so any reordering here must be matched there.
     */
    protected ActivityAppPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btn0
            , android.widget.Button btn1
            , android.widget.Button btn2
            , android.widget.Button btn3
            , android.widget.Button btn4
            , android.widget.Button btn5
            , android.widget.Button btn6
            , android.widget.Button btn7
            , android.widget.Button btn8
            , android.widget.Button btn9
            , android.widget.Button btnBackPress
            , android.widget.Button btnClose
            , android.widget.Button btnRear
            , android.widget.ImageView ivPass0
            , android.widget.ImageView ivPass1
            , android.widget.ImageView ivPass2
            , android.widget.ImageView ivPass3
            , android.widget.LinearLayout layoutInputNumber
            , android.widget.TextView textMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // None of the nineteen views is null-checked. The @NonNull markers hold only if the layout
        // has every id.
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnBackPress = btnBackPress;
        this.btnClose = btnClose;
        this.btnRear = btnRear;
        this.ivPass0 = ivPass0;
        this.ivPass1 = ivPass1;
        this.ivPass2 = ivPass2;
        this.ivPass3 = ivPass3;
        this.layoutInputNumber = layoutInputNumber;
        this.textMessage = textMessage;
    }

    @NonNull
    public static ActivityAppPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only lends its layout
        // parameters.
        return ViewDataBinding.<ActivityAppPasswordBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_app_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAppPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters.
        return ViewDataBinding.<ActivityAppPasswordBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_app_password, null, false, component);
    }
    @NonNull
    public static ActivityAppPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_app_password.
        return (ActivityAppPasswordBinding)bind(component, view, com.landarel.comma.R.layout.activity_app_password);
    }
}
