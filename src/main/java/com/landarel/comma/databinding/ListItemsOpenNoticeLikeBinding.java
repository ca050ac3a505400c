/*
 * Holds the three views of list_items_open_notice_like as public final fields and offers inflate
 * and bind factories: a CornerRoundImageView and two TextViews. Every factory routes through
 * ViewDataBinding with the same layout resource. When no component is given, it substitutes
 * DataBindingUtil's default.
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

public abstract class ListItemsOpenNoticeLikeBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundImageView ivUserImage;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textUserStatus;

  /**
   * The two TextView parameters could be swapped without a compile error, so textUserName must
   * come before textUserStatus.
   */
  protected ListItemsOpenNoticeLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundImageView ivUserImage, TextView textUserName,
      TextView textUserStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImage = ivUserImage;
    this.textUserName = textUserName;
    this.textUserStatus = textUserStatus;
  }

  @NonNull
  public static ListItemsOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fixes the component to the default and otherwise behaves like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemsOpenNoticeLikeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_notice_like, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemsOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemsOpenNoticeLikeBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_open_notice_like, null, false, component);
  }

  public static ListItemsOpenNoticeLikeBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemsOpenNoticeLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemsOpenNoticeLikeBinding)bind(component, view, com.landarel.comma.R.layout.list_items_open_notice_like);
  }
}
