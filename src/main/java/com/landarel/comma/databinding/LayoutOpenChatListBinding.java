/*
 * Holds typed references to the views of the layout_open_chat_list layout: a rounded background
 * image, name, info, introduction and trans texts, and the root RelativeLayout. inflate builds a
 * fresh view tree, and bind wraps one that already exists. The plain overloads pass
 * DataBindingUtil's default component to the deprecated overloads, and those call ViewDataBinding.
 * The six fields are final and set once by the constructor.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class LayoutOpenChatListBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundImageView ivBackgroundImage;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textIntroduce;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTrans;

  /**
   * Views arrive in alphabetical order of field name. layoutRoot receives the layout's root view,
   * slot 0 in the subclass.
   */
  protected LayoutOpenChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerRoundImageView ivBackgroundImage, RelativeLayout layoutRoot, TextView textInfo,
      TextView textIntroduce, TextView textName, TextView textTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackgroundImage = ivBackgroundImage;
    this.layoutRoot = layoutRoot;
    this.textInfo = textInfo;
    this.textIntroduce = textIntroduce;
    this.textName = textName;
    this.textTrans = textTrans;
  }

  @NonNull
  public static LayoutOpenChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters; the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_open_chat_list and casts the binding to this type; attachToRoot true adds
    // the views to root right away.
    return (LayoutOpenChatListBinding)ViewDataBinding.<LayoutOpenChatListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_open_chat_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutOpenChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpenChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the root view gets no parent layout parameters until it is
    // added somewhere.
    return (LayoutOpenChatListBinding)ViewDataBinding.<LayoutOpenChatListBinding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_open_chat_list, null, false, bindingComponent);
  }

  public static LayoutOpenChatListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpenChatListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id with the view, and casts the result to this type.
    return (LayoutOpenChatListBinding)bind(bindingComponent, view, com.landarel.comma.R.layout.layout_open_chat_list);
  }
}
