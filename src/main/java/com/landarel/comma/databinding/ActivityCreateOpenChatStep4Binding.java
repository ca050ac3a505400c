package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_create_open_chat_step4 that carry an id. Each field is final and is set once
 * by the subclass constructor.
 */
public abstract class ActivityCreateOpenChatStep4Binding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnJoinMember;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView ivThumbImage;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textCategory;
    @NonNull
    public final TextView textCommunityName;
    @NonNull
    public final TextView textHashTag;
    @NonNull
    public final TextView textIntroduce;
    @NonNull
    public final TextView textLink;
    @NonNull
    public final TextView textUserCount;
    /**
     * Arguments arrive in the same order as the fields. _localFieldCount is the number of
     * observable fields to watch, and the subclass passes 0.
     */
    protected ActivityCreateOpenChatStep4Binding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.Button btnJoinMember
            , android.widget.ImageView imgBack
            , android.widget.ImageView ivThumbImage
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textCategory
            , android.widget.TextView textCommunityName
            , android.widget.TextView textHashTag
            , android.widget.TextView textIntroduce
            , android.widget.TextView textLink
            , android.widget.TextView textUserCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnJoinMember = btnJoinMember;
        this.imgBack = imgBack;
        this.ivThumbImage = ivThumbImage;
        this.rlProgress = rlProgress;
        this.textCategory = textCategory;
        this.textCommunityName = textCommunityName;
        this.textHashTag = textHashTag;
        this.textIntroduce = textIntroduce;
        this.textLink = textLink;
        this.textUserCount = textUserCount;
    }

    /**
     * Layout params are resolved against root. With attachToRoot true, the view is also added to
     * root.
     */
    @NonNull
    public static ActivityCreateOpenChatStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant that takes a binding component explicitly; the other overloads pass the
     * default component.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateOpenChatStep4Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step4, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so layout_ attributes on the layout's root are not applied until
     * the view is added somewhere.
     */
    @NonNull
    public static ActivityCreateOpenChatStep4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateOpenChatStep4Binding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_open_chat_step4, null, false, component);
    }
    /**
     * The view must be the root of activity_create_open_chat_step4; a view inflated from another
     * layout cannot be bound here.
     */
    @NonNull
    public static ActivityCreateOpenChatStep4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateOpenChatStep4Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateOpenChatStep4Binding)bind(component, view, com.landarel.comma.R.layout.activity_create_open_chat_step4);
    }
}
