/*
 * Holds typed references to the six child views of the list_items_category_rank layout and offers
 * the ways to obtain them. Each inflate overload resolves a binding component and hands the layout
 * resource to ViewDataBinding.inflateInternal. Overloads that take no component use
 * DataBindingUtil's default. The bind overloads do the same for a view that is already inflated. A
 * concrete subclass fills the final fields once in its constructor, so callers reach the views
 * through these fields instead of looking them up by id.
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

public abstract class ListItemsCategoryRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final CornerRoundImageView ivThumbImage;

  @NonNull
  public final TextView textCommunityName;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textPoint;

  @NonNull
  public final TextView textRank;

  /**
   * The local field count tells the base class how many observable objects this binding tracks.
   * The view arguments arrive already cast and are stored as given, after the base class has
   * recorded the component and root.
   */
  protected ListItemsCategoryRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRank, CornerRoundImageView ivThumbImage, TextView textCommunityName,
      TextView textLevel, TextView textPoint, TextView textRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRank = ivRank;
    this.ivThumbImage = ivThumbImage;
    this.textCommunityName = textCommunityName;
    this.textLevel = textLevel;
    this.textPoint = textPoint;
    this.textRank = textRank;
  }

  @NonNull
  public static ListItemsCategoryRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsCategoryRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<ListItemsCategoryRankBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_category_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemsCategoryRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemsCategoryRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemsCategoryRankBinding>inflateInternal(inflater, com.landarel.comma.R.layout.list_items_category_rank, null, false, component);
  }

  public static ListItemsCategoryRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemsCategoryRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns a ViewDataBinding for this view and layout id, which is cast to this
    // type.
    return (ListItemsCategoryRankBinding)bind(component, view, com.landarel.comma.R.layout.list_items_category_rank);
  }
}
