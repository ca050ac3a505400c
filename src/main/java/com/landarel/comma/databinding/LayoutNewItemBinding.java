/*
 * Holds typed references to the views of the layout_new_item layout. The views are a user image
 * and a nation-flag image (both CornerRoundImageView), name and registration-date texts, a content
 * text and image, like and comment texts and images, a thumb container and the root layout. The
 * inflate overloads build the views and bind wraps existing ones. Each plain overload supplies
 * DataBindingUtil's default component to its deprecated twin, which calls ViewDataBinding. All
 * twelve fields are final, set once by the constructor.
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

import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class LayoutNewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final CornerRoundImageView imgNationFlag;

  @NonNull
  public final CornerRoundImageView imgUser;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutThumb;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textUserName;

  /**
   * Parameters are alphabetical by field name. layoutRoot is the layout's root view itself, not a
   * child, as the subclass passes it from slot 0.
   */
  protected LayoutNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgComment, ImageView imgContent, ImageView imgLike,
      CornerRoundImageView imgNationFlag, CornerRoundImageView imgUser, LinearLayout layoutRoot,
      RelativeLayout layoutThumb, TextView textComment, TextView textContent, TextView textLike,
      TextView textRegDate, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgComment = imgComment;
    this.imgContent = imgContent;
    this.imgLike = imgLike;
    this.imgNationFlag = imgNationFlag;
    this.imgUser = imgUser;
    this.layoutRoot = layoutRoot;
    this.layoutThumb = layoutThumb;
    this.textComment = textComment;
    this.textContent = textContent;
    this.textLike = textLike;
    this.textRegDate = textRegDate;
    this.textUserName = textUserName;
  }

  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, which suits list rows that a
    // container attaches later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_new_item and casts the binding to this type. When attachToRoot is true, the
    // views are added to root at once.
    return (LayoutNewItemBinding)ViewDataBinding.<LayoutNewItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_new_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root has no parent layout parameters and is
    // left detached.
    return (LayoutNewItemBinding)ViewDataBinding.<LayoutNewItemBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_new_item, null, false, bindingComponent);
  }

  public static LayoutNewItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id together with the view, and casts the result to this type.
    return (LayoutNewItemBinding)bind(bindingComponent, view, com.landarel.comma.R.layout.layout_new_item);
  }
}
