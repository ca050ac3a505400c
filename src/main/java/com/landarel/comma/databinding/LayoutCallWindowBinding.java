/*
 * Exposes the call window's cancel button, receive button and caller text as fields, along with
 * static factories that inflate layout_call_window or bind an existing view of it. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the layout id to inflateInternal or bind.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

/**
 * 통화 윈도우 (layout_call_window)
 */
public abstract class LayoutCallWindowBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel; // 취소 버튼
    @NonNull
    public final Button btnReceive; // 수신 버튼
    @NonNull
    public final TextView textCallUser; // 통화 상대 텍스트

    /**
     * Called by the Impl subclass with views already cast from its slot array. They are stored in
     * the order given.
     */
    protected LayoutCallWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCancel, Button btnReceive, TextView textCallUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnReceive = btnReceive;
        this.textCallUser = textCallUser;
    }

    @NonNull
    public static LayoutCallWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the window is added to root. Either way, root supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCallWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCallWindowBinding>inflateInternal(inflater, R.layout.layout_call_window, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCallWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCallWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root view itself.
        return ViewDataBinding.<LayoutCallWindowBinding>inflateInternal(inflater, R.layout.layout_call_window, null, false, component);
    }
    public static LayoutCallWindowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCallWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_call_window. The result is cast to this type.
        return (LayoutCallWindowBinding)bind(component, view, R.layout.layout_call_window);
    }
}
