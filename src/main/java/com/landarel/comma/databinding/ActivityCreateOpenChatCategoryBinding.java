package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the confirm button, back image and list of activity_create_open_chat_category. All three
 * fields are non-null and set once.
 */
public abstract class ActivityCreateOpenChatCategoryBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerView;
    protected ActivityCreateOpenChatCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.ImageView imgBack
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCreateOpenChatCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The result is attached to root only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object in these overloads and goes unchanged to
        // inflateInternal.
        return ViewDataBinding.<ActivityCreateOpenChatCategoryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_category, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateOpenChatCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is neither attached nor sized by parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateOpenChatCategoryBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_category, null, false, component);
    }
    @NonNull
    public static ActivityCreateOpenChatCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_create_open_chat_category; the cast relies on
        // that.
        return (ActivityCreateOpenChatCategoryBinding)bind(component, view, com.landarel.comma.R.layout.activity_create_open_chat_category);
    }
}
