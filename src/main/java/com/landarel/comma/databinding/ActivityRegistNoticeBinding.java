package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the activity_regist_notice layout: the confirm button, two text inputs, the
 * back image, the progress layout and two labels. Each field is set once.
 */
public abstract class ActivityRegistNoticeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textTitleCount;
    /**
     * The parameter order must match subclass slots 1 to 7. editContent and editTitle share a
     * type, so swapping them compiles but binds the wrong inputs. The same applies to textTitle
     * and textTitleCount.
     */
    protected ActivityRegistNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.EditText editContent
            , android.widget.EditText editTitle
            , android.widget.ImageView imgBack
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textTitle
            , android.widget.TextView textTitleCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.imgBack = imgBack;
        this.rlProgress = rlProgress;
        this.textTitle = textTitle;
        this.textTitleCount = textTitleCount;
    }

    @NonNull
    public static ActivityRegistNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegistNoticeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_regist_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegistNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegistNoticeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_regist_notice, null, false, component);
    }
    @NonNull
    public static ActivityRegistNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegistNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegistNoticeBinding)bind(component, view, com.landarel.comma.R.layout.activity_regist_notice);
    }
}
