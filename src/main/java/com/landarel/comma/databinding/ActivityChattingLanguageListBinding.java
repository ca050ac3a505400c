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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of activity_chatting_language_list, each in a final field set once by the
 * constructor.
 */
public abstract class ActivityChattingLanguageListBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;
    /**
     * Views arrive in field order and already cast to their declared types; a subclass must keep
     * that order.
     */
    protected ActivityChattingLanguageListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSearch
            , android.widget.EditText editSearch
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgClear
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView textTitle
    ) {
        // _localFieldCount is forwarded unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.editSearch = editSearch;
        this.imgBack = imgBack;
        this.imgClear = imgClear;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    /**
     * root may be null. The view is added to root only when attachToRoot is true and root is
     * given.
     */
    @NonNull
    public static ActivityChattingLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChattingLanguageListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_language_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChattingLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingLanguageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters on the XML root are not resolved; the caller must
        // add the returned root to a parent itself.
        return ViewDataBinding.<ActivityChattingLanguageListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_language_list, null, false, component);
    }
    @NonNull
    public static ActivityChattingLanguageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingLanguageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for this view is of another
        // class.
        return (ActivityChattingLanguageListBinding)bind(component, view, com.landarel.comma.R.layout.activity_chatting_language_list);
    }
}
