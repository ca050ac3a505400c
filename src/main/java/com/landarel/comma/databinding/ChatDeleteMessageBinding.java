/*
 * Holds typed references to the views of the chat_delete_message layout and offers static
 * factories that build this binding either by inflating that layout or by attaching to a view that
 * is already inflated. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, so each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Fields are
 * assigned once in the constructor, which a subclass calls with views it has already located.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

@SuppressWarnings("all")
public abstract class ChatDeleteMessageBinding extends ViewDataBinding {

    /**
     * Each view field is final and set only by the constructor, so a binding keeps pointing at the
     * same view objects for its whole life.
     */
    public final LinearLayout layoutInput;
    public final LinearLayout layoutMeRoot;
    public final RelativeLayout layoutText;
    public final TextView textDate;
    public final TextView textInput;
    public final TextView textRemainCount;
    public final TextView textTime;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the concrete
     * subclass passes 0.
     */
    protected ChatDeleteMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutInput, LinearLayout layoutMeRoot, RelativeLayout layoutText,
        TextView textDate, TextView textInput, TextView textRemainCount, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInput = layoutInput;
        this.layoutMeRoot = layoutMeRoot;
        this.layoutText = layoutText;
        this.textDate = textDate;
        this.textInput = textInput;
        this.textRemainCount = textRemainCount;
        this.textTime = textTime;
    }

    @NonNull
    public static ChatDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this behaves like the four-argument form called with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.chat_delete_message and returns the binding for it;
        // with attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<ChatDeleteMessageBinding>inflateInternal(
            inflater,
            R.layout.chat_delete_message,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ChatDeleteMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false means the returned root view has no parent and no layout
        // parameters from a container.
        return ViewDataBinding.<ChatDeleteMessageBinding>inflateInternal(
            inflater,
            R.layout.chat_delete_message,
            null,
            false,
            component);
    }

    public static ChatDeleteMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatDeleteMessageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view was inflated from chat_delete_message; the base bind
        // looks up the binding by this layout id.
        return (ChatDeleteMessageBinding) bind(component, view, R.layout.chat_delete_message);
    }
}
