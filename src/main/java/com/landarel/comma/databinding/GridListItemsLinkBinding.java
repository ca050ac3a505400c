/*
 * Holds typed references to the views of grid_list_items_link, and static factories that either
 * inflate that layout or attach to a view that is already inflated. A subclass finds the views and
 * passes them to the protected constructor, which stores each one in a final public field, so
 * callers reach the two image views, the progress bar and the four text views without any lookup.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every
 * bind overload ends in ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class GridListItemsLinkBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set only in the constructor, so it points to the same view for
   * the life of the binding.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final CornerRoundImageView ivImage;

  @NonNull
  public final RelativeLayout layoutWebImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUrl;

  protected GridListItemsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, CornerRoundImageView ivImage, RelativeLayout layoutWebImage,
      ProgressBar progress, TextView textDate, TextView textDesc, TextView textTitle,
      TextView textUrl) {
    // The super call must come first; each field is then assigned in the same order as the
    // parameters, which is alphabetical by field name.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.layoutWebImage = layoutWebImage;
    this.progress = progress;
    this.textDate = textDate;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.textUrl = textUrl;
  }

  @NonNull
  public static GridListItemsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the view is not added to
    // it. If it is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridListItemsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridListItemsLinkBinding>inflateInternal(inflater, R.layout.grid_list_items_link, root, attachToRoot, component);
  }

  @NonNull
  public static GridListItemsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridListItemsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with a null parent, so it starts detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<GridListItemsLinkBinding>inflateInternal(inflater, R.layout.grid_list_items_link, null, false, component);
  }

  public static GridListItemsLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridListItemsLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the view is bound as grid_list_items_link, and casts the result
    // to this abstract type.
    return (GridListItemsLinkBinding)bind(component, view, R.layout.grid_list_items_link);
  }
}
