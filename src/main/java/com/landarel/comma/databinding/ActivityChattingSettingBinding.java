package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the ten named views of activity_chatting_setting. The layout has no data variables.
 */
public abstract class ActivityChattingSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAlarm;
    @NonNull
    public final Button btnChangeRoomImage;
    @NonNull
    public final Button btnChangeRoomName;
    @NonNull
    public final Button btnTrans;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView textBackground;
    @NonNull
    public final TextView textChatMember;
    @NonNull
    public final TextView textInviteFriend;
    @NonNull
    public final TextView textLeaveChatting;
    @NonNull
    public final TextView textSettingTransLang;
    /**
     * Views must be passed in field order, each already of its declared type. _localFieldCount is
     * forwarded as given.
     */
    protected ActivityChattingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAlarm
            , android.widget.Button btnChangeRoomImage
            , android.widget.Button btnChangeRoomName
            , android.widget.Button btnTrans
            , android.widget.ImageView imgBack
            , android.widget.TextView textBackground
            , android.widget.TextView textChatMember
            , android.widget.TextView textInviteFriend
            , android.widget.TextView textLeaveChatting
            , android.widget.TextView textSettingTransLang
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlarm = btnAlarm;
        this.btnChangeRoomImage = btnChangeRoomImage;
        this.btnChangeRoomName = btnChangeRoomName;
        this.btnTrans = btnTrans;
        this.imgBack = imgBack;
        this.textBackground = textBackground;
        this.textChatMember = textChatMember;
        this.textInviteFriend = textInviteFriend;
        this.textLeaveChatting = textLeaveChatting;
        this.textSettingTransLang = textSettingTransLang;
    }

    @NonNull
    public static ActivityChattingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_chatting_setting. It is added to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityChattingSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChattingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved until the
        // caller attaches it.
        return ViewDataBinding.<ActivityChattingSettingBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_setting, null, false, component);
    }
    @NonNull
    public static ActivityChattingSettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_chatting_setting, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of another
        // class.
        return (ActivityChattingSettingBinding)bind(component, view, com.landarel.comma.R.layout.activity_chatting_setting);
    }
}
