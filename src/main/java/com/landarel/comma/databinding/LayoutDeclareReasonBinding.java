package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles for layout_declare_reason's confirm button, input field and counter, each assigned
 * once.
 */
public abstract class LayoutDeclareReasonBinding extends ViewDataBinding {

    @NonNull
    public final Button btnInputConfirm;
    @NonNull
    public final EditText editReason;
    @NonNull
    public final TextView textCount;
    /**
     * The argument order matches slots 1 to 3 in the subclass. The differing view types make a
     * swap fail at the cast.
     */
    protected LayoutDeclareReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnInputConfirm
            , android.widget.EditText editReason
            , android.widget.TextView textCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInputConfirm = btnInputConfirm;
        this.editReason = editReason;
        this.textCount = textCount;
    }

    @NonNull
    public static LayoutDeclareReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeclareReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDeclareReasonBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_declare_reason, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutDeclareReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeclareReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a parentless view. The root's layout_ attributes are ignored until it is
        // attached.
        return ViewDataBinding.<LayoutDeclareReasonBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_declare_reason, null, false, component);
    }
    @NonNull
    public static LayoutDeclareReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutDeclareReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_declare_reason, otherwise the cast or the lookup
        // fails.
        return (LayoutDeclareReasonBinding)bind(component, view, com.landarel.comma.R.layout.layout_declare_reason);
    }
}
