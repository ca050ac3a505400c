package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_account_error layout: one final field per view with an id, and no
 * layout variables.
 */
public abstract class ActivityAccountErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button btnReqeust;
    @NonNull
    public final LinearLayout layoutDesc;
    @NonNull
    public final LinearLayout layoutReason;
    @NonNull
    public final TextView textAnwser;
    @NonNull
    public final TextView textDeleteDesc;
    @NonNull
    public final TextView textError2;
    @NonNull
    public final TextView textErrorMsg;
    @NonNull
    public final TextView textQuestion;
    /**
     * Parameters follow the slot order used by ActivityAccountErrorBindingImpl, from btn_reqeust
     * at 1 to text_question at 8. The views are passed in by position, so the order must not
     * change.
     */
    protected ActivityAccountErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnReqeust
            , android.widget.LinearLayout layoutDesc
            , android.widget.LinearLayout layoutReason
            , android.widget.TextView textAnwser
            , android.widget.TextView textDeleteDesc
            , android.widget.TextView textError2
            , android.widget.TextView textErrorMsg
            , android.widget.TextView textQuestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReqeust = btnReqeust;
        this.layoutDesc = layoutDesc;
        this.layoutReason = layoutReason;
        this.textAnwser = textAnwser;
        this.textDeleteDesc = textDeleteDesc;
        this.textError2 = textError2;
        this.textErrorMsg = textErrorMsg;
        this.textQuestion = textQuestion;
    }

    @NonNull
    public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot works as in LayoutInflater: with true, the inflated layout is added to
        // root.
        return ViewDataBinding.<ActivityAccountErrorBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_account_error, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so nothing is attached and root-level layout parameters that
        // need a parent are not applied.
        return ViewDataBinding.<ActivityAccountErrorBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_account_error, null, false, component);
    }
    @NonNull
    public static ActivityAccountErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAccountErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_account_error layout.
        return (ActivityAccountErrorBinding)bind(component, view, com.landarel.comma.R.layout.activity_account_error);
    }
}
