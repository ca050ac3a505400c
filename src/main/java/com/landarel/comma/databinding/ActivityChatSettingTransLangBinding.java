package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the language buttons and labels in activity_chat_setting_trans_lang.
 * Each is set once in the constructor.
 */
public abstract class ActivityChatSettingTransLangBinding extends ViewDataBinding {

    @NonNull
    public final Button btnMyLang;
    @NonNull
    public final Button btnTransLang;
    @NonNull
    public final TextView textMyLang;
    @NonNull
    public final TextView textTransLang;
    /**
     * The order matters. The two Buttons and the two TextViews are each the same type, so swapping
     * a pair compiles but crosses the references.
     */
    protected ActivityChatSettingTransLangBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnMyLang
            , android.widget.Button btnTransLang
            , android.widget.TextView textMyLang
            , android.widget.TextView textTransLang
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMyLang = btnMyLang;
        this.btnTransLang = btnTransLang;
        this.textMyLang = textMyLang;
        this.textTransLang = textTransLang;
    }

    @NonNull
    public static ActivityChatSettingTransLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the layout is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatSettingTransLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatSettingTransLangBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chat_setting_trans_lang, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatSettingTransLangBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatSettingTransLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatSettingTransLangBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chat_setting_trans_lang, null, false, component);
    }
    @NonNull
    public static ActivityChatSettingTransLangBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_chat_setting_trans_lang layout,
        // because the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatSettingTransLangBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChatSettingTransLangBinding)bind(component, view, com.landarel.comma.R.layout.activity_chat_setting_trans_lang);
    }
}
