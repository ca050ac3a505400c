/*
 * Gives typed access to the eleven views of the chat_delete_message_you layout, including a
 * CornerRoundImageView thumbnail, a flag image and a name label that the chat_delete_message
 * layout does not have. Static inflate overloads inflate R.layout.chat_delete_message_you through
 * ViewDataBinding.inflateInternal, and bind overloads look up the binding for an existing view
 * with that layout id. Overloads that omit the component forward
 * DataBindingUtil.getDefaultComponent() to the variants that take one, so every path reaches the
 * same base-class call. The constructor stores the views a subclass has already found; it does no
 * lookups itself.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

@SuppressWarnings("all")
public abstract class ChatDeleteMessageYouBinding extends ViewDataBinding {

    /**
     * All view fields are final references fixed at construction; none is reassigned later.
     */
    public final ImageView imgNationFlag;
    /**
     * Typed as the app's CornerRoundImageView, so callers get that class rather than a plain
     * ImageView.
     */
    public final CornerRoundImageView imgThumb;
    public final LinearLayout layoutInput;
    public final RelativeLayout layoutText;
    public final RelativeLayout layoutThumb;
    public final LinearLayout layoutYouRoot;
    public final TextView textDate;
    public final TextView textInput;
    public final TextView textName;
    public final TextView textRemainCount;
    public final TextView textTime;

    /**
     * Parameter order is alphabetical by field name, not layout order; a subclass must pass views
     * in exactly this order or a view lands in the wrong field.
     */
    protected ChatDeleteMessageYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgNationFlag, CornerRoundImageView imgThumb, LinearLayout layoutInput,
        RelativeLayout layoutText, RelativeLayout layoutThumb, LinearLayout layoutYouRoot,
        TextView textDate, TextView textInput, TextView textName, TextView textRemainCount,
        TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNationFlag = imgNationFlag;
        this.imgThumb = imgThumb;
        this.layoutInput = layoutInput;
        this.layoutText = layoutText;
        this.layoutThumb = layoutThumb;
        this.layoutYouRoot = layoutYouRoot;
        this.textDate = textDate;
        this.textInput = textInput;
        this.textName = textName;
        this.textRemainCount = textRemainCount;
        this.textTime = textTime;
    }

    @NonNull
    public static ChatDeleteMessageYouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatDeleteMessageYouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates chat_delete_message_you; when attachToRoot is false the parent only provides
        // layout parameters and the view is left unattached.
        return ViewDataBinding.<ChatDeleteMessageYouBinding>inflateInternal(
            inflater,
            R.layout.chat_delete_message_you,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ChatDeleteMessageYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatDeleteMessageYouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false: the new root is not attached and gets no layout parameters from
        // any container.
        return ViewDataBinding.<ChatDeleteMessageYouBinding>inflateInternal(
            inflater,
            R.layout.chat_delete_message_you,
            null,
            false,
            component);
    }

    public static ChatDeleteMessageYouBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatDeleteMessageYouBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast is valid only for a view inflated from chat_delete_message_you, since the base
        // bind resolves the binding by this layout id.
        return (ChatDeleteMessageYouBinding) bind(component, view, R.layout.chat_delete_message_you);
    }
}
