/*
 * Gives typed access to the back ImageView and the RecyclerView of the activity_past_event_rank
 * layout, with static factories to inflate that layout or to bind to a view that is already
 * inflated. The inflate and bind overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and pass it to the overload that takes one. That overload
 * calls ViewDataBinding with this layout's id.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class ActivityPastEventRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityPastEventRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityPastEventRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPastEventRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. When root is given but
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityPastEventRankBinding>inflateInternal(inflater, R.layout.activity_past_event_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPastEventRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPastEventRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivityPastEventRankBinding>inflateInternal(inflater, R.layout.activity_past_event_rank, null, false, component);
  }

  public static ActivityPastEventRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPastEventRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ActivityPastEventRankBinding)bind(component, view, R.layout.activity_past_event_rank);
  }
}
