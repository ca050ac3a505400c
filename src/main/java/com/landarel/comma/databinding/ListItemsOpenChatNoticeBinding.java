/*
 * Gives typed access to the seven views of list_items_open_chat_notice and creates the binding
 * either by inflation or from an existing view. Among the seven views are the layoutAdmin
 * LinearLayout and the btnEdit, btnDelete and btnIsOpen views. Every factory ends in
 * ViewDataBinding with the same layout resource. Overloads that take no component supply
 * DataBindingUtil's default. The constructor stores the views once, after the base class sets up
 * the root.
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

public abstract class ListItemsOpenChatNoticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView btnIsOpen;

  @NonNull
  public final LinearLayout layoutAdmin;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCount;

  /**
   * Five of the parameters are TextView, so passing them in the wrong order still compiles.
   * Position alone decides which field gets which view, and the order is alphabetical by field
   * name.
   */
  protected ListItemsOpenChatNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, TextView btnEdit, ImageView btnIsOpen,
      LinearLayout layoutAdmin, TextView textRegDate, TextView textTitle, TextView textViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnIsOpen = btnIsOpen;
    this.layoutAdmin = layoutAdmin;
    this.textRegDate = textRegDate;
    this.textTitle = textTitle;
    this.textViewCount = textViewCount;
  }

  @NonNull
  public static ListItemsOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemsOpenChatNoticeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_chat_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemsOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemsOpenChatNoticeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_chat_notice, null, false, component);
  }

  public static ListItemsOpenChatNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemsOpenChatNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base class to return the binding type registered for this layout id.
    return (ListItemsOpenChatNoticeBinding)bind(component, view, com.landarel.comma.R.layout.list_items_open_chat_notice);
  }
}
