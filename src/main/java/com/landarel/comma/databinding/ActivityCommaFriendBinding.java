/*
 * Gives typed access to the views of the activity_comma_friend layout: a top bar, three sections
 * each built from a LinearLayout, title and "more" TextViews and a RecyclerView, and a count
 * TextView. Static inflate and bind overloads reach ViewDataBinding with
 * R.layout.activity_comma_friend, and the shorter forms fill in DataBindingUtil's default
 * component. The concrete subclass resolves the views and passes them to the protected
 * constructor, which keeps them in final public fields.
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

/**
 * Obtained only through inflate or bind, never constructed directly.
 */
public abstract class ActivityCommaFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutMyCommaFriend;

  @NonNull
  public final LinearLayout layoutRecommendComma;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView myCommaRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  @NonNull
  public final RecyclerView rewardRecyclerView;

  @NonNull
  public final TextView textMyCommaCount;

  @NonNull
  public final TextView textMyCommaMore;

  @NonNull
  public final TextView textMyCommaTitla;

  @NonNull
  public final TextView textRecommendMore;

  @NonNull
  public final TextView textRecommendTitle;

  @NonNull
  public final TextView textRewardMore;

  @NonNull
  public final TextView textRewardTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * Parameters are in alphabetical field order, not screen order. The three LinearLayouts, three
   * RecyclerViews and eight TextViews are interchangeable by type, so a misordered argument
   * compiles and silently binds a field to another section's widget.
   */
  protected ActivityCommaFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout layoutMyCommaFriend, LinearLayout layoutRecommendComma,
      LinearLayout layoutReward, RelativeLayout layoutTop, RecyclerView myCommaRecyclerView,
      RecyclerView recyclerViewHorizontal, RecyclerView rewardRecyclerView,
      TextView textMyCommaCount, TextView textMyCommaMore, TextView textMyCommaTitla,
      TextView textRecommendMore, TextView textRecommendTitle, TextView textRewardMore,
      TextView textRewardTitle, TextView textTitle, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutMyCommaFriend = layoutMyCommaFriend;
    this.layoutRecommendComma = layoutRecommendComma;
    this.layoutReward = layoutReward;
    this.layoutTop = layoutTop;
    this.myCommaRecyclerView = myCommaRecyclerView;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
    this.rewardRecyclerView = rewardRecyclerView;
    this.textMyCommaCount = textMyCommaCount;
    this.textMyCommaMore = textMyCommaMore;
    this.textMyCommaTitla = textMyCommaTitla;
    this.textRecommendMore = textRecommendMore;
    this.textRecommendTitle = textRecommendTitle;
    this.textRewardMore = textRewardMore;
    this.textRewardTitle = textRewardTitle;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  @NonNull
  public static ActivityCommaFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommaFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the inflated tree stays
    // detached.
    return ViewDataBinding.<ActivityCommaFriendBinding>inflateInternal(inflater, R.layout.activity_comma_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommaFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommaFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply, and the caller must insert
    // getRoot() into a container.
    return ViewDataBinding.<ActivityCommaFriendBinding>inflateInternal(inflater, R.layout.activity_comma_friend, null, false, component);
  }

  public static ActivityCommaFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommaFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast succeeds only when the view is
    // the root of activity_comma_friend.
    return (ActivityCommaFriendBinding)bind(component, view, R.layout.activity_comma_friend);
  }
}
