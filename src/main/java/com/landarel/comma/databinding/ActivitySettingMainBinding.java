package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the 19 id'd views of activity_setting_main: two Buttons, one LinearLayout and sixteen
 * TextViews. All are final and set only in the constructor. If a view's layout type does not match
 * its field type, the binding fails with a ClassCastException when it is built.
 */
public abstract class ActivitySettingMainBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAlarm;
    @NonNull
    public final Button btnPushSound;
    @NonNull
    public final LinearLayout layoutVersion;
    @NonNull
    public final TextView textAccountSetting;
    @NonNull
    public final TextView textAddInfo;
    @NonNull
    public final TextView textAppLanguage;
    @NonNull
    public final TextView textAppVersion;
    @NonNull
    public final TextView textChatBackground;
    @NonNull
    public final TextView textFriend;
    @NonNull
    public final TextView textLock;
    @NonNull
    public final TextView textLogout;
    @NonNull
    public final TextView textNotice;
    @NonNull
    public final TextView textPassword;
    @NonNull
    public final TextView textProfile;
    @NonNull
    public final TextView textPushSound;
    @NonNull
    public final TextView textQuit;
    @NonNull
    public final TextView textTerms;
    @NonNull
    public final TextView textTermsInfo;
    @NonNull
    public final TextView textTermsLocation;
    /**
     * Parameter order must match slots 1 to 19 of the Impl's id table: btnAlarm is 1 and
     * textTermsLocation is 19. Sixteen parameters share the TextView type, so a swap compiles
     * silently and binds the wrong text view. Any added view needs a new slot here, in the table,
     * and in the slot count together.
     */
    protected ActivitySettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAlarm
            , android.widget.Button btnPushSound
            , android.widget.LinearLayout layoutVersion
            , android.widget.TextView textAccountSetting
            , android.widget.TextView textAddInfo
            , android.widget.TextView textAppLanguage
            , android.widget.TextView textAppVersion
            , android.widget.TextView textChatBackground
            , android.widget.TextView textFriend
            , android.widget.TextView textLock
            , android.widget.TextView textLogout
            , android.widget.TextView textNotice
            , android.widget.TextView textPassword
            , android.widget.TextView textProfile
            , android.widget.TextView textPushSound
            , android.widget.TextView textQuit
            , android.widget.TextView textTerms
            , android.widget.TextView textTermsInfo
            , android.widget.TextView textTermsLocation
    ) {
        // The base constructor runs first. The final fields are assigned afterwards and cannot
        // change later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAlarm = btnAlarm;
        this.btnPushSound = btnPushSound;
        this.layoutVersion = layoutVersion;
        this.textAccountSetting = textAccountSetting;
        this.textAddInfo = textAddInfo;
        this.textAppLanguage = textAppLanguage;
        this.textAppVersion = textAppVersion;
        this.textChatBackground = textChatBackground;
        this.textFriend = textFriend;
        this.textLock = textLock;
        this.textLogout = textLogout;
        this.textNotice = textNotice;
        this.textPassword = textPassword;
        this.textProfile = textProfile;
        this.textPushSound = textPushSound;
        this.textQuit = textQuit;
        this.textTerms = textTerms;
        this.textTermsInfo = textTermsInfo;
        this.textTermsLocation = textTermsLocation;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
     */
    @NonNull
    public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards component unchanged. The overloads without it pass
     * DataBindingUtil.getDefaultComponent() instead.
     */
    @NonNull
    @Deprecated
    public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingMainBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_main, root, attachToRoot, component);
    }
    /**
     * Uses a null parent, so layout_ attributes on the root element are not applied at inflation.
     */
    @NonNull
    public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingMainBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_setting_main, null, false, component);
    }
    /**
     * The view must be the root of activity_setting_main.
     */
    @NonNull
    public static ActivitySettingMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingMainBinding)bind(component, view, com.landarel.comma.R.layout.activity_setting_main);
    }
}
