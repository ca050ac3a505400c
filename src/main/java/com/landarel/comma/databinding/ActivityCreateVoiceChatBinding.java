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
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Views of activity_create_voice_chat that carry an id, including the usage guide pager and its
 * previous, next and done buttons.
 */
public abstract class ActivityCreateVoiceChatBinding extends ViewDataBinding {

    @NonNull
    public final Button btnProfileImage;
    @NonNull
    public final EditText editChatName;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final TextView textNext;
    /**
     * Typed as plain View, so callers must cast before using anything beyond View methods.
     */
    @NonNull
    public final View voiceChatUsageGuide;
    @NonNull
    public final Button voiceGuideDoneButton;
    @NonNull
    public final Button voiceGuideNextButton;
    @NonNull
    public final PageIndicatorView voiceGuidePagerIndicator;
    @NonNull
    public final Button voiceGuidePrevButton;
    @NonNull
    public final ViewPager2 voiceGuideViewPager;
    /**
     * Parameters must stay in field order. The subclass passes each one from its own slot, with 0
     * observable fields.
     */
    protected ActivityCreateVoiceChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnProfileImage
            , android.widget.EditText editChatName
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgProfile
            , android.widget.TextView textNext
            , android.view.View voiceChatUsageGuide
            , android.widget.Button voiceGuideDoneButton
            , android.widget.Button voiceGuideNextButton
            , com.rd.PageIndicatorView voiceGuidePagerIndicator
            , android.widget.Button voiceGuidePrevButton
            , androidx.viewpager2.widget.ViewPager2 voiceGuideViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfileImage = btnProfileImage;
        this.editChatName = editChatName;
        this.imgBack = imgBack;
        this.imgProfile = imgProfile;
        this.textNext = textNext;
        this.voiceChatUsageGuide = voiceChatUsageGuide;
        this.voiceGuideDoneButton = voiceGuideDoneButton;
        this.voiceGuideNextButton = voiceGuideNextButton;
        this.voiceGuidePagerIndicator = voiceGuidePagerIndicator;
        this.voiceGuidePrevButton = voiceGuidePrevButton;
        this.voiceGuideViewPager = voiceGuideViewPager;
    }

    /**
     * Uses the default component. With attachToRoot true, the inflated view is also added to root.
     */
    @NonNull
    public static ActivityCreateVoiceChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateVoiceChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateVoiceChatBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_voice_chat, root, attachToRoot, component);
    }
    /**
     * No parent is given, so layout_ attributes on the layout's root are not applied at inflate
     * time.
     */
    @NonNull
    public static ActivityCreateVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateVoiceChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateVoiceChatBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_create_voice_chat, null, false, component);
    }
    /**
     * The view must be the root of activity_create_voice_chat.
     */
    @NonNull
    public static ActivityCreateVoiceChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form taking an explicit component; the non-deprecated overloads pass the default
     * one.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateVoiceChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateVoiceChatBinding)bind(component, view, com.landarel.comma.R.layout.activity_create_voice_chat);
    }
}
