/*
 * Gives typed access to the seven views of the activity_comma_channel_category layout, among them
 * a TabLayout and a ViewPager2. It also provides factories that inflate the layout or bind an
 * existing view. Every overload reaches ViewDataBinding with that layout id, and the shorter ones
 * supply DataBindingUtil's default component. The concrete subclass resolves the views and passes
 * them to the constructor, which fixes them in final fields.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.landarel.comma.R;

/**
 * Instances come only from inflate or bind, never from direct construction.
 */
public abstract class ActivityCommaChannelCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTopline;

  /**
   * Parameters are in alphabetical field order. line and viewTopline are both plain Views, so
   * swapping them compiles silently but points each field at the other divider.
   */
  protected ActivityCommaChannelCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RelativeLayout layoutTop, View line,
      TabLayout tabLayout, TextView textTitle, ViewPager2 viewPager, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
    this.line = line;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
    this.viewTopline = viewTopline;
  }

  @NonNull
  public static ActivityCommaChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommaChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityCommaChannelCategoryBinding>inflateInternal(inflater, R.layout.activity_comma_channel_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommaChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommaChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters apply, and the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<ActivityCommaChannelCategoryBinding>inflateInternal(inflater, R.layout.activity_comma_channel_category, null, false, component);
  }

  public static ActivityCommaChannelCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommaChannelCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view is the root of activity_comma_channel_category.
    return (ActivityCommaChannelCategoryBinding)bind(component, view, R.layout.activity_comma_channel_category);
  }
}
