/*
 * Holds typed references to five views of the fragment_cm_pay_history_view_pager layout: three
 * AppCompatSpinner views for category, year and month, the LinearLayout around them, and a
 * RecyclerView. Its static inflate overloads inflate that layout, and its bind overloads wrap a
 * view already inflated from it. Each overload calls a ViewDataBinding helper with
 * R.layout.fragment_cm_pay_history_view_pager, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class FragmentCmPayHistoryViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final AppCompatSpinner monthSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final AppCompatSpinner yearSpinner;

  /**
   * Arguments are in alphabetical field order; a subclass supplies them from its mapped slots.
   */
  protected FragmentCmPayHistoryViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner categorySpinner, AppCompatSpinner monthSpinner,
      RecyclerView recyclerView, LinearLayout spinnerContainer, AppCompatSpinner yearSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySpinner = categorySpinner;
    this.monthSpinner = monthSpinner;
    this.recyclerView = recyclerView;
    this.spinnerContainer = spinnerContainer;
    this.yearSpinner = yearSpinner;
  }

  @NonNull
  public static FragmentCmPayHistoryViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a non-null root adds the inflated tree to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCmPayHistoryViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCmPayHistoryViewPagerBinding>inflateInternal(inflater, R.layout.fragment_cm_pay_history_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCmPayHistoryViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCmPayHistoryViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCmPayHistoryViewPagerBinding>inflateInternal(inflater, R.layout.fragment_cm_pay_history_view_pager, null, false, component);
  }

  public static FragmentCmPayHistoryViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCmPayHistoryViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base helper to this layout's type.
    return (FragmentCmPayHistoryViewPagerBinding)bind(component, view, R.layout.fragment_cm_pay_history_view_pager);
  }
}
