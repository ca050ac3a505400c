/*
 * Gives typed access to eight views of the chat_friend_item layout: a check image, a
 * CornerRoundImageView thumbnail, a LinearLayout and five text labels for the name, group count,
 * group type, unread count and the field named textCCode. Static inflate overloads inflate
 * R.layout.chat_friend_item through ViewDataBinding.inflateInternal, and bind overloads resolve
 * the binding of a view already inflated from that layout. Overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the component-taking forms. The constructor stores the
 * views a subclass passes in and looks nothing up itself.
 */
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

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

@SuppressWarnings("all")
public abstract class ChatFriendItemBinding extends ViewDataBinding {

    /**
     * All view fields are final and assigned only in the constructor.
     */
    public final ImageView imgCheck;
    /**
     * Typed as CornerRoundImageView, so the thumbnail view comes back as that class, not a plain
     * ImageView.
     */
    public final CornerRoundImageView imgThumb;
    public final LinearLayout layoutOther;
    public final TextView textCCode;
    public final TextView textGroupCount;
    public final TextView textGroupType;
    public final TextView textName;
    public final TextView tvUnReadCount;

    /**
     * Views are taken in alphabetical field order; a subclass that passes them in another order
     * fills the wrong fields.
     */
    protected ChatFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCheck, CornerRoundImageView imgThumb, LinearLayout layoutOther,
        TextView textCCode, TextView textGroupCount, TextView textGroupType, TextView textName,
        TextView tvUnReadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheck = imgCheck;
        this.imgThumb = imgThumb;
        this.layoutOther = layoutOther;
        this.textCCode = textCCode;
        this.textGroupCount = textGroupCount;
        this.textGroupType = textGroupType;
        this.textName = textName;
        this.tvUnReadCount = tvUnReadCount;
    }

    @NonNull
    public static ChatFriendItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFriendItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates chat_friend_item; when attachToRoot is false the parent supplies only layout
        // parameters and the view is not attached.
        return ViewDataBinding.<ChatFriendItemBinding>inflateInternal(
            inflater,
            R.layout.chat_friend_item,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ChatFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFriendItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the returned root is detached and has no container layout
        // parameters.
        return ViewDataBinding.<ChatFriendItemBinding>inflateInternal(
            inflater,
            R.layout.chat_friend_item,
            null,
            false,
            component);
    }

    public static ChatFriendItemBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatFriendItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view from chat_friend_item, since the base bind finds the
        // binding by this layout id.
        return (ChatFriendItemBinding) bind(component, view, R.layout.chat_friend_item);
    }
}
