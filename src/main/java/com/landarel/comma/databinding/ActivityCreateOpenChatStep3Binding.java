package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the five views of step 3: the confirm button, two search buttons, the link field and the
 * back image. Each field is non-null and set once.
 */
public abstract class ActivityCreateOpenChatStep3Binding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnSearchEnable;
    @NonNull
    public final Button btnSearchOnlyComma;
    @NonNull
    public final EditText editLink;
    @NonNull
    public final ImageView imgBack;
    protected ActivityCreateOpenChatStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.Button btnSearchEnable
            , android.widget.Button btnSearchOnlyComma
            , android.widget.EditText editLink
            , android.widget.ImageView imgBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnSearchEnable = btnSearchEnable;
        this.btnSearchOnlyComma = btnSearchOnlyComma;
        this.editLink = editLink;
        this.imgBack = imgBack;
    }

    @NonNull
    public static ActivityCreateOpenChatStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The Object-typed component reaches inflateInternal unchanged.
        return ViewDataBinding.<ActivityCreateOpenChatStep3Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step3, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateOpenChatStep3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and parent layout params are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateOpenChatStep3Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step3, null, false, component);
    }
    @NonNull
    public static ActivityCreateOpenChatStep3Binding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep3Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_create_open_chat_step3, because the result is cast
        // to this type.
        return (ActivityCreateOpenChatStep3Binding)bind(component, view, com.landarel.comma.R.layout.activity_create_open_chat_step3);
    }
}
