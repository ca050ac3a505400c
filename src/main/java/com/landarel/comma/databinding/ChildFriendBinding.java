/*
 * Holds the five views of the child_friend layout: two round images for the user and a nation
 * flag, the thumbnail container, and name and message texts. Static factories inflate the layout
 * or bind an existing view. The component-free overloads delegate to deprecated ones through
 * DataBindingUtil's default component.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ChildFriendBinding extends ViewDataBinding {
  public final CornerRoundImageView imgNationFlag;

  public final CornerRoundImageView imgUser;

  public final RelativeLayout layoutThumb;

  public final TextView textUserMsg;

  public final TextView textUserName;

  /**
   * Parameters follow the field names alphabetically, so callers must match that order rather than
   * the order of views in the layout.
   */
  protected ChildFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerRoundImageView imgNationFlag, CornerRoundImageView imgUser, RelativeLayout layoutThumb,
      TextView textUserMsg, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNationFlag = imgNationFlag;
    this.imgUser = imgUser;
    this.layoutThumb = layoutThumb;
    this.textUserMsg = textUserMsg;
    this.textUserName = textUserName;
  }

  public static ChildFriendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildFriendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout is added to root only if attachToRoot is true.
    return ViewDataBinding.<ChildFriendBinding>inflateInternal(inflater, R.layout.child_friend, root, attachToRoot, component);
  }

  public static ChildFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildFriendBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ChildFriendBinding>inflateInternal(inflater, R.layout.child_friend, null, false, component);
  }

  public static ChildFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildFriendBinding bind(View view, Object component) {
    // Binds the already inflated child_friend view without inflating it again.
    return (ChildFriendBinding)bind(component, view, R.layout.child_friend);
  }
}
