/*
 * Holds typed references to the views of the layout_group_view layout: a title row with a text and
 * two arrow images, and a list container that wraps a RecyclerView. A caller gets an instance
 * either from an inflate overload, which builds the views, or from bind, which wraps views that
 * already exist. Each non-deprecated overload passes DataBindingUtil's default component to its
 * deprecated twin, and that twin does the work through ViewDataBinding. The constructor fills the
 * view fields once and they never change afterward.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutGroupViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowClose;

  @NonNull
  public final ImageView imgArrowOpen;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass must pass the views in this parameter order, which is alphabetical by field name
   * and not the order of the views in the layout. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected LayoutGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrowClose, ImageView imgArrowOpen, LinearLayout layoutList,
      LinearLayout layoutTitle, RecyclerView recyclerView, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowClose = imgArrowClose;
    this.imgArrowOpen = imgArrowOpen;
    this.layoutList = layoutList;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @NonNull
  public static LayoutGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutGroupViewBinding)ViewDataBinding.<LayoutGroupViewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_group_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated views get no parent layout parameters and
    // stay detached.
    return (LayoutGroupViewBinding)ViewDataBinding.<LayoutGroupViewBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_group_view, null, false, bindingComponent);
  }

  public static LayoutGroupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that already exists instead of inflating a new one, and casts the result to
    // this type.
    return (LayoutGroupViewBinding)bind(bindingComponent, view, com.landarel.comma.R.layout.layout_group_view);
  }
}
