/*
 * Exposes the five child views of the list_items_open_chat_member layout as public final fields
 * and provides static factories: a CornerRoundImageView, two ImageViews and two TextViews. Inflate
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent and pass the
 * layout resource to inflateInternal. The bind overloads wrap an existing view the same way. The
 * fields are set once in the constructor and cannot change afterwards.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ListItemsOpenChatMemberBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundImageView imgUserImage;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final TextView textUserAuth;

  @NonNull
  public final TextView textUserName;

  /**
   * Each view must be supplied already found and cast. The constructor only stores them, after the
   * base class has recorded the root and component.
   */
  protected ListItemsOpenChatMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundImageView imgUserImage, ImageView ivBlock, ImageView ivGrade,
      TextView textUserAuth, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserImage = imgUserImage;
    this.ivBlock = ivBlock;
    this.ivGrade = ivGrade;
    this.textUserAuth = textUserAuth;
    this.textUserName = textUserName;
  }

  @NonNull
  public static ListItemsOpenChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root at once. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ListItemsOpenChatMemberBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_chat_member, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemsOpenChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemsOpenChatMemberBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_chat_member, null, false, component);
  }

  public static ListItemsOpenChatMemberBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemsOpenChatMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemsOpenChatMemberBinding)bind(component, view, com.landarel.comma.R.layout.list_items_open_chat_member);
  }
}
