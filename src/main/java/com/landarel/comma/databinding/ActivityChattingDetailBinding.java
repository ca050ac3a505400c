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
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.view.CustomRelativeLayout;

/**
 * Holds typed references to the 30 views with ids in activity_chatting_detail. Each is final and
 * assigned once in the constructor, so the references stay tied to the tree that was inflated or
 * bound.
 */
public abstract class ActivityChattingDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnMic;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText editMessage;
    @NonNull
    public final RecyclerView emojiRecyclerView;
    @NonNull
    public final ImageView imgAttach;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgChatBack;
    @NonNull
    public final ImageView imgEmoji;
    @NonNull
    public final ImageView imgEmojiPreview;
    @NonNull
    public final ImageView imgEmojiPreviewClose;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final LinearLayout layoutAttach;
    @NonNull
    public final LinearLayout layoutEmoji;
    @NonNull
    public final LinearLayout layoutEmojiPreview;
    @NonNull
    public final LinearLayout layoutEmojiTab;
    @NonNull
    public final LinearLayout layoutFailData;
    @NonNull
    public final LinearLayout layoutPreviewMsg;
    /**
     * Typed as CustomRelativeLayout, so changing that element's class in the layout changes this
     * field's type and every caller that relies on it.
     */
    @NonNull
    public final CustomRelativeLayout layoutRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final TextView textCall;
    @NonNull
    public final TextView textCamera;
    @NonNull
    public final TextView textContact;
    @NonNull
    public final TextView textFile;
    @NonNull
    public final TextView textImage;
    @NonNull
    public final TextView textSimpleMsg;
    @NonNull
    public final TextView textSimpleUserName;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textVideo;
    /**
     * The 30 view arguments fill the fields strictly by position. Many share a type, such as the
     * six ImageViews, six LinearLayouts and nine TextViews. Swapping two of the same type still
     * compiles but silently crosses the references, so any added or removed view must keep this
     * list, the field list and the assignments in one order.
     */
    protected ActivityChattingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnMic
            , android.widget.Button btnRetry
            , android.widget.Button btnSend
            , android.widget.EditText editMessage
            , androidx.recyclerview.widget.RecyclerView emojiRecyclerView
            , android.widget.ImageView imgAttach
            , android.widget.ImageView imgBg
            , android.widget.ImageView imgChatBack
            , android.widget.ImageView imgEmoji
            , android.widget.ImageView imgEmojiPreview
            , android.widget.ImageView imgEmojiPreviewClose
            , android.widget.ImageView imgMore
            , android.widget.LinearLayout layoutAttach
            , android.widget.LinearLayout layoutEmoji
            , android.widget.LinearLayout layoutEmojiPreview
            , android.widget.LinearLayout layoutEmojiTab
            , android.widget.LinearLayout layoutFailData
            , android.widget.LinearLayout layoutPreviewMsg
            , com.landarel.comma.view.CustomRelativeLayout layoutRoot
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rlProgress
            , android.widget.TextView textCall
            , android.widget.TextView textCamera
            , android.widget.TextView textContact
            , android.widget.TextView textFile
            , android.widget.TextView textImage
            , android.widget.TextView textSimpleMsg
            , android.widget.TextView textSimpleUserName
            , android.widget.TextView textTitle
            , android.widget.TextView textVideo
    ) {
        // The local field count is passed straight through, and a binding with no observable
        // fields passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMic = btnMic;
        this.btnRetry = btnRetry;
        this.btnSend = btnSend;
        this.editMessage = editMessage;
        this.emojiRecyclerView = emojiRecyclerView;
        this.imgAttach = imgAttach;
        this.imgBg = imgBg;
        this.imgChatBack = imgChatBack;
        this.imgEmoji = imgEmoji;
        this.imgEmojiPreview = imgEmojiPreview;
        this.imgEmojiPreviewClose = imgEmojiPreviewClose;
        this.imgMore = imgMore;
        this.layoutAttach = layoutAttach;
        this.layoutEmoji = layoutEmoji;
        this.layoutEmojiPreview = layoutEmojiPreview;
        this.layoutEmojiTab = layoutEmojiTab;
        this.layoutFailData = layoutFailData;
        this.layoutPreviewMsg = layoutPreviewMsg;
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
        this.rlProgress = rlProgress;
        this.textCall = textCall;
        this.textCamera = textCamera;
        this.textContact = textContact;
        this.textFile = textFile;
        this.textImage = textImage;
        this.textSimpleMsg = textSimpleMsg;
        this.textSimpleUserName = textSimpleUserName;
        this.textTitle = textTitle;
        this.textVideo = textVideo;
    }

    @NonNull
    public static ActivityChattingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated layout is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChattingDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChattingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params from a parent are not applied and the caller
        // attaches the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChattingDetailBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_chatting_detail, null, false, component);
    }
    @NonNull
    public static ActivityChattingDetailBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_chatting_detail layout, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChattingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChattingDetailBinding)bind(component, view, com.landarel.comma.R.layout.activity_chatting_detail);
    }
}
