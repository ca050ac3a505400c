/*
 * Exposes typed references to the eight views of the chat_file_me_item layout, among them the file
 * icon, file name and file info labels, along with static factories for the binding. The inflate
 * overloads inflate R.layout.chat_file_me_item through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view already inflated from that layout. Component-free overloads
 * substitute DataBindingUtil.getDefaultComponent() and forward to the component-taking ones. The
 * constructor stores views that a subclass has already located.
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

@SuppressWarnings("all")
public abstract class ChatFileMeItemBinding extends ViewDataBinding {

    /**
     * Final fields set once by the constructor; they never change afterwards.
     */
    public final ImageView imgFile;
    public final RelativeLayout layoutFile;
    /**
     * In the concrete subclass this receives the root view itself, not a child.
     */
    public final RelativeLayout layoutRoot;
    public final TextView textDate;
    public final TextView textFileInfo;
    public final TextView textFileName;
    public final TextView textRemainCount;
    public final TextView textTime;

    /**
     * Views arrive in alphabetical field order; a subclass must match this order exactly.
     */
    protected ChatFileMeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgFile, RelativeLayout layoutFile, RelativeLayout layoutRoot, TextView textDate,
        TextView textFileInfo, TextView textFileName, TextView textRemainCount, TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFile = imgFile;
        this.layoutFile = layoutFile;
        this.layoutRoot = layoutRoot;
        this.textDate = textDate;
        this.textFileInfo = textFileInfo;
        this.textFileName = textFileName;
        this.textRemainCount = textRemainCount;
        this.textTime = textTime;
    }

    @NonNull
    public static ChatFileMeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFileMeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates chat_file_me_item; with attachToRoot false the parent contributes only layout
        // parameters and the view is not added to it.
        return ViewDataBinding.<ChatFileMeItemBinding>inflateInternal(
            inflater,
            R.layout.chat_file_me_item,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ChatFileMeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatFileMeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the returned root has no container layout parameters.
        return ViewDataBinding.<ChatFileMeItemBinding>inflateInternal(
            inflater,
            R.layout.chat_file_me_item,
            null,
            false,
            component);
    }

    public static ChatFileMeItemBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatFileMeItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast succeeds only for a view from chat_file_me_item, because the base bind resolves
        // the binding by this layout id.
        return (ChatFileMeItemBinding) bind(component, view, R.layout.chat_file_me_item);
    }
}
