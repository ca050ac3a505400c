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
 * Views from R.layout.activity_change_chat_image: a button, the profile image and the confirm
 * text, all non-null.
 */
public abstract class ActivityChangeChatImageBinding extends ViewDataBinding {

    @NonNull
    public final Button btnProfileImage;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final TextView settingOk;
    /**
     * Subclasses pass the views in this exact order, read from bindings slots 1 to 3.
     */
    protected ActivityChangeChatImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnProfileImage
            , android.widget.ImageView imgProfile
            , android.widget.TextView settingOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProfileImage = btnProfileImage;
        this.imgProfile = imgProfile;
        this.settingOk = settingOk;
    }

    /**
     * Passes the default component. With attachToRoot false, the caller adds the returned root to
     * a parent.
     */
    @NonNull
    public static ActivityChangeChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeChatImageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_change_chat_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangeChatImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so layout params declared on the root are not applied until it is
     * attached somewhere.
     */
    @NonNull
    @Deprecated
    public static ActivityChangeChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeChatImageBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_change_chat_image, null, false, component);
    }
    /**
     * Expects the root view of activity_change_chat_image. The layout id passed along selects this
     * binding type.
     */
    @NonNull
    public static ActivityChangeChatImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeChatImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeChatImageBinding)bind(component, view, com.landarel.comma.R.layout.activity_change_chat_image);
    }
}
