package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view handles for fragment_mall_point_change. Each field holds one view with an id in that
 * layout, is set once in the constructor and is never reassigned.
 */
public abstract class FragmentMallPointChangeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPointChange;
    @NonNull
    public final EditText editInput;
    @NonNull
    public final LinearLayout layoutInput;
    @NonNull
    public final LinearLayout layoutParent;
    /**
     * The root LinearLayout has an id in this layout, so it is exposed as a public field.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textCommaPay;
    @NonNull
    public final TextView textCommaPayAmount;
    @NonNull
    public final TextView textDesc;
    /**
     * The argument order must match the order the subclass reads views from its bindings array.
     * Swapping two views of the same type would still compile but mislabel them.
     */
    protected FragmentMallPointChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnPointChange
            , android.widget.EditText editInput
            , android.widget.LinearLayout layoutInput
            , android.widget.LinearLayout layoutParent
            , android.widget.LinearLayout layoutRoot
            , android.widget.ScrollView scrollView
            , android.widget.TextView textCommaPay
            , android.widget.TextView textCommaPayAmount
            , android.widget.TextView textDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPointChange = btnPointChange;
        this.editInput = editInput;
        this.layoutInput = layoutInput;
        this.layoutParent = layoutParent;
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.textCommaPay = textCommaPay;
        this.textCommaPayAmount = textCommaPayAmount;
        this.textDesc = textDesc;
    }

    @NonNull
    public static FragmentMallPointChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any adapters registered through DataBindingUtil
        // still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallPointChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMallPointChangeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_mall_point_change, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMallPointChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallPointChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view. LayoutInflater then ignores
        // the root's layout_ attributes because there is no parent to resolve them.
        return ViewDataBinding.<FragmentMallPointChangeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_mall_point_change, null, false, component);
    }
    @NonNull
    public static FragmentMallPointChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMallPointChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_mall_point_change, otherwise the lookup or the
        // cast fails.
        return (FragmentMallPointChangeBinding)bind(component, view, com.landarel.comma.R.layout.fragment_mall_point_change);
    }
}
