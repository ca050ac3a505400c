/*
 * Gives typed access to the views of the activity_open_notice_detail layout: each view with an id
 * gets one public final field, and static factories either inflate the layout or wrap a view that
 * is already inflated. Every factory ends in the data binding library, which returns a binding
 * whose concrete subclass fills the fields through the protected constructor. The shorter
 * overloads only add DataBindingUtil's default component and delegate to the longer ones. As a
 * result the layout id appears only in the two inflateInternal calls and the one bind call, and
 * all three must name the same layout.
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

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityOpenNoticeDetailBinding extends ViewDataBinding {
  /**
   * Every field is final and is assigned once in the constructor. Each one points at a view inside
   * the inflated layout, so it stays valid only as long as that view tree does.
   */
  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final ImageView btnLanguageFlag;

  @NonNull
  public final TextView btnList;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgBack;

  /**
   * imgProfile is typed as the app's own CornerRoundImageView, not a platform ImageView, so
   * callers can use that class's members directly through this field.
   */
  @NonNull
  public final CornerRoundImageView imgProfile;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final LinearLayout layoutContents;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTransBubble;

  @NonNull
  public final TextView textAdminId;

  @NonNull
  public final TextView textContentTitle;

  @NonNull
  public final TextView textContents;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textRegDate;

  @NonNull
  public final TextView textReply;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final View viewTopline;

  /**
   * The subclass passes the views in exactly this order. Several arguments share a type, such as
   * the ImageViews btnLanguage and btnLanguageFlag, so swapping two of them would still compile
   * but would wire each field to the other view.
   */
  protected ActivityOpenNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLanguage, ImageView btnLanguageFlag, TextView btnList, ImageView imgArrowUp,
      ImageView imgBack, CornerRoundImageView imgProfile, ImageView ivHeart, ImageView ivReply,
      LinearLayout layoutContents, LinearLayout layoutReply, RelativeLayout layoutTop,
      RelativeLayout layoutTransBubble, TextView textAdminId, TextView textContentTitle,
      TextView textContents, TextView textLike, TextView textRegDate, TextView textReply,
      TextView textTitle, TextView textViewCount, View viewTopline) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.btnLanguageFlag = btnLanguageFlag;
    this.btnList = btnList;
    this.imgArrowUp = imgArrowUp;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.ivHeart = ivHeart;
    this.ivReply = ivReply;
    this.layoutContents = layoutContents;
    this.layoutReply = layoutReply;
    this.layoutTop = layoutTop;
    this.layoutTransBubble = layoutTransBubble;
    this.textAdminId = textAdminId;
    this.textContentTitle = textContentTitle;
    this.textContents = textContents;
    this.textLike = textLike;
    this.textRegDate = textRegDate;
    this.textReply = textReply;
    this.textTitle = textTitle;
    this.textViewCount = textViewCount;
    this.viewTopline = viewTopline;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityOpenNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit generic argument types the result; the library inflates the given layout id and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityOpenNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_open_notice_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which fits a whole screen that passes getRoot()
   * to setContentView.
   */
  @NonNull
  public static ActivityOpenNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_open_notice_detail, null, false, component);
  }

  public static ActivityOpenNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenNoticeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding type for this view, and the cast assumes
    // that view was inflated from activity_open_notice_detail.
    return (ActivityOpenNoticeDetailBinding)bind(component, view, R.layout.activity_open_notice_detail);
  }
}
