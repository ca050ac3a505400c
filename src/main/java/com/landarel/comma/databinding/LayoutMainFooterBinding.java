/*
 * Holds typed references to the views of the layout_main_footer layout: five tabs, each made of a
 * RelativeLayout button, an ImageView and a TextView, plus a TextView for an unread count. The
 * inflate overloads build the layout, and bind wraps an existing view. Each non-deprecated
 * overload supplies DataBindingUtil's default component and delegates to its deprecated twin,
 * which calls ViewDataBinding. The sixteen view fields are set once by the constructor and never
 * reassigned.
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

public abstract class LayoutMainFooterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnTab1;

  @NonNull
  public final RelativeLayout btnTab2;

  @NonNull
  public final RelativeLayout btnTab3;

  @NonNull
  public final RelativeLayout btnTab4;

  @NonNull
  public final RelativeLayout btnTab5;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab5;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final TextView tvUnReadCount;

  /**
   * Arguments come grouped by kind: the five buttons, then the five images, then the five tab
   * texts, and last the unread count. A subclass that swaps two arguments of the same type
   * compiles without error but binds the wrong views.
   */
  protected LayoutMainFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnTab1, RelativeLayout btnTab2, RelativeLayout btnTab3,
      RelativeLayout btnTab4, RelativeLayout btnTab5, ImageView ivTab1, ImageView ivTab2,
      ImageView ivTab3, ImageView ivTab4, ImageView ivTab5, TextView tvTab1, TextView tvTab2,
      TextView tvTab3, TextView tvTab4, TextView tvTab5, TextView tvUnReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTab1 = btnTab1;
    this.btnTab2 = btnTab2;
    this.btnTab3 = btnTab3;
    this.btnTab4 = btnTab4;
    this.btnTab5 = btnTab5;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.ivTab5 = ivTab5;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvUnReadCount = tvUnReadCount;
  }

  @NonNull
  public static LayoutMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; the caller adds the returned
    // view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_main_footer and returns its binding cast to this type. With attachToRoot
    // true, the inflated views are added to root immediately.
    return (LayoutMainFooterBinding)ViewDataBinding.<LayoutMainFooterBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_main_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the root view has no parent layout parameters until
    // the caller adds it somewhere.
    return (LayoutMainFooterBinding)ViewDataBinding.<LayoutMainFooterBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_main_footer, null, false, bindingComponent);
  }

  public static LayoutMainFooterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id together with the view, and casts the result to this type.
    return (LayoutMainFooterBinding)bind(bindingComponent, view, com.landarel.comma.R.layout.layout_main_footer);
  }
}
