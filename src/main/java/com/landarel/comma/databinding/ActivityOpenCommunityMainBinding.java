/*
 * Declares the typed view handles for the open community main screen, together with the static
 * inflate and bind entry points. Each entry point ends in the base class with layout
 * activity_open_community_main; the shorter overloads only add DataBindingUtil's default
 * component. The constructor stores twenty-two views and nothing else. No field is a nested
 * binding, so no containment is set up. ActivityOpenCommunityMainBindingImpl locates the views and
 * passes them in.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landarel.comma.R;

public abstract class ActivityOpenCommunityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCreateCommunity;

  @NonNull
  public final ImageView btnCreateOpenChat;

  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final ImageView btnLanguageFlag;

  @NonNull
  public final TextView btnMyCommunityAll;

  @NonNull
  public final TextView btnRetry;

  /**
   * Despite its name, this field is typed as a RelativeLayout container rather than a button
   * widget.
   */
  @NonNull
  public final RelativeLayout btnReward;

  @NonNull
  public final ImageView btnTopSearch;

  /**
   * imgArrowUp and imgArrowUp1 are separate views, each found by its own id.
   */
  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgArrowUp1;

  @NonNull
  public final LinearLayout layoutCommaPayInfo;

  @NonNull
  public final RelativeLayout layoutCreateGuide;

  @NonNull
  public final LinearLayout layoutFailData;

  @NonNull
  public final LinearLayout layoutMyOpenChat;

  @NonNull
  public final RelativeLayout layoutTransBubble;

  /**
   * The RecyclerView, and the ViewPager below, are held only as views; this binding sets no
   * adapter on either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textCommEventPoint;

  @NonNull
  public final TextView textCommEventTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is passed straight to the base class; the main screen's subclass passes 0
   * because it observes nothing.
   */
  protected ActivityOpenCommunityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView btnCreateCommunity,
      ImageView btnCreateOpenChat, ImageView btnLanguage, ImageView btnLanguageFlag,
      TextView btnMyCommunityAll, TextView btnRetry, RelativeLayout btnReward,
      ImageView btnTopSearch, ImageView imgArrowUp, ImageView imgArrowUp1,
      LinearLayout layoutCommaPayInfo, RelativeLayout layoutCreateGuide,
      LinearLayout layoutFailData, LinearLayout layoutMyOpenChat, RelativeLayout layoutTransBubble,
      RecyclerView recyclerView, RelativeLayout rlProgress, TabLayout tabLayout,
      TextView textCommEventPoint, TextView textCommEventTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCreateCommunity = btnCreateCommunity;
    this.btnCreateOpenChat = btnCreateOpenChat;
    this.btnLanguage = btnLanguage;
    this.btnLanguageFlag = btnLanguageFlag;
    this.btnMyCommunityAll = btnMyCommunityAll;
    this.btnRetry = btnRetry;
    this.btnReward = btnReward;
    this.btnTopSearch = btnTopSearch;
    this.imgArrowUp = imgArrowUp;
    this.imgArrowUp1 = imgArrowUp1;
    this.layoutCommaPayInfo = layoutCommaPayInfo;
    this.layoutCreateGuide = layoutCreateGuide;
    this.layoutFailData = layoutFailData;
    this.layoutMyOpenChat = layoutMyOpenChat;
    this.layoutTransBubble = layoutTransBubble;
    this.recyclerView = recyclerView;
    this.rlProgress = rlProgress;
    this.tabLayout = tabLayout;
    this.textCommEventPoint = textCommEventPoint;
    this.textCommEventTitle = textCommEventTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOpenCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated tree. When it
    // is true, the tree is added to root.
    return ViewDataBinding.<ActivityOpenCommunityMainBinding>inflateInternal(inflater, R.layout.activity_open_community_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return ViewDataBinding.<ActivityOpenCommunityMainBinding>inflateInternal(inflater, R.layout.activity_open_community_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_open_community_main, using the default component.
   */
  public static ActivityOpenCommunityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenCommunityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind producing a binding for activity_open_community_main. The
    // component is forwarded unchanged and may be null.
    return (ActivityOpenCommunityMainBinding)bind(component, view, R.layout.activity_open_community_main);
  }
}
