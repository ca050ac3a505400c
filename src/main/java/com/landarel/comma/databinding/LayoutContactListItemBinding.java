/*
 * Exposes the contact list item's views as fields, including the root as layoutRoot and a plain
 * View below the row, along with static factories for layout_contact_list_item. Overloads without
 * a component take DataBindingUtil's default component and forward to the deprecated forms, which
 * hand the layout id to inflateInternal or bind.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

/**
 * 연락처 리스트 아이템 (layout_contact_list_item)
 */
public abstract class LayoutContactListItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnInvite; // 초대하기 버튼
    @NonNull
    public final CornerRoundImageView imgThumb; // 썸네일 이미지
    @NonNull
    public final LinearLayout layoutRoot; // 최상위 레이아웃
    @NonNull
    public final TextView textGroup; // 그룹 텍스트
    @NonNull
    public final TextView textMsg; // 상태 메시지
    @NonNull
    public final TextView textName; // 이름
    @NonNull
    public final View viewUnder; // 하단 뷰

    /**
     * Stores the seven views as passed by the Impl subclass. viewUnder is typed only as View, so
     * any view type in the layout fits.
     */
    protected LayoutContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnInvite, CornerRoundImageView imgThumb, LinearLayout layoutRoot, TextView textGroup, TextView textMsg, TextView textName, View viewUnder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInvite = btnInvite;
        this.imgThumb = imgThumb;
        this.layoutRoot = layoutRoot;
        this.textGroup = textGroup;
        this.textMsg = textMsg;
        this.textName = textName;
        this.viewUnder = viewUnder;
    }

    @NonNull
    public static LayoutContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params. The item is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutContactListItemBinding>inflateInternal(inflater, R.layout.layout_contact_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach mean the caller adds the root view itself.
        return ViewDataBinding.<LayoutContactListItemBinding>inflateInternal(inflater, R.layout.layout_contact_list_item, null, false, component);
    }
    public static LayoutContactListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_contact_list_item.
        return (LayoutContactListItemBinding)bind(component, view, R.layout.layout_contact_list_item);
    }
}
