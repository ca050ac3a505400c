/*
 * Declares the typed view handles for the open-chatting detail screen and the static entry points
 * that produce them. The inflate overloads fill in the default component, and every one of them
 * reaches inflateInternal with layout activity_open_chatting_detail; bind wraps a view already
 * inflated from that layout. The constructor only stores what it is given, and
 * ActivityOpenChattingDetailBindingImpl finds those views. Two of the fields hold nested bindings
 * for included layouts rather than plain views.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.landarel.comma.R;
import com.landarel.comma.view.CustomRelativeLayout;

/**
 * Abstract, so callers depend on these fields while the subclass owns the view lookup and the
 * dirty-flag handling.
 */
public abstract class ActivityOpenChattingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnRetry;

  /**
   * Binding of the included chat layout, not a View; the views inside the include are reached
   * through this object.
   */
  @NonNull
  public final InnerOpenChattingDetailBinding chat;

  @NonNull
  public final DrawerLayout drawableLayoutMenu;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutCommunityInfo;

  @NonNull
  public final LinearLayout layoutFailData;

  @NonNull
  public final CustomRelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTransBubble;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Binding of the included side-menu layout, registered as a contained binding in the same way as
   * chat.
   */
  @NonNull
  public final InnerOpenChatSideMenuBinding sideMenu;

  @NonNull
  public final TextView textChatInfo;

  @NonNull
  public final TextView textChatTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * detail subclass passes 2.
   */
  protected ActivityOpenChattingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnHome, ImageView btnLanguage, ImageView btnMore,
      TextView btnRetry, InnerOpenChattingDetailBinding chat, DrawerLayout drawableLayoutMenu,
      ImageView imgArrowUp, ImageView imgBack, LinearLayout layoutButton,
      LinearLayout layoutCommunityInfo, LinearLayout layoutFailData, CustomRelativeLayout layoutRoot,
      RelativeLayout layoutTransBubble, RelativeLayout rlProgress, InnerOpenChatSideMenuBinding sideMenu,
      TextView textChatInfo, TextView textChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnLanguage = btnLanguage;
    this.btnMore = btnMore;
    this.btnRetry = btnRetry;
    this.chat = chat;
    // Makes this binding the container of chat, so a rebind request from the child is routed
    // through this binding.
    setContainedBinding(this.chat);
    this.drawableLayoutMenu = drawableLayoutMenu;
    this.imgArrowUp = imgArrowUp;
    this.imgBack = imgBack;
    this.layoutButton = layoutButton;
    this.layoutCommunityInfo = layoutCommunityInfo;
    this.layoutFailData = layoutFailData;
    this.layoutRoot = layoutRoot;
    this.layoutTransBubble = layoutTransBubble;
    this.rlProgress = rlProgress;
    this.sideMenu = sideMenu;
    // The same containment step for the side menu; without it, the side menu's rebind requests
    // would not pass through this binding.
    setContainedBinding(this.sideMenu);
    this.textChatInfo = textChatInfo;
    this.textChatTitle = textChatTitle;
  }

  @NonNull
  public static ActivityOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated tree. When it
    // is true, the tree is added to root.
    return ViewDataBinding.<ActivityOpenChattingDetailBinding>inflateInternal(inflater, R.layout.activity_open_chatting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityOpenChattingDetailBinding>inflateInternal(inflater, R.layout.activity_open_chatting_detail, null, false, component);
  }

  public static ActivityOpenChattingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenChattingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the activity_open_chatting_detail layout. The
    // component is forwarded unchanged.
    return (ActivityOpenChattingDetailBinding)bind(component, view, R.layout.activity_open_chatting_detail);
  }
}
