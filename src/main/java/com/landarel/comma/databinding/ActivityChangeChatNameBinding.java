package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views from R.layout.activity_change_chat_name: the name field and the confirm text.
 */
public abstract class ActivityChangeChatNameBinding extends ViewDataBinding {

    @NonNull
    public final EditText editChatName;
    @NonNull
    public final TextView settingOk;
    /**
     * The two views follow the order of bindings slots 1 and 2 in the subclass.
     */
    protected ActivityChangeChatNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editChatName
            , android.widget.TextView settingOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editChatName = editChatName;
        this.settingOk = settingOk;
    }

    /**
     * With attachToRoot false, the returned root is not yet inside root and must be added by the
     * caller.
     */
    @NonNull
    public static ActivityChangeChatNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeChatNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeChatNameBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_change_chat_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangeChatNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object and is passed to inflateInternal without any check here.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeChatNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeChatNameBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_change_chat_name, null, false, component);
    }
    /**
     * The view is expected to be the root of activity_change_chat_name.
     */
    @NonNull
    public static ActivityChangeChatNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeChatNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeChatNameBinding)bind(component, view, com.landarel.comma.R.layout.activity_change_chat_name);
    }
}
