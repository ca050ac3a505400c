package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the seven id'd views of activity_translate_1on1. Each field is non-null and
 * fixed after construction.
 */
public abstract class ActivityTranslate1on1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBottomTrans;
    @NonNull
    public final ImageView imgBottomTransVoice;
    @NonNull
    public final ImageView imgTopTrans;
    @NonNull
    public final ImageView imgTopTransVoice;
    @NonNull
    public final LinearLayout layoutTopTrans;
    @NonNull
    public final TextView textBottomTrans;
    @NonNull
    public final TextView textTopTrans;
    /**
     * The parameter order here fixes the slot order the subclass must pass. _localFieldCount is 0
     * because no fields are observed.
     */
    protected ActivityTranslate1on1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imgBottomTrans
            , android.widget.ImageView imgBottomTransVoice
            , android.widget.ImageView imgTopTrans
            , android.widget.ImageView imgTopTransVoice
            , android.widget.LinearLayout layoutTopTrans
            , android.widget.TextView textBottomTrans
            , android.widget.TextView textTopTrans
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBottomTrans = imgBottomTrans;
        this.imgBottomTransVoice = imgBottomTransVoice;
        this.imgTopTrans = imgTopTrans;
        this.imgTopTransVoice = imgTopTransVoice;
        this.layoutTopTrans = layoutTopTrans;
        this.textBottomTrans = textBottomTrans;
        this.textTopTrans = textTopTrans;
    }

    /**
     * Takes layout params from root. The view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityTranslate1on1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload with an explicit binding component in place of the default.
     */
    @NonNull
    @Deprecated
    public static ActivityTranslate1on1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslate1on1Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_translate_1on1, root, attachToRoot, component);
    }
    /**
     * No parent is used, so layout_ attributes on the top view of activity_translate_1on1 are not
     * applied.
     */
    @NonNull
    public static ActivityTranslate1on1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTranslate1on1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslate1on1Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_translate_1on1, null, false, component);
    }
    /**
     * view must be the top view of activity_translate_1on1. The returned binding is cast to this
     * class without a check here.
     */
    @NonNull
    public static ActivityTranslate1on1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form of bind that takes the component explicitly.
     */
    @NonNull
    @Deprecated
    public static ActivityTranslate1on1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTranslate1on1Binding)bind(component, view, com.landarel.comma.R.layout.activity_translate_1on1);
    }
}
