/*
 * Exposes the fifteen id'd views of the activity_open_chat_user_setting layout as typed final
 * fields. Eight of them are TextViews (seven named btn), and one, ivUserImage, is the project's
 * own CornerRoundImageView. Callers get an instance either by inflating the layout with an inflate
 * overload or by passing an inflated root to bind. Both go through ViewDataBinding, which creates
 * the concrete subclass. That subclass hands every view to the protected constructor, which is the
 * only place the fields are set.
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

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityOpenChatUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1To1Chat;

  @NonNull
  public final TextView btnAddBlock;

  @NonNull
  public final TextView btnAddFriend;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDeclare;

  @NonNull
  public final TextView btnDepurgee;

  @NonNull
  public final TextView btnUserAuth;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivBlockUser;

  /**
   * The only field whose type comes from this project rather than the Android framework.
   */
  @NonNull
  public final CornerRoundImageView ivUserImage;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUserAuth;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final View viewTopline;

  /**
   * Parameters are in alphabetical field order. For example, btn1To1Chat comes before btnAddBlock
   * because the digit 1 sorts ahead of A, so a subclass must follow this exact order.
   * _localFieldCount sizes the superclass's table of watched observables.
   */
  protected ActivityOpenChatUserSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn1To1Chat, TextView btnAddBlock, TextView btnAddFriend,
      ImageView btnClose, TextView btnDeclare, TextView btnDepurgee, TextView btnUserAuth,
      ImageView imgBack, ImageView ivBlockUser, CornerRoundImageView ivUserImage,
      RelativeLayout layoutTop, TextView textTitle, TextView textUserAuth, TextView textUserName,
      View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1To1Chat = btn1To1Chat;
    this.btnAddBlock = btnAddBlock;
    this.btnAddFriend = btnAddFriend;
    this.btnClose = btnClose;
    this.btnDeclare = btnDeclare;
    this.btnDepurgee = btnDepurgee;
    this.btnUserAuth = btnUserAuth;
    this.imgBack = imgBack;
    this.ivBlockUser = ivBlockUser;
    this.ivUserImage = ivUserImage;
    this.layoutTop = layoutTop;
    this.textTitle = textTitle;
    this.textUserAuth = textUserAuth;
    this.textUserName = textUserName;
    this.viewTopline = viewTopline;
  }

  /**
   * Delegates with the default component. root lends layout parameters, and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static ActivityOpenChatUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_open_chat_user_setting and returns its binding. component may be
   * null.
   */
  @Deprecated
  @NonNull
  public static ActivityOpenChatUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatUserSettingBinding>inflateInternal(inflater, R.layout.activity_open_chat_user_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view has no parent layout parameters until it is attached.
   */
  @NonNull
  public static ActivityOpenChatUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenChatUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatUserSettingBinding>inflateInternal(inflater, R.layout.activity_open_chat_user_setting, null, false, component);
  }

  /**
   * view must already be the root of an inflated activity_open_chat_user_setting layout.
   */
  public static ActivityOpenChatUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenChatUserSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is made, so the downcast holds.
    return (ActivityOpenChatUserSettingBinding)bind(component, view, R.layout.activity_open_chat_user_setting);
  }
}
