package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the six views of step 2: the confirm button, two edit fields, the back image and two count
 * texts. Each field is non-null and set once.
 */
public abstract class ActivityCreateOpenChatStep2Binding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText editExplan;
    @NonNull
    public final EditText editTag;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textExplanCount;
    @NonNull
    public final TextView textTagCount;
    protected ActivityCreateOpenChatStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.EditText editExplan
            , android.widget.EditText editTag
            , android.widget.ImageView imgBack
            , android.widget.TextView textExplanCount
            , android.widget.TextView textTagCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editExplan = editExplan;
        this.editTag = editTag;
        this.imgBack = imgBack;
        this.textExplanCount = textExplanCount;
        this.textTagCount = textTagCount;
    }

    @NonNull
    public static ActivityCreateOpenChatStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The view is attached only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object in this overload and is forwarded as is.
        return ViewDataBinding.<ActivityCreateOpenChatStep2Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateOpenChatStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view stays detached and gets no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateOpenChatStep2Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step2, null, false, component);
    }
    @NonNull
    public static ActivityCreateOpenChatStep2Binding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_create_open_chat_step2; the cast depends on it.
        return (ActivityCreateOpenChatStep2Binding)bind(component, view, com.landarel.comma.R.layout.activity_create_open_chat_step2);
    }
}
