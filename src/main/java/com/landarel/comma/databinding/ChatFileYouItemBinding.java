/*
 * Holds typed references to the twelve views of the chat_file_you_item layout, combining the file
 * icon, name and info labels with a CornerRoundImageView thumbnail, flag image and name label, and
 * provides static factories for the binding. inflate overloads inflate R.layout.chat_file_you_item
 * through ViewDataBinding.inflateInternal; bind overloads wrap an existing view inflated from that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one. The constructor only stores views that a subclass has already located.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

@SuppressWarnings("all")
public abstract class ChatFileYouItemBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor.
     */
    public final ImageView imgFile;
    public final ImageView imgNationFlag;
    /**
     * Declared as CornerRoundImageView, so callers get that class directly without casting.
     */
    public final CornerRoundImageView imgThumb;
    public final RelativeLayout layoutFile;
    /**
     * Receives the layout's root view from the concrete subclass.
     */
    public final RelativeLayout layoutRoot;
    public final RelativeLayout layoutThumb;
    public final TextView textDate;
    public final TextView textFileInfo;
    public final TextView textFileName;
    public final TextView textName;
    public final TextView textRemainCount;
    public final TextView textTime;

    /**
     * Twelve views come in alphabetical field order; passing them in any other order puts a view
     * in the wrong field.
     */
    protected ChatFileYouItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgFile, ImageView imgNationFlag, CornerRoundImageView imgThumb,
        RelativeLayout layoutFile, RelativeLayout layoutRoot, RelativeLayout layoutThumb,
        TextView textDate, TextView textFileInfo, TextView textFileName, TextView textName,
        TextView textRemainCount, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFile = imgFile;
        this.imgNationFlag = imgNationFlag;
        this.imgThumb = imgThumb;
        this.layoutFile = layoutFile;
        this.layoutRoot = layoutRoot;
        this.layoutThumb = layoutThumb;
        this.textDate = textDate;
        this.textFileInfo = textFileInfo;
        this.textFileName = textFileName;
        this.textName = textName;
        this.textRemainCount = textRemainCount;
        this.textTime = textTime;
    }

    @NonNull
    public static ChatFileYouItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFileYouItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates chat_file_you_item; if attachToRoot is false, root supplies only layout
        // parameters and the view stays detached.
        return ViewDataBinding.<ChatFileYouItemBinding>inflateInternal(
            inflater,
            R.layout.chat_file_you_item,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ChatFileYouItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFileYouItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the result is detached and has no container layout parameters.
        return ViewDataBinding.<ChatFileYouItemBinding>inflateInternal(
            inflater,
            R.layout.chat_file_you_item,
            null,
            false,
            component);
    }

    public static ChatFileYouItemBinding bind(@NonNull View view) {
        // Uses the default component and forwards to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatFileYouItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Valid only for a view from chat_file_you_item; the base bind looks up the binding by
        // this layout id.
        return (ChatFileYouItemBinding) bind(component, view, R.layout.chat_file_you_item);
    }
}
