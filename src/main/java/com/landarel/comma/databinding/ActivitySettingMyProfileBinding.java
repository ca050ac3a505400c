package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the 18 id'd views of activity_setting_my_profile: seven ImageViews, four LinearLayouts and
 * seven TextViews. All are final and set only in the constructor. If a view's layout type differs
 * from its field type, construction fails with a ClassCastException.
 */
public abstract class ActivitySettingMyProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconInviteArrow;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgEditName;
    @NonNull
    public final ImageView imgEditProfile;
    @NonNull
    public final ImageView imgEditProfileBack;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final ImageView imgProfileBack;
    @NonNull
    public final LinearLayout layoutCCode;
    @NonNull
    public final LinearLayout layoutInviteCode;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final LinearLayout layoutStateMsg;
    @NonNull
    public final TextView textCCode;
    @NonNull
    public final TextView textId;
    @NonNull
    public final TextView textInviteCode;
    @NonNull
    public final TextView textMyQrcode;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNumber;
    @NonNull
    public final TextView textStateMsg;
    /**
     * Parameter order must match slots 1 to 18 of the Impl table: iconInviteArrow is 1 and
     * textStateMsg is 18. Parameters of the same type, such as the seven ImageViews, can be
     * swapped without a compile error, which binds the wrong views. An added view needs a matching
     * parameter, table entry and slot count.
     */
    protected ActivitySettingMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconInviteArrow
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgEditName
            , android.widget.ImageView imgEditProfile
            , android.widget.ImageView imgEditProfileBack
            , android.widget.ImageView imgProfile
            , android.widget.ImageView imgProfileBack
            , android.widget.LinearLayout layoutCCode
            , android.widget.LinearLayout layoutInviteCode
            , android.widget.LinearLayout layoutProgress
            , android.widget.LinearLayout layoutStateMsg
            , android.widget.TextView textCCode
            , android.widget.TextView textId
            , android.widget.TextView textInviteCode
            , android.widget.TextView textMyQrcode
            , android.widget.TextView textName
            , android.widget.TextView textNumber
            , android.widget.TextView textStateMsg
    ) {
        // The base constructor must run before the final fields are assigned. After that they
        // cannot change.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconInviteArrow = iconInviteArrow;
        this.imgBack = imgBack;
        this.imgEditName = imgEditName;
        this.imgEditProfile = imgEditProfile;
        this.imgEditProfileBack = imgEditProfileBack;
        this.imgProfile = imgProfile;
        this.imgProfileBack = imgProfileBack;
        this.layoutCCode = layoutCCode;
        this.layoutInviteCode = layoutInviteCode;
        this.layoutProgress = layoutProgress;
        this.layoutStateMsg = layoutStateMsg;
        this.textCCode = textCCode;
        this.textId = textId;
        this.textInviteCode = textInviteCode;
        this.textMyQrcode = textMyQrcode;
        this.textName = textName;
        this.textNumber = textNumber;
        this.textStateMsg = textStateMsg;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
     */
    @NonNull
    public static ActivitySettingMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards component unchanged. The overloads without it use
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static ActivitySettingMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingMyProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_my_profile, root, attachToRoot, component);
    }
    /**
     * Uses a null parent, so the root element's layout_ attributes are not applied at inflation.
     */
    @NonNull
    public static ActivitySettingMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingMyProfileBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_my_profile, null, false, component);
    }
    /**
     * The view must be the root of activity_setting_my_profile.
     */
    @NonNull
    public static ActivitySettingMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingMyProfileBinding)bind(component, view, com.landarel.comma.R.layout.activity_setting_my_profile);
    }
}
