package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view handles for activity_input_share_data. Every field is final and non-null and is
 * assigned once, in the constructor.
 */
public abstract class ActivityInputShareDataBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView settingOk;
    /**
     * The parameter order must match the slot casts in ActivityInputShareDataBindingImpl, because
     * the views arrive positionally.
     */
    protected ActivityInputShareDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editSearch
            , android.widget.ImageView imgClear
            , android.widget.LinearLayout layoutCategory
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView settingOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imgClear = imgClear;
        this.layoutCategory = layoutCategory;
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
        this.settingOk = settingOk;
    }

    /**
     * If attachToRoot is true, the inflated root is added to root. Otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityInputShareDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed as Object, so any type reaches inflateInternal unchecked.
     */
    @NonNull
    @Deprecated
    public static ActivityInputShareDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInputShareDataBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_input_share_data, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInputShareDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInputShareDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the root element's layout_ attributes have no
        // parent to resolve against.
        return ViewDataBinding.<ActivityInputShareDataBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_input_share_data, null, false, component);
    }
    /**
     * view must be the root of activity_input_share_data, because the layout id given below
     * selects the implementation.
     */
    @NonNull
    public static ActivityInputShareDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInputShareDataBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInputShareDataBinding)bind(component, view, com.landarel.comma.R.layout.activity_input_share_data);
    }
}
