/*
 * Exposes the one RecyclerView of horizontal_recycler_item as a final field, plus static factories
 * that create the binding or attach it to an existing view. A subclass finds the RecyclerView and
 * passes it through the protected constructor. The inflate overloads go to
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads go to
 * ViewDataBinding.bind. The shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class HorizontalRecyclerItemBinding extends ViewDataBinding {
  /**
   * The field is set once in the constructor. The RecyclerView shows no items until the caller
   * sets an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  protected HorizontalRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewHorizontal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewHorizontal = recyclerViewHorizontal;
  }

  @NonNull
  public static HorizontalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HorizontalRecyclerItemBinding>inflateInternal(inflater, R.layout.horizontal_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent, so it starts detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<HorizontalRecyclerItemBinding>inflateInternal(inflater, R.layout.horizontal_recycler_item, null, false, component);
  }

  public static HorizontalRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id so the existing view is bound as horizontal_recycler_item, and casts
    // the result to this abstract type.
    return (HorizontalRecyclerItemBinding)bind(component, view, R.layout.horizontal_recycler_item);
  }
}
