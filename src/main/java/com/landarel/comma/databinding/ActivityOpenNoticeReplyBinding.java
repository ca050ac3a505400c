/*
 * Gives typed access to the views of activity_open_notice_reply, including the editReply input,
 * btnSend and a RecyclerView list, with one public final field per view that has an id. Static
 * factories inflate the layout or wrap an already inflated view through the data binding library.
 * The shorter overloads supply the default component and delegate to the longer ones, which name
 * the layout id. A concrete subclass passes the views it found to the protected constructor in a
 * fixed order.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityOpenNoticeReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final ImageView btnLanguageFlag;

  @NonNull
  public final TextView btnSend;

  /**
   * editReply is an EditText whose text lives only in the view; this binding keeps no copy, so
   * callers read and clear it through this field.
   */
  @NonNull
  public final EditText editReply;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTransBubble;

  /**
   * The RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textReplyCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * The fourteen views arrive in field declaration order. btnLanguage, btnLanguageFlag, imgArrowUp
   * and imgBack are all ImageViews, so a misordered super call would still compile and would point
   * fields at the wrong views.
   */
  protected ActivityOpenNoticeReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLanguage, ImageView btnLanguageFlag, TextView btnSend,
      EditText editReply, ImageView imgArrowUp, ImageView imgBack, LinearLayout layoutTitle,
      RelativeLayout layoutTop, RelativeLayout layoutTransBubble, RecyclerView recyclerView,
      TextView textEmpty, TextView textReplyCount, TextView textTitle, View viewTopline) {
    // The local field count reaches the base class from here; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.btnLanguageFlag = btnLanguageFlag;
    this.btnSend = btnSend;
    this.editReply = editReply;
    this.imgArrowUp = imgArrowUp;
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.layoutTransBubble = layoutTransBubble;
    this.recyclerView = recyclerView;
    this.textEmpty = textEmpty;
    this.textReplyCount = textReplyCount;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned view.
   */
  @NonNull
  public static ActivityOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result of inflating this layout id.
    return ViewDataBinding.<ActivityOpenNoticeReplyBinding>inflateInternal(inflater, R.layout.activity_open_notice_reply, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the result suits setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNoticeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenNoticeReplyBinding>inflateInternal(inflater, R.layout.activity_open_notice_reply, null, false, component);
  }

  public static ActivityOpenNoticeReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenNoticeReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding type, and the cast assumes that view came
    // from activity_open_notice_reply.
    return (ActivityOpenNoticeReplyBinding)bind(component, view, R.layout.activity_open_notice_reply);
  }
}
