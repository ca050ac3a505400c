/*
 * Presents the six views of list_items_open_notice_reply as public final fields, together with
 * inflate and bind factories: a CornerRoundImageView and five TextViews. Each factory reaches
 * ViewDataBinding with the list_items_open_notice_reply resource. It uses DataBindingUtil's
 * default component unless one is passed. The subclass constructor fills the fields once, from the
 * views it maps.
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

import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ListItemsOpenNoticeReplyBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundImageView ivUserImage;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textReply;

  @NonNull
  public final TextView textTrans;

  @NonNull
  public final TextView textUserName;

  /**
   * Five TextView parameters follow in alphabetical field order. Position alone decides which
   * field receives which view.
   */
  protected ListItemsOpenNoticeReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundImageView ivUserImage, TextView textDelete,
      TextView textRegDate, TextView textReply, TextView textTrans, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImage = ivUserImage;
    this.textDelete = textDelete;
    this.textRegDate = textRegDate;
    this.textReply = textReply;
    this.textTrans = textTrans;
    this.textUserName = textUserName;
  }

  @NonNull
  public static ListItemsOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step. If root is null, attachToRoot has nothing to
    // attach to.
    return ViewDataBinding.<ListItemsOpenNoticeReplyBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_notice_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemsOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<ListItemsOpenNoticeReplyBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_notice_reply, null, false, component);
  }

  public static ListItemsOpenNoticeReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemsOpenNoticeReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast from the base type.
    return (ListItemsOpenNoticeReplyBinding)bind(component, view, com.landarel.comma.R.layout.list_items_open_notice_reply);
  }
}
