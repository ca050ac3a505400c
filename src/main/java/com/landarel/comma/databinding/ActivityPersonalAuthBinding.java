package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed, non-null view references for activity_personal_auth, fixed when the binding is built.
 * Three EditText fields and a RecyclerView are exposed; the root view is not among the fields.
 */
public abstract class ActivityPersonalAuthBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRequest;
    @NonNull
    public final EditText editReason;
    @NonNull
    public final EditText etUserIdcardNumber;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final ImageView imgBack1;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textUserCountry;
    @NonNull
    public final TextView textUserXid;
    protected ActivityPersonalAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRequest
            , android.widget.EditText editReason
            , android.widget.EditText etUserIdcardNumber
            , android.widget.EditText etUserName
            , android.widget.ImageView imgBack1
            , android.widget.LinearLayout layoutProgress
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textUserCountry
            , android.widget.TextView textUserXid
    ) {
        // _localFieldCount is the number of observable fields the concrete binding tracks,
        // forwarded to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRequest = btnRequest;
        this.editReason = editReason;
        this.etUserIdcardNumber = etUserIdcardNumber;
        this.etUserName = etUserName;
        this.imgBack1 = imgBack1;
        this.layoutProgress = layoutProgress;
        this.recyclerView = recyclerView;
        this.textUserCountry = textUserCountry;
        this.textUserXid = textUserXid;
    }

    @NonNull
    public static ActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless one has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. With false, root only resolves layout
        // parameters and may be null.
        return ViewDataBinding.<ActivityPersonalAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_personal_auth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the root gets no container layout
        // parameters.
        return ViewDataBinding.<ActivityPersonalAuthBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_personal_auth, null, false, component);
    }
    @NonNull
    public static ActivityPersonalAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPersonalAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_personal_auth inflation, because the layout id
        // passed here picks the binding class. The result is cast to this abstract type.
        return (ActivityPersonalAuthBinding)bind(component, view, com.landarel.comma.R.layout.activity_personal_auth);
    }
}
