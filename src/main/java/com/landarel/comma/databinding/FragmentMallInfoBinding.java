/*
 * Gives typed access to btnGoMall, the single id'd view of fragment_mall_info, through the data
 * binding library. Callers inflate the layout or bind an inflated root, and ViewDataBinding builds
 * the concrete subclass that passes the view in.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class FragmentMallInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoMall;

  /**
   * Only one view is passed, so a subclass supplies just the TextView found for btn_go_mall.
   */
  protected FragmentMallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoMall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoMall = btnGoMall;
  }

  /**
   * Falls back to DataBindingUtil's default component, which may be null. With attachToRoot false,
   * root only gives layout parameters.
   */
  @NonNull
  public static FragmentMallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMallInfoBinding>inflateInternal(inflater, R.layout.fragment_mall_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root carries no container layout parameters yet.
   */
  @NonNull
  public static FragmentMallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMallInfoBinding>inflateInternal(inflater, R.layout.fragment_mall_info, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_mall_info layout.
   */
  public static FragmentMallInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMallInfoBinding)bind(component, view, R.layout.fragment_mall_info);
  }
}
