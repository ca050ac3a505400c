/*
 * Exposes the comment item's views as fields, including the root itself as layoutRoot, along with
 * static factories for layout_comment_item. Overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to
 * inflateInternal or bind.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

/**
 * 댓글 아이템 (layout_comment_item)
 */
public abstract class LayoutCommentItemBinding extends ViewDataBinding {

    @NonNull
    public final CornerRoundImageView imgNationFlag; // 국가 이미지
    @NonNull
    public final CornerRoundImageView imgUser; // 유저 썸네일 이미지
    @NonNull
    public final LinearLayout layoutRoot; // 최상위 레이아웃
    @NonNull
    public final RelativeLayout layoutThumb; // 유저 썸네일 레이아웃
    @NonNull
    public final TextView textContent; // 댓글 내용
    @NonNull
    public final TextView textRegDate; // 댓글 작성 시간
    @NonNull
    public final TextView textUserName; // 유저 네임

    /**
     * Stores the seven views in this parameter order. layoutRoot receives the same view as the
     * binding's root.
     */
    protected LayoutCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CornerRoundImageView imgNationFlag, CornerRoundImageView imgUser, LinearLayout layoutRoot, RelativeLayout layoutThumb, TextView textContent, TextView textRegDate, TextView textUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNationFlag = imgNationFlag;
        this.imgUser = imgUser;
        this.layoutRoot = layoutRoot;
        this.layoutThumb = layoutThumb;
        this.textContent = textContent;
        this.textRegDate = textRegDate;
        this.textUserName = textUserName;
    }

    @NonNull
    public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Suited to list items, where attachToRoot is usually false so the parent's layout params
        // still apply.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCommentItemBinding>inflateInternal(inflater, R.layout.layout_comment_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the item's root gets no parent layout params.
        return ViewDataBinding.<LayoutCommentItemBinding>inflateInternal(inflater, R.layout.layout_comment_item, null, false, component);
    }
    public static LayoutCommentItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_comment_item.
        return (LayoutCommentItemBinding)bind(component, view, R.layout.layout_comment_item);
    }
}
