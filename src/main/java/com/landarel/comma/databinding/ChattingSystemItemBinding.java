/*
 * Exposes a date TextView and a system-message TextView of the chatting_system_item layout, with
 * static inflate and bind factories for it. Overloads without a component use DataBindingUtil's
 * default component and hand off to deprecated versions that take one explicitly.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ChattingSystemItemBinding extends ViewDataBinding {
  public final TextView textDate;

  public final TextView textSystemMessage;

  /**
   * The two views arrive already located by the subclass; this constructor only stores them.
   */
  protected ChattingSystemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDate, TextView textSystemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
    this.textSystemMessage = textSystemMessage;
  }

  public static ChattingSystemItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChattingSystemItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is left
    // unattached.
    return ViewDataBinding.<ChattingSystemItemBinding>inflateInternal(inflater, R.layout.chatting_system_item, root, attachToRoot, component);
  }

  public static ChattingSystemItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChattingSystemItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the view is detached and its root layout params have no
    // container to apply to.
    return ViewDataBinding.<ChattingSystemItemBinding>inflateInternal(inflater, R.layout.chatting_system_item, null, false, component);
  }

  public static ChattingSystemItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChattingSystemItemBinding bind(View view, Object component) {
    // Binds to a view that already holds this layout instead of inflating a new one.
    return (ChattingSystemItemBinding)bind(component, view, R.layout.chatting_system_item);
  }
}
