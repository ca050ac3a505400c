package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the eighteen named views of activity_community_info. Every field is final and set once
 * by the constructor.
 */
public abstract class ActivityCommunityInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnJoin;
    @NonNull
    public final Button btnLanguage;
    /**
     * Typed as ImageView despite the btn prefix, so it cannot be used where a Button is expected.
     */
    @NonNull
    public final ImageView btnLanguageFlag;
    @NonNull
    public final Button btnLike;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ImageView ivThumbImage;
    @NonNull
    public final LinearLayout layoutContentRoot;
    @NonNull
    public final LinearLayout layoutFailData;
    @NonNull
    public final LinearLayout layoutLink;
    @NonNull
    public final LinearLayout layoutTransBubble;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textCommunityName;
    @NonNull
    public final TextView textHashTag;
    @NonNull
    public final TextView textIntroduce;
    @NonNull
    public final TextView textLikeCount;
    @NonNull
    public final TextView textLink;
    @NonNull
    public final TextView textUserCount;
    /**
     * Parameter order must match the field order exactly. Neighbouring Button and ImageView
     * parameters make a swapped argument fail only at the subclass cast, not here.
     */
    protected ActivityCommunityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCancel
            , android.widget.Button btnJoin
            , android.widget.Button btnLanguage
            , android.widget.ImageView btnLanguageFlag
            , android.widget.Button btnLike
            , android.widget.Button btnRetry
            , android.widget.ImageView ivThumbImage
            , android.widget.LinearLayout layoutContentRoot
            , android.widget.LinearLayout layoutFailData
            , android.widget.LinearLayout layoutLink
            , android.widget.LinearLayout layoutTransBubble
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textCommunityName
            , android.widget.TextView textHashTag
            , android.widget.TextView textIntroduce
            , android.widget.TextView textLikeCount
            , android.widget.TextView textLink
            , android.widget.TextView textUserCount
    ) {
        // _localFieldCount is forwarded unchanged to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnJoin = btnJoin;
        this.btnLanguage = btnLanguage;
        this.btnLanguageFlag = btnLanguageFlag;
        this.btnLike = btnLike;
        this.btnRetry = btnRetry;
        this.ivThumbImage = ivThumbImage;
        this.layoutContentRoot = layoutContentRoot;
        this.layoutFailData = layoutFailData;
        this.layoutLink = layoutLink;
        this.layoutTransBubble = layoutTransBubble;
        this.rlProgress = rlProgress;
        this.textCommunityName = textCommunityName;
        this.textHashTag = textHashTag;
        this.textIntroduce = textIntroduce;
        this.textLikeCount = textLikeCount;
        this.textLink = textLink;
        this.textUserCount = textUserCount;
    }

    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true and root is not null.
        return ViewDataBinding.<ActivityCommunityInfoBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_community_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommunityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root and its XML layout
        // parameters take effect only then.
        return ViewDataBinding.<ActivityCommunityInfoBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_community_info, null, false, component);
    }
    @NonNull
    public static ActivityCommunityInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_community_info, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommunityInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of another
        // class.
        return (ActivityCommunityInfoBinding)bind(component, view, com.landarel.comma.R.layout.activity_community_info);
    }
}
