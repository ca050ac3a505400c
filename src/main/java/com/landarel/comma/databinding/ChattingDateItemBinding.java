/*
 * Exposes the single date TextView of the chatting_date_item layout and offers static factories
 * that inflate that layout or bind an existing view. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin, which does the work.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ChattingDateItemBinding extends ViewDataBinding {
  public final TextView textDate;

  protected ChattingDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
  }

  public static ChattingDateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChattingDateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, adds it there only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ChattingDateItemBinding>inflateInternal(inflater, R.layout.chatting_date_item, root, attachToRoot, component);
  }

  public static ChattingDateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChattingDateItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the new root's layout params are not taken from any container.
    return ViewDataBinding.<ChattingDateItemBinding>inflateInternal(inflater, R.layout.chatting_date_item, null, false, component);
  }

  public static ChattingDateItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChattingDateItemBinding bind(View view, Object component) {
    // Builds the binding for an already inflated view, treating it as the root of
    // chatting_date_item.
    return (ChattingDateItemBinding)bind(component, view, R.layout.chatting_date_item);
  }
}
