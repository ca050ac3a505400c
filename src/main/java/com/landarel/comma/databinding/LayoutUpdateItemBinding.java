/*
 * Exposes the title and context TextViews and the update Button of layout_update_item, plus static
 * factories that inflate that layout or bind to an existing view of it. Non-deprecated overloads
 * add DataBindingUtil's default component and defer to deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. LayoutUpdateItemBindingImpl creates
 * the instance and supplies the three views in constructor order: context, title, button.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class LayoutUpdateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contextTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button updateButton;

  /**
   * Parameters are in name order, which differs from the slot order used when mapping: context is
   * slot 3, title slot 1, button slot 2.
   */
  protected LayoutUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contextTextView, TextView titleTextView, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextTextView = contextTextView;
    this.titleTextView = titleTextView;
    this.updateButton = updateButton;
  }

  @NonNull
  public static LayoutUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the view is added to root
    // or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateItemBinding>inflateInternal(inflater, R.layout.layout_update_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutUpdateItemBinding>inflateInternal(inflater, R.layout.layout_update_item, null, false, component);
  }

  @NonNull
  public static LayoutUpdateItemBinding bind(@NonNull View view) {
    // Shortcut for binding an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutUpdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpdateItemBinding)bind(component, view, R.layout.layout_update_item);
  }
}
