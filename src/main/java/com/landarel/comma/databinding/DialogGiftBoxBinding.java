package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract view holder for dialog_gift_box with nine views. All fields are final and filled once
 * from the inflated layout.
 */
public abstract class DialogGiftBoxBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnLanguage;
    @NonNull
    public final ImageView btnLanguageFlag;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView giftTabTextView;
    @NonNull
    public final LinearLayout layoutEmpty;
    /**
     * translationView and updateMessageBadge are typed as View, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View translationView;
    @NonNull
    public final View updateMessageBadge;
    @NonNull
    public final TextView updateTabTextView;
    /**
     * Arguments arrive in the order the Impl class passes bindings slots 1 to 9. _localFieldCount
     * is 0 there.
     */
    protected DialogGiftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnClose
            , android.widget.Button btnLanguage
            , android.widget.ImageView btnLanguageFlag
            , android.widget.LinearLayout container
            , android.widget.TextView giftTabTextView
            , android.widget.LinearLayout layoutEmpty
            , android.view.View translationView
            , android.view.View updateMessageBadge
            , android.widget.TextView updateTabTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnLanguage = btnLanguage;
        this.btnLanguageFlag = btnLanguageFlag;
        this.container = container;
        this.giftTabTextView = giftTabTextView;
        this.layoutEmpty = layoutEmpty;
        this.translationView = translationView;
        this.updateMessageBadge = updateMessageBadge;
        this.updateTabTextView = updateTabTextView;
    }

    @NonNull
    public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogGiftBoxBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_gift_box, root, attachToRoot, component);
    }
    @NonNull
    public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent. The caller adds the root view.
        return ViewDataBinding.<DialogGiftBoxBinding>inflateInternal(inflater, com.landarel.comma.R.layout.dialog_gift_box, null, false, component);
    }
    @NonNull
    public static DialogGiftBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogGiftBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_gift_box layout.
        return (DialogGiftBoxBinding)bind(component, view, com.landarel.comma.R.layout.dialog_gift_box);
    }
}
