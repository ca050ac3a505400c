package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the views of activity_notice, set once in the constructor.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLanguage;
    @NonNull
    public final ImageView btnLanguageFlag;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * Each parameter has a different type, but order must still match the subclass casts.
     * Otherwise a cast fails or a field gets the wrong view.
     */
    protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnLanguage
            , android.widget.ImageView btnLanguageFlag
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLanguage = btnLanguage;
        this.btnLanguageFlag = btnLanguageFlag;
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout params and the tree stays detached
        // from it.
        return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root element's layout params are not resolved against a
        // parent view.
        return ViewDataBinding.<ActivityNoticeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_notice, null, false, component);
    }
    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View view) {
        // Uses the component registered through DataBindingUtil as the default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_notice tree, because the result is cast to this
        // type.
        return (ActivityNoticeBinding)bind(component, view, com.landarel.comma.R.layout.activity_notice);
    }
}
