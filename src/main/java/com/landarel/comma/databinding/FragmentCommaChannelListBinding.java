/*
 * Holds a reference to the single RecyclerView of the fragment_comma_channel_list layout and
 * offers static inflate and bind overloads for that layout. All overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_comma_channel_list, and those
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class FragmentCommaChannelListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView it found in the mapped tree.
   */
  protected FragmentCommaChannelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCommaChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated view; otherwise root only
    // shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommaChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommaChannelListBinding>inflateInternal(inflater, R.layout.fragment_comma_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommaChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommaChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommaChannelListBinding>inflateInternal(inflater, R.layout.fragment_comma_channel_list, null, false, component);
  }

  public static FragmentCommaChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommaChannelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base helper's ViewDataBinding result to this type.
    return (FragmentCommaChannelListBinding)bind(component, view, R.layout.fragment_comma_channel_list);
  }
}
