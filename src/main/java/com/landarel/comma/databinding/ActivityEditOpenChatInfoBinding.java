package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the id'd views of R.layout.activity_edit_open_chat_info. Unlike the other screens, the
 * root itself has an id, so it is exposed as layoutRoot.
 */
public abstract class ActivityEditOpenChatInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnProfileImage;
    @NonNull
    public final Button btnSearchEnable;
    @NonNull
    public final Button btnSearchOnlyComma;
    @NonNull
    public final EditText editChatName;
    @NonNull
    public final EditText editExplan;
    @NonNull
    public final EditText editLink;
    @NonNull
    public final EditText editTag;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final LinearLayout layoutContentRoot;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textExplanCount;
    @NonNull
    public final TextView textTagCount;
    /**
     * Parameter order is the contract with the Impl's super call, which passes the views
     * positionally. Reordering here without reordering there silently swaps views of the same
     * type.
     */
    protected ActivityEditOpenChatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.Button btnProfileImage
            , android.widget.Button btnSearchEnable
            , android.widget.Button btnSearchOnlyComma
            , android.widget.EditText editChatName
            , android.widget.EditText editExplan
            , android.widget.EditText editLink
            , android.widget.EditText editTag
            , android.widget.ImageView imgBack
            , android.widget.ImageView imgProfile
            , android.widget.LinearLayout layoutContentRoot
            , android.widget.LinearLayout layoutRoot
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textCount
            , android.widget.TextView textExplanCount
            , android.widget.TextView textTagCount
    ) {
        // The views are assigned only here and the fields are final, so a binding never points at
        // a different view later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnProfileImage = btnProfileImage;
        this.btnSearchEnable = btnSearchEnable;
        this.btnSearchOnlyComma = btnSearchOnlyComma;
        this.editChatName = editChatName;
        this.editExplan = editExplan;
        this.editLink = editLink;
        this.editTag = editTag;
        this.imgBack = imgBack;
        this.imgProfile = imgProfile;
        this.layoutContentRoot = layoutContentRoot;
        this.layoutRoot = layoutRoot;
        this.rlProgress = rlProgress;
        this.textCount = textCount;
        this.textExplanCount = textExplanCount;
        this.textTagCount = textTagCount;
    }

    @NonNull
    public static ActivityEditOpenChatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditOpenChatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null it provides layout params for the inflated view even when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityEditOpenChatInfoBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_edit_open_chat_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditOpenChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form delegates to the overload that passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditOpenChatInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_ attributes stay unresolved until the caller adds
        // the view to a parent.
        return ViewDataBinding.<ActivityEditOpenChatInfoBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_edit_open_chat_info, null, false, component);
    }
    @NonNull
    public static ActivityEditOpenChatInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditOpenChatInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because the base bind returns ViewDataBinding.
        return (ActivityEditOpenChatInfoBinding)bind(component, view, com.landarel.comma.R.layout.activity_edit_open_chat_info);
    }
}
