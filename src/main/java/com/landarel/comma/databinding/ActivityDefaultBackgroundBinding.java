package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_default_background: six check boxes, six LinearLayouts and the settingOk text
 * view.
 */
public abstract class ActivityDefaultBackgroundBinding extends ViewDataBinding {

    /**
     * Fields follow id name order, not ordinal order: chkFifth comes first and chkThird last.
     */
    @NonNull
    public final CheckBox chkFifth;
    @NonNull
    public final CheckBox chkFirst;
    @NonNull
    public final CheckBox chkForth;
    @NonNull
    public final CheckBox chkSecond;
    @NonNull
    public final CheckBox chkSixth;
    @NonNull
    public final CheckBox chkThird;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutForth;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutSixth;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final TextView settingOk;
    /**
     * Parameter order matches the field order above. Passing views by ordinal instead would put
     * the wrong box in each field, with no cast error, since all six are CheckBox.
     */
    protected ActivityDefaultBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.CheckBox chkFifth
            , android.widget.CheckBox chkFirst
            , android.widget.CheckBox chkForth
            , android.widget.CheckBox chkSecond
            , android.widget.CheckBox chkSixth
            , android.widget.CheckBox chkThird
            , android.widget.LinearLayout layoutFifth
            , android.widget.LinearLayout layoutFirst
            , android.widget.LinearLayout layoutForth
            , android.widget.LinearLayout layoutSecond
            , android.widget.LinearLayout layoutSixth
            , android.widget.LinearLayout layoutThird
            , android.widget.TextView settingOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkFifth = chkFifth;
        this.chkFirst = chkFirst;
        this.chkForth = chkForth;
        this.chkSecond = chkSecond;
        this.chkSixth = chkSixth;
        this.chkThird = chkThird;
        this.layoutFifth = layoutFifth;
        this.layoutFirst = layoutFirst;
        this.layoutForth = layoutForth;
        this.layoutSecond = layoutSecond;
        this.layoutSixth = layoutSixth;
        this.layoutThird = layoutThird;
        this.settingOk = settingOk;
    }

    /**
     * Uses the default component. With attachToRoot true, the view is also added to root.
     */
    @NonNull
    public static ActivityDefaultBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDefaultBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDefaultBackgroundBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_default_background, root, attachToRoot, component);
    }
    /**
     * No parent is given, so layout_ attributes on the layout's root are not applied at inflate
     * time.
     */
    @NonNull
    public static ActivityDefaultBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDefaultBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDefaultBackgroundBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_default_background, null, false, component);
    }
    /**
     * The view must be the root of activity_default_background.
     */
    @NonNull
    public static ActivityDefaultBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form taking an explicit component; the other overloads pass the default one.
     */
    @NonNull
    @Deprecated
    public static ActivityDefaultBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDefaultBackgroundBinding)bind(component, view, com.landarel.comma.R.layout.activity_default_background);
    }
}
