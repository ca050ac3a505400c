/*
 * Exposes the four views of the child_header layout: a title container, its title text, and two
 * arrow images named for the closed and open states. The static inflate and bind factories build
 * this binding. Overloads that lack a component forward DataBindingUtil's default component to the
 * deprecated overloads.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ChildHeaderBinding extends ViewDataBinding {
  public final ImageView imgArrowClose;

  public final ImageView imgArrowOpen;

  public final LinearLayout layoutTitle;

  public final TextView textTitle;

  /**
   * Only stores the views; the subclass finds them and decides their order.
   */
  protected ChildHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrowClose, ImageView imgArrowOpen, LinearLayout layoutTitle,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowClose = imgArrowClose;
    this.imgArrowOpen = imgArrowOpen;
    this.layoutTitle = layoutTitle;
    this.textTitle = textTitle;
  }

  public static ChildHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding whose views come from a fresh inflation of child_header.
    return ViewDataBinding.<ChildHeaderBinding>inflateInternal(inflater, R.layout.child_header, root, attachToRoot, component);
  }

  public static ChildHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes null as the parent and false for attaching, so the new view stays detached.
    return ViewDataBinding.<ChildHeaderBinding>inflateInternal(inflater, R.layout.child_header, null, false, component);
  }

  public static ChildHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildHeaderBinding bind(View view, Object component) {
    // Reuses an existing view instead of inflating one.
    return (ChildHeaderBinding)bind(component, view, R.layout.child_header);
  }
}
