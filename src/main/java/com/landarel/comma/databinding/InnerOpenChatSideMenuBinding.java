/*
 * Gives typed, final references to the twenty-five identified views of inner_open_chat_side_menu,
 * plus static factories that inflate that layout or bind one that is already inflated. A subclass
 * finds the views and passes them to the protected constructor, which stores each one unchanged in
 * its field. Several fields named as buttons are typed as RelativeLayout, LinearLayout, ImageView
 * or TextView, so listeners and casts must follow the declared type. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads reach
 * ViewDataBinding.bind. The shorter forms fill in DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class InnerOpenChatSideMenuBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so it keeps pointing at the same
   * view while the binding lives.
   */
  @NonNull
  public final RelativeLayout btnAdminSetting;

  /**
   * btnChatAlarm is an ImageView, unlike the RelativeLayout fields around it.
   */
  @NonNull
  public final ImageView btnChatAlarm;

  @NonNull
  public final RelativeLayout btnChatAlbum;

  /**
   * btnChatExit is typed as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnChatExit;

  @NonNull
  public final RelativeLayout btnChatLink;

  @NonNull
  public final RelativeLayout btnChatMember;

  @NonNull
  public final RelativeLayout btnChatNotice;

  @NonNull
  public final ImageView btnLike;

  /**
   * btnLink is a LinearLayout, while btnLike and btnTranslationOnOff are ImageViews.
   */
  @NonNull
  public final LinearLayout btnLink;

  @NonNull
  public final RelativeLayout btnTranslationLanguage;

  @NonNull
  public final ImageView btnTranslationOnOff;

  /**
   * Typed as the app's CornerRoundImageView, so callers can use that class's own methods without
   * casting.
   */
  @NonNull
  public final CornerRoundImageView ivThumbImage;

  @NonNull
  public final LinearLayout layoutAdminSetting;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutLinkProgress;

  @NonNull
  public final LinearLayout layoutMediaProgress;

  /**
   * These are two separate RecyclerViews. Each needs its own adapter from the caller before it
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerViewChatLink;

  @NonNull
  public final RecyclerView recyclerViewChatMedia;

  @NonNull
  public final TextView textAlbumCount;

  @NonNull
  public final TextView textChatLinkCount;

  @NonNull
  public final TextView textCommunityName;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textLinkCount;

  @NonNull
  public final TextView textTranslation;

  protected InnerOpenChatSideMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnAdminSetting, ImageView btnChatAlarm,
      RelativeLayout btnChatAlbum, TextView btnChatExit, RelativeLayout btnChatLink,
      RelativeLayout btnChatMember, RelativeLayout btnChatNotice, ImageView btnLike,
      LinearLayout btnLink, RelativeLayout btnTranslationLanguage, ImageView btnTranslationOnOff,
      CornerRoundImageView ivThumbImage, LinearLayout layoutAdminSetting, LinearLayout layoutLike,
      LinearLayout layoutLinkProgress, LinearLayout layoutMediaProgress,
      RecyclerView recyclerViewChatLink, RecyclerView recyclerViewChatMedia,
      TextView textAlbumCount, TextView textChatLinkCount, TextView textCommunityName, TextView textLike, TextView textLink,
      TextView textLinkCount, TextView textTranslation) {
    // The super call must come first. Parameters then arrive in alphabetical order by field name,
    // not in layout order, which is why the subclass passes its views out of slot order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdminSetting = btnAdminSetting;
    this.btnChatAlarm = btnChatAlarm;
    this.btnChatAlbum = btnChatAlbum;
    this.btnChatExit = btnChatExit;
    this.btnChatLink = btnChatLink;
    this.btnChatMember = btnChatMember;
    this.btnChatNotice = btnChatNotice;
    this.btnLike = btnLike;
    this.btnLink = btnLink;
    this.btnTranslationLanguage = btnTranslationLanguage;
    this.btnTranslationOnOff = btnTranslationOnOff;
    this.ivThumbImage = ivThumbImage;
    this.layoutAdminSetting = layoutAdminSetting;
    this.layoutLike = layoutLike;
    this.layoutLinkProgress = layoutLinkProgress;
    this.layoutMediaProgress = layoutMediaProgress;
    this.recyclerViewChatLink = recyclerViewChatLink;
    this.recyclerViewChatMedia = recyclerViewChatMedia;
    this.textAlbumCount = textAlbumCount;
    this.textChatLinkCount = textChatLinkCount;
    this.textCommunityName = textCommunityName;
    this.textLike = textLike;
    this.textLink = textLink;
    this.textLinkCount = textLinkCount;
    this.textTranslation = textTranslation;
  }

  @NonNull
  public static InnerOpenChatSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InnerOpenChatSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the short and the deprecated forms end here or in the overload below, and both use
    // R.layout.inner_open_chat_side_menu.
    return ViewDataBinding.<InnerOpenChatSideMenuBinding>inflateInternal(inflater, R.layout.inner_open_chat_side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static InnerOpenChatSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InnerOpenChatSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<InnerOpenChatSideMenuBinding>inflateInternal(inflater, R.layout.inner_open_chat_side_menu, null, false, component);
  }

  public static InnerOpenChatSideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InnerOpenChatSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the view is bound as inner_open_chat_side_menu, and casts the
    // result to this abstract type.
    return (InnerOpenChatSideMenuBinding)bind(component, view, R.layout.inner_open_chat_side_menu);
  }
}
