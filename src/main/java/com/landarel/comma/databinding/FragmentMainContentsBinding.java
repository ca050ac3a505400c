/*
 * Gives typed access to the title text, tab strip and pager of the fragment_main_contents layout
 * through the Android data binding library. A caller either inflates the layout with an inflate
 * overload or wraps an already inflated root with bind. Both paths go through ViewDataBinding,
 * which builds the concrete subclass; that subclass finds the views and passes them to the
 * protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landarel.comma.R;

public abstract class FragmentMainContentsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field names in alphabetical order, not their order in the layout, so a
   * subclass must pass each found view in exactly this order.
   */
  protected FragmentMainContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView textTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set. With
   * attachToRoot false, root only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentMainContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainContentsBinding>inflateInternal(inflater, R.layout.fragment_main_contents, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets layout parameters only once it is added to a
   * container.
   */
  @NonNull
  public static FragmentMainContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainContentsBinding>inflateInternal(inflater, R.layout.fragment_main_contents, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_main_contents layout, because the binding is
   * looked up by that layout resource.
   */
  public static FragmentMainContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainContentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainContentsBinding)bind(component, view, R.layout.fragment_main_contents);
  }
}
