/*
 * Declares the binding type for the fragment_commapay_recm_friend layout. It exposes eight views
 * as final fields filled once by the constructor: two ImageViews, an EditText, a
 * PayGroupListLayout, a LinearLayout and three TextViews. Static factories either inflate the
 * layout or bind to a view tree already inflated from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent(), and the longer ones call the library with this layout's
 * id and cast the result.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.view.PayGroupListLayout;

public abstract class FragmentCommapayRecmFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  /**
   * Typed as the app's own PayGroupListLayout rather than a platform view, so callers can use that
   * class's methods directly.
   */
  @NonNull
  public final PayGroupListLayout friendList;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final LinearLayout layoutRecmFriendList;

  @NonNull
  public final TextView textCommapayCount;

  @NonNull
  public final TextView textFriendCount;

  @NonNull
  public final TextView textRecmFriendList;

  /**
   * Views are assigned by position. Both ImageViews, and the three TextViews that come one after
   * another, could be swapped by a subclass without any compile error, so the argument order must
   * match the field list.
   */
  protected FragmentCommapayRecmFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSearch, EditText editSearch,
      PayGroupListLayout friendList, ImageView imgClear, LinearLayout layoutRecmFriendList,
      TextView textCommapayCount, TextView textFriendCount, TextView textRecmFriendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.friendList = friendList;
    this.imgClear = imgClear;
    this.layoutRecmFriendList = layoutRecmFriendList;
    this.textCommapayCount = textCommapayCount;
    this.textFriendCount = textFriendCount;
    this.textRecmFriendList = textRecmFriendList;
  }

  @NonNull
  public static FragmentCommapayRecmFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater,
   * android.view.ViewGroup, boolean)} for proper use of DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCommapayRecmFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which view tree is inflated and which binding is returned.
    return (FragmentCommapayRecmFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commapay_recm_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommapayRecmFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)} for proper use of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCommapayRecmFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree whose root layout_ attributes
    // are not applied.
    return (FragmentCommapayRecmFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commapay_recm_friend, null, false, component);
  }

  public static FragmentCommapayRecmFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(android.view.View)} for proper use of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentCommapayRecmFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_commapay_recm_friend instead of creating
    // new views.
    return (FragmentCommapayRecmFriendBinding)bind(component, view, R.layout.fragment_commapay_recm_friend);
  }
}
