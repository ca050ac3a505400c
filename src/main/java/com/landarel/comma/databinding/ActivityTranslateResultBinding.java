package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the nine id'd views of activity_translate_result, in paired source and target
 * sets. Every field is non-null.
 */
public abstract class ActivityTranslateResultBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText editSourceText;
    @NonNull
    public final EditText editTransText;
    @NonNull
    public final ImageView imgSourceCountryFlag;
    @NonNull
    public final ImageView imgTargetCountryFlag;
    @NonNull
    public final LinearLayout llBtnSource;
    @NonNull
    public final LinearLayout llBtnTarget;
    @NonNull
    public final TextView textSourceCountryNm;
    @NonNull
    public final TextView textTargetCountryNm;
    /**
     * The parameter order must match the slot order the subclass casts from. _localFieldCount is 0
     * because the layout watches no fields.
     */
    protected ActivityTranslateResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSave
            , android.widget.EditText editSourceText
            , android.widget.EditText editTransText
            , android.widget.ImageView imgSourceCountryFlag
            , android.widget.ImageView imgTargetCountryFlag
            , android.widget.LinearLayout llBtnSource
            , android.widget.LinearLayout llBtnTarget
            , android.widget.TextView textSourceCountryNm
            , android.widget.TextView textTargetCountryNm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.editSourceText = editSourceText;
        this.editTransText = editTransText;
        this.imgSourceCountryFlag = imgSourceCountryFlag;
        this.imgTargetCountryFlag = imgTargetCountryFlag;
        this.llBtnSource = llBtnSource;
        this.llBtnTarget = llBtnTarget;
        this.textSourceCountryNm = textSourceCountryNm;
        this.textTargetCountryNm = textTargetCountryNm;
    }

    /**
     * Inflates activity_translate_result using root's layout params. It is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes the binding component directly in place of DataBindingUtil's
     * default.
     */
    @NonNull
    @Deprecated
    public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslateResultBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_translate_result, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout_ attributes on the top LinearLayout are ignored.
     */
    @NonNull
    public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated no-parent form that takes an explicit component.
     */
    @NonNull
    @Deprecated
    public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslateResultBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_translate_result, null, false, component);
    }
    /**
     * view must be the top view of an inflated activity_translate_result. The binding found for it
     * is cast to this class without a check here.
     */
    @NonNull
    public static ActivityTranslateResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTranslateResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTranslateResultBinding)bind(component, view, com.landarel.comma.R.layout.activity_translate_result);
    }
}
