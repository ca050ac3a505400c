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
 * Holds the six views of step 1: confirm and profile buttons, name field, back and profile images,
 * and the count text. Each field is non-null and set once.
 */
public abstract class ActivityCreateOpenChatStep1Binding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnProfileImage;
    @NonNull
    public final EditText editChatName;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final TextView textCount;
    protected ActivityCreateOpenChatStep1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.Button btnProfileImage
            , android.widget.EditText editChatName
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgProfile
            , android.widget.TextView textCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnProfileImage = btnProfileImage;
        this.editChatName = editChatName;
        this.imgBack = imgBack;
        this.imgProfile = imgProfile;
        this.textCount = textCount;
    }

    @NonNull
    public static ActivityCreateOpenChatStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. The view joins root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The Object-typed component is forwarded as is to inflateInternal.
        return ViewDataBinding.<ActivityCreateOpenChatStep1Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step1, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCreateOpenChatStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so parent layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateOpenChatStep1Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step1, null, false, component);
    }
    @NonNull
    public static ActivityCreateOpenChatStep1Binding bind(@NonNull View view) {
        // The default component is used for binding an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_create_open_chat_step1, since the result is cast
        // to this type.
        return (ActivityCreateOpenChatStep1Binding)bind(component, view, com.landarel.comma.R.layout.activity_create_open_chat_step1);
    }
}
