/*
 * Exposes the background image, name and trans views of list_item_new_chat, where the image is a
 * CornerRoundImageView, along with static factories to inflate that layout or bind to an existing
 * view of it. Non-deprecated factories pass DataBindingUtil's default component to the deprecated
 * ones, which reach ViewDataBinding with the list_item_new_chat layout id.
 * ListItemNewChatBindingImpl builds the instance and fills the three fields.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ListItemNewChatBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundImageView ivBackgroundImage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTrans;

  /**
   * Fields are assigned in parameter order: image, name, trans.
   */
  protected ListItemNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerRoundImageView ivBackgroundImage, TextView textName, TextView textTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackgroundImage = ivBackgroundImage;
    this.textName = textName;
    this.textTrans = textTrans;
  }

  @NonNull
  public static ListItemNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNewChatBinding>inflateInternal(inflater, R.layout.list_item_new_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached.
    return ViewDataBinding.<ListItemNewChatBinding>inflateInternal(inflater, R.layout.list_item_new_chat, null, false, component);
  }

  @NonNull
  public static ListItemNewChatBinding bind(@NonNull View view) {
    // Shortcut for binding an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ListItemNewChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNewChatBinding)bind(component, view, R.layout.list_item_new_chat);
  }
}
