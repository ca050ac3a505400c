/*
 * Holds typed references to the voice chat side menu's views and offers the static entry points
 * that create its binding. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component. It then forwards to its deprecated counterpart, which hands
 * R.layout.inner_voice_chat_side_menu to the library. The constructor only stores the views that
 * the Impl subclass pulls out of the inflated tree.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

/**
 * 음성 채팅 사이드 메뉴
 */
public abstract class InnerVoiceChatSideMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnChatAlarm; // 알람 버튼
    @NonNull
    public final TextView btnChatExit; // 채팅방 나가기 버튼
    @NonNull
    public final RelativeLayout btnChatMember; // 채팅 멤버 버튼
    @NonNull
    public final LinearLayout btnLink; // 링크 버튼
    @NonNull
    public final RelativeLayout btnTranslationLanguage; // 번역 언어 설정하기 버튼
    @NonNull
    public final ImageView btnTranslationOnOff; // 번역 on/off 버튼
    @NonNull
    public final CornerRoundImageView ivThumbImage; // 채팅방 썸네일
    @NonNull
    public final TextView textLink; // 링크 텍스트
    @NonNull
    public final TextView textThreadName; // 채팅방 이름
    @NonNull
    public final TextView textTranslation; // 번역 on/off 텍스트

    /**
     * Protected so that only the subclass builds it. It passes the observable-field count (0 from
     * the Impl) to ViewDataBinding and stores each view in this parameter order.
     */
    protected InnerVoiceChatSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnChatAlarm, TextView btnChatExit, RelativeLayout btnChatMember, LinearLayout btnLink, RelativeLayout btnTranslationLanguage
        , ImageView btnTranslationOnOff, CornerRoundImageView ivThumbImage, TextView textLink, TextView textThreadName, TextView textTranslation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChatAlarm = btnChatAlarm;
        this.btnChatExit = btnChatExit;
        this.btnChatMember = btnChatMember;
        this.btnLink = btnLink;
        this.btnTranslationLanguage = btnTranslationLanguage;
        this.btnTranslationOnOff = btnTranslationOnOff;
        this.ivThumbImage = ivThumbImage;
        this.textLink = textLink;
        this.textThreadName = textThreadName;
        this.textTranslation = textTranslation;
    }

    @NonNull
    public static InnerVoiceChatSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, attaching only when attachToRoot is true. Even when not attached,
        // root still supplies layout params for the menu's root view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InnerVoiceChatSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding the library pairs with it,
        // cast to this type.
        return ViewDataBinding.<InnerVoiceChatSideMenuBinding>inflateInternal(inflater, R.layout.inner_voice_chat_side_menu, root, attachToRoot, component);
    }
    @NonNull
    public static InnerVoiceChatSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InnerVoiceChatSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<InnerVoiceChatSideMenuBinding>inflateInternal(inflater, R.layout.inner_voice_chat_side_menu, null, false, component);
    }
    public static InnerVoiceChatSideMenuBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InnerVoiceChatSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of inner_voice_chat_side_menu. The result is cast to this
        // type.
        return (InnerVoiceChatSideMenuBinding)bind(component, view, R.layout.inner_voice_chat_side_menu);
    }
}
