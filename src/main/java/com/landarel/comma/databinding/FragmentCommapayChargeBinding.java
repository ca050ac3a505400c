/*
 * Declares the binding type for the fragment_commapay_charge layout. It exposes four TextViews as
 * fields, plus static factories that inflate the layout or bind an existing view. Each short
 * overload adds DataBindingUtil.getDefaultComponent() and delegates to a longer form. The longer
 * forms call the library with this layout's id and cast the result to this type.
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

public abstract class FragmentCommapayChargeBinding extends ViewDataBinding {
  /**
   * The four TextView fields are final and set once in the constructor, so each one always refers
   * to the same view for the life of the binding.
   */
  @NonNull
  public final TextView textContent2;

  @NonNull
  public final TextView textMyCcode;

  @NonNull
  public final TextView textReceivedAccount;

  @NonNull
  public final TextView textReceivedNum;

  /**
   * Views are matched by position, so the subclass must pass them in the order textContent2,
   * textMyCcode, textReceivedAccount, textReceivedNum. All four share one type, so swapping two
   * would still compile and bind the wrong view.
   */
  protected FragmentCommapayChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textContent2, TextView textMyCcode, TextView textReceivedAccount,
      TextView textReceivedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContent2 = textContent2;
    this.textMyCcode = textMyCcode;
    this.textReceivedAccount = textReceivedAccount;
    this.textReceivedNum = textReceivedNum;
  }

  @NonNull
  public static FragmentCommapayChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater,
   * android.view.ViewGroup, boolean)} for proper use of DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCommapayChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCommapayChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commapay_charge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommapayChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(android.view.LayoutInflater)} for proper use of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentCommapayChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the root detached; the caller must add it to a
    // container.
    return (FragmentCommapayChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_commapay_charge, null, false, component);
  }

  public static FragmentCommapayChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(android.view.View)} for proper use of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentCommapayChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_commapay_charge instead of
    // creating new views.
    return (FragmentCommapayChargeBinding)bind(component, view, R.layout.fragment_commapay_charge);
  }
}
