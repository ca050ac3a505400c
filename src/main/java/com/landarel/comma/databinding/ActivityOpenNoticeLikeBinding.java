/*
 * Gives typed access to the views of activity_open_notice_like: each view with an id has a public
 * final field, and static factories inflate the layout or wrap an existing view through the data
 * binding library. The shorter overloads add the default component and delegate, so only the two
 * inflateInternal calls and the bind call name the layout id. A concrete subclass fills the fields
 * by passing the views it found to the protected constructor.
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

public abstract class ActivityOpenNoticeLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * recyclerView is an androidx RecyclerView, which shows nothing until the caller gives it a
   * layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * The argument order must match the subclass's super call. textEmpty, textLikeCount and
   * textTitle are all TextViews, so swapping any two would compile and mislabel them.
   */
  protected ActivityOpenNoticeLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout layoutTitle, RelativeLayout layoutTop,
      RecyclerView recyclerView, TextView textEmpty, TextView textLikeCount, TextView textTitle,
      View viewTopline) {
    // The local field count reaches the base class from here; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textEmpty = textEmpty;
    this.textLikeCount = textLikeCount;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  /**
   * With attachToRoot false, the returned root is not attached, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenNoticeLikeBinding>inflateInternal(inflater, R.layout.activity_open_notice_like, root, attachToRoot, component);
  }

  /**
   * With no parent, the result suits setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenNoticeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenNoticeLikeBinding>inflateInternal(inflater, R.layout.activity_open_notice_like, null, false, component);
  }

  public static ActivityOpenNoticeLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenNoticeLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding type that belongs to
    // activity_open_notice_like.
    return (ActivityOpenNoticeLikeBinding)bind(component, view, R.layout.activity_open_notice_like);
  }
}
