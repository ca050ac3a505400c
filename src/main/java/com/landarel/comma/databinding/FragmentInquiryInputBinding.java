package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the fragment_inquiry_input layout. Unlike the other fields, layoutRoot is
 * the layout's root view itself, so it holds every other view here.
 */
public abstract class FragmentInquiryInputBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSelectFile;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editSubject;
    @NonNull
    public final EditText editWriter;
    @NonNull
    public final LinearLayout layoutFile;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final LinearLayout layoutType;
    @NonNull
    public final TextView textFileName;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textType;
    /**
     * Parameter order must match what the subclass passes. The three EditTexts and three TextViews
     * share types, so a swap would compile and bind the wrong views.
     */
    protected FragmentInquiryInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSelectFile
            , android.widget.Button btnSend
            , android.widget.EditText editContent
            , android.widget.EditText editSubject
            , android.widget.EditText editWriter
            , android.widget.LinearLayout layoutFile
            , android.widget.LinearLayout layoutRoot
            , android.widget.LinearLayout layoutType
            , android.widget.TextView textFileName
            , android.widget.TextView textTime
            , android.widget.TextView textType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelectFile = btnSelectFile;
        this.btnSend = btnSend;
        this.editContent = editContent;
        this.editSubject = editSubject;
        this.editWriter = editWriter;
        this.layoutFile = layoutFile;
        this.layoutRoot = layoutRoot;
        this.layoutType = layoutType;
        this.textFileName = textFileName;
        this.textTime = textTime;
        this.textType = textType;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the returned view stays detached.
     */
    @NonNull
    public static FragmentInquiryInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but with an explicit component that may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentInquiryInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInquiryInputBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_inquiry_input, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentInquiryInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInquiryInputBinding>inflateInternal(inflater, com.landarel.comma.R.layout.fragment_inquiry_input, null, false, component);
    }
    /**
     * The view must be the root of an inflated fragment_inquiry_input layout.
     */
    @NonNull
    public static FragmentInquiryInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInquiryInputBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInquiryInputBinding)bind(component, view, com.landarel.comma.R.layout.fragment_inquiry_input);
    }
}
