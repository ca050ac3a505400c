package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the ten id'd views of activity_find_id. Each field is non-null because the layout
 * declares every id.
 */
public abstract class ActivityFindIdBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAuthConfirm;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final Button btnSmsRequest;
    @NonNull
    public final Button btnSmsRetry;
    @NonNull
    public final EditText editCertNum;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final LinearLayout layoutSubContent2;
    @NonNull
    public final TextView textCountryCode;
    @NonNull
    public final TextView textRecvCertMsg;
    @NonNull
    public final TextView textTimer;
    /**
     * Parameter order fixes which bindings slot each field gets. The subclass passes slots 1 to 10
     * in this order, so reordering here breaks its casts.
     */
    protected ActivityFindIdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAuthConfirm
            , android.widget.TextView btnOk
            , android.widget.Button btnSmsRequest
            , android.widget.Button btnSmsRetry
            , android.widget.EditText editCertNum
            , android.widget.EditText editPhone
            , android.widget.LinearLayout layoutSubContent2
            , android.widget.TextView textCountryCode
            , android.widget.TextView textRecvCertMsg
            , android.widget.TextView textTimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuthConfirm = btnAuthConfirm;
        this.btnOk = btnOk;
        this.btnSmsRequest = btnSmsRequest;
        this.btnSmsRetry = btnSmsRetry;
        this.editCertNum = editCertNum;
        this.editPhone = editPhone;
        this.layoutSubContent2 = layoutSubContent2;
        this.textCountryCode = textCountryCode;
        this.textRecvCertMsg = textRecvCertMsg;
        this.textTimer = textTimer;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with an explicit component. The layout id activity_find_id decides the view
     * tree.
     */
    @NonNull
    @Deprecated
    public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindIdBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_find_id, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until it is added
     * to one.
     */
    @NonNull
    public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindIdBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_find_id, null, false, component);
    }
    /**
     * view must be the root of an activity_find_id tree, and the fields are filled from its
     * children.
     */
    @NonNull
    public static ActivityFindIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindIdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFindIdBinding)bind(component, view, com.landarel.comma.R.layout.activity_find_id);
    }
}
