/*
 * Exposes the ten id'd views of the activity_open_chat_link layout as typed final fields, so
 * callers can reach them without findViewById. A caller gets an instance in one of two ways: by
 * inflating the layout through an inflate overload, or by wrapping an already inflated root with
 * bind. Both routes go through ViewDataBinding, which creates the concrete subclass and hands each
 * view to the protected constructor. The fields are set only there and never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class ActivityOpenChatLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnLinkDelete;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView textSyncDataInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * Arguments come in alphabetical field order, not layout order, so a subclass must pass its
   * views in exactly this sequence. _localFieldCount sizes the superclass's table of watched
   * observable fields.
   */
  protected ActivityOpenChatLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, TextView btnLinkDelete, ImageView imgBack, LinearLayout layoutEmpty,
      RelativeLayout layoutTop, RecyclerView recyclerView, RelativeLayout rlProgress,
      TextView textSyncDataInfo, TextView textTitle, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnLinkDelete = btnLinkDelete;
    this.imgBack = imgBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.rlProgress = rlProgress;
    this.textSyncDataInfo = textSyncDataInfo;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  /**
   * Uses the default component. root only supplies layout parameters unless attachToRoot is true,
   * in which case the new view is also added to root.
   */
  @NonNull
  public static ActivityOpenChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_open_chat_link and returns its binding. component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityOpenChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatLinkBinding>inflateInternal(inflater, R.layout.activity_open_chat_link, root, attachToRoot, component);
  }

  /**
   * With no parent, the result is detached and carries no parent layout parameters.
   */
  @NonNull
  public static ActivityOpenChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatLinkBinding>inflateInternal(inflater, R.layout.activity_open_chat_link, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_open_chat_link layout, or the binding cannot be
   * made for it.
   */
  public static ActivityOpenChatLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenChatLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in selects this binding type.
    return (ActivityOpenChatLinkBinding)bind(component, view, R.layout.activity_open_chat_link);
  }
}
