package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the views with ids in the activity_setting_translate_lang layout. It
 * carries no bound variables.
 */
public abstract class ActivitySettingTranslateLangBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBtnSource;
    @NonNull
    public final LinearLayout llBtnTarget;
    @NonNull
    public final RelativeLayout rlBtnDeleteAll;
    @NonNull
    public final TextView textSourceLang;
    @NonNull
    public final TextView textTargetLang;
    /**
     * The parameter order must match the indices 1 to 5 that the subclass casts. The two
     * LinearLayout arguments and the two TextView arguments share types, so swapping them would
     * compile but would misassign the fields.
     */
    protected ActivitySettingTranslateLangBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llBtnSource
            , android.widget.LinearLayout llBtnTarget
            , android.widget.RelativeLayout rlBtnDeleteAll
            , android.widget.TextView textSourceLang
            , android.widget.TextView textTargetLang
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBtnSource = llBtnSource;
        this.llBtnTarget = llBtnTarget;
        this.rlBtnDeleteAll = rlBtnDeleteAll;
        this.textSourceLang = textSourceLang;
        this.textTargetLang = textTargetLang;
    }

    @NonNull
    public static ActivitySettingTranslateLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. When root is non-null and attachToRoot is
        // false, the root is used only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingTranslateLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_setting_translate_lang, attaching the result to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivitySettingTranslateLangBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_translate_lang, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingTranslateLangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingTranslateLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root view comes back detached, and the caller must add it to a container.
        return ViewDataBinding.<ActivitySettingTranslateLangBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_translate_lang, null, false, component);
    }
    @NonNull
    public static ActivitySettingTranslateLangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingTranslateLangBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_setting_translate_lang layout, because the
        // result is cast to this binding type.
        return (ActivitySettingTranslateLangBinding)bind(component, view, com.landarel.comma.R.layout.activity_setting_translate_lang);
    }
}
