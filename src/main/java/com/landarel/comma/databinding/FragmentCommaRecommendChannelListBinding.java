/*
 * Declares the binding type for the fragment_comma_recommend_channel_list layout. It exposes the
 * layout's one RecyclerView as a field and offers static factories that either inflate the layout
 * or attach to a view that is already inflated. Each short overload only adds
 * DataBindingUtil.getDefaultComponent() and delegates. The longer forms call the library with this
 * layout's id and cast the result.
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

public abstract class FragmentCommaRecommendChannelListBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor, so callers read it directly instead of searching
   * the view tree.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called by the concrete binding once it has found the RecyclerView; _localFieldCount is passed
   * through to the superclass unchanged.
   */
  protected FragmentCommaRecommendChannelListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCommaRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater,
   * android.view.ViewGroup, boolean)} for proper use of DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCommaRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's resource id, so both the inflated views and the returned binding belong
    // to fragment_comma_recommend_channel_list.
    return (FragmentCommaRecommendChannelListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comma_recommend_channel_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommaRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)} for proper use of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCommaRecommendChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree, and the root's layout_
    // attributes are not applied until the caller adds it to a container.
    return (FragmentCommaRecommendChannelListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comma_recommend_channel_list, null, false, component);
  }

  public static FragmentCommaRecommendChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(android.view.View)} for proper use of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentCommaRecommendChannelListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating one; the view is expected to come
    // from this same layout.
    return (FragmentCommaRecommendChannelListBinding)bind(component, view, R.layout.fragment_comma_recommend_channel_list);
  }
}
