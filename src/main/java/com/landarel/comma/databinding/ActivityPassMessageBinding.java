package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view references for activity_pass_message. All of them are non-null and fixed at
 * construction; the root view itself is not exposed here.
 */
public abstract class ActivityPassMessageBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView settingOk;
    protected ActivityPassMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editSearch
            , android.widget.LinearLayout layoutCategory
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView settingOk
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.layoutCategory = layoutCategory;
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
        this.settingOk = settingOk;
    }

    @NonNull
    public static ActivityPassMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPassMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the result to root. With false, root, if given, only shapes the
        // layout parameters.
        return ViewDataBinding.<ActivityPassMessageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_pass_message, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPassMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPassMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root view carries no layout parameters from a container.
        return ViewDataBinding.<ActivityPassMessageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_pass_message, null, false, component);
    }
    @NonNull
    public static ActivityPassMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPassMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of activity_pass_message, since that layout id
        // picks the binding class.
        return (ActivityPassMessageBinding)bind(component, view, com.landarel.comma.R.layout.activity_pass_message);
    }
}
