package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in activity_setting_additional_info as typed, final fields. They are
 * set once in the constructor and never reassigned. A view whose type in the layout differs from
 * its field type fails with a ClassCastException when the binding is built.
 */
public abstract class ActivitySettingAdditionalInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView settingOk;
    @NonNull
    public final TextView textDay;
    @NonNull
    public final TextView textMan;
    @NonNull
    public final TextView textMonth;
    @NonNull
    public final TextView textWoman;
    @NonNull
    public final TextView textYear;
    /**
     * Parameter order must match the slot numbers in the Impl's id table: settingOk is slot 1 and
     * textYear is slot 6. Swapping two TextView parameters still compiles but binds the wrong
     * views.
     */
    protected ActivitySettingAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView settingOk
            , android.widget.TextView textDay
            , android.widget.TextView textMan
            , android.widget.TextView textMonth
            , android.widget.TextView textWoman
            , android.widget.TextView textYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingOk = settingOk;
        this.textDay = textDay;
        this.textMan = textMan;
        this.textMonth = textMonth;
        this.textWoman = textWoman;
        this.textYear = textYear;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view, and the
     * caller must add the view itself.
     */
    @NonNull
    public static ActivitySettingAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingAdditionalInfoBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_additional_info, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent, so layout_ attributes on the layout's root element are not
     * applied until the view is added to a parent.
     */
    @NonNull
    public static ActivitySettingAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingAdditionalInfoBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_additional_info, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_setting_additional_info. The layout id
     * passed on decides which binding is created.
     */
    @NonNull
    public static ActivitySettingAdditionalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingAdditionalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingAdditionalInfoBinding)bind(component, view, com.landarel.comma.R.layout.activity_setting_additional_info);
    }
}
