/*
 * Gives typed access to the nine id'd views of the activity_open_chat_notice layout: a header row,
 * a RecyclerView and an empty-data block. An instance is created either by inflating the layout
 * through an inflate overload or by binding an existing root view with bind. Both go through
 * ViewDataBinding, which creates the concrete subclass. That subclass fills the final fields once
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class ActivityOpenChatNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutEmptyData;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmptyData;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * Views must be passed in this alphabetical field order; a mismatch puts a view into the wrong
   * field or fails on its type. _localFieldCount sizes the superclass's observer table.
   */
  protected ActivityOpenChatNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAdd, TextView btnNext, ImageView imgBack,
      RelativeLayout layoutEmptyData, RelativeLayout layoutTop, RecyclerView recyclerView,
      TextView textEmptyData, TextView textTitle, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.layoutEmptyData = layoutEmptyData;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textEmptyData = textEmptyData;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  /**
   * Uses the default component. root supplies layout parameters, and attachToRoot decides whether
   * the new view is also added to it.
   */
  @NonNull
  public static ActivityOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_open_chat_notice. component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatNoticeBinding>inflateInternal(inflater, R.layout.activity_open_chat_notice, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view starts detached.
   */
  @NonNull
  public static ActivityOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatNoticeBinding>inflateInternal(inflater, R.layout.activity_open_chat_notice, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_open_chat_notice layout.
   */
  public static ActivityOpenChatNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenChatNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type, so the cast holds.
    return (ActivityOpenChatNoticeBinding)bind(component, view, R.layout.activity_open_chat_notice);
  }
}
