/*
 * Gives typed access to four views of the child_contact layout: an invite button, a user image,
 * the thumbnail container and a name text. The static methods create or locate the binding. The
 * non-deprecated ones pass DataBindingUtil's default component to deprecated overloads, which call
 * inflateInternal or bind with R.layout.child_contact.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ChildContactBinding extends ViewDataBinding {
  /**
   * Public and final, so callers read the views directly and the binding never swaps them.
   */
  public final Button btnInvite;

  public final CornerRoundImageView imgUser;

  public final RelativeLayout layoutThumb;

  public final TextView textUserName;

  protected ChildContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvite, CornerRoundImageView imgUser, RelativeLayout layoutThumb,
      TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.imgUser = imgUser;
    this.layoutThumb = layoutThumb;
    this.textUserName = textUserName;
  }

  public static ChildContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is typed by the generic argument; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<ChildContactBinding>inflateInternal(inflater, R.layout.child_contact, root, attachToRoot, component);
  }

  public static ChildContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildContactBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent, the caller must add the returned root view to a container.
    return ViewDataBinding.<ChildContactBinding>inflateInternal(inflater, R.layout.child_contact, null, false, component);
  }

  public static ChildContactBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildContactBinding bind(View view, Object component) {
    // The view must be the root of an inflated child_contact layout.
    return (ChildContactBinding)bind(component, view, R.layout.child_contact);
  }
}
