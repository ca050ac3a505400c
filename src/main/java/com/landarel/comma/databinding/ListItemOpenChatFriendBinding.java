/*
 * Exposes four views of list_item_open_chat_friend: grade and live ImageViews, a CircleImageView
 * for the user image and the user name TextView. Static factories inflate that layout or bind to a
 * view already inflated from it. The plain factories pass DataBindingUtil's default component to
 * deprecated overloads that call ViewDataBinding with the layout id.
 * ListItemOpenChatFriendBindingImpl creates the instance and supplies the views in constructor
 * order.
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

import com.landarel.comma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemOpenChatFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivLive;

  /**
   * Typed as the CircleImageView library class, so the view at iv_user_image must be one for
   * construction to succeed.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView textUserName;

  /**
   * Parameter order is by name and differs from mapping order: grade is slot 3, live 2, user image
   * 1, user name 4.
   */
  protected ListItemOpenChatFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGrade, ImageView ivLive, CircleImageView ivUserImage,
      TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGrade = ivGrade;
    this.ivLive = ivLive;
    this.ivUserImage = ivUserImage;
    this.textUserName = textUserName;
  }

  @NonNull
  public static ListItemOpenChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemOpenChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ListItemOpenChatFriendBinding>inflateInternal(inflater, R.layout.list_item_open_chat_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOpenChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemOpenChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ListItemOpenChatFriendBinding>inflateInternal(inflater, R.layout.list_item_open_chat_friend, null, false, component);
  }

  @NonNull
  public static ListItemOpenChatFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ListItemOpenChatFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemOpenChatFriendBinding)bind(component, view, R.layout.list_item_open_chat_friend);
  }
}
