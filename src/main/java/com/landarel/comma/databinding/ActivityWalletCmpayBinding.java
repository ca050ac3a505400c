/*
 * Exposes typed, non-null references to the views of the wallet layout
 * R.layout.activity_wallet_cmpay. A concrete subclass sets them once through the protected
 * constructor after it maps the tree. The static inflate overloads create a new tree and its
 * binding, and the bind overloads wrap a tree already inflated from that layout. The forms without
 * a component use DataBindingUtil's default component and delegate to the deprecated forms that
 * take one.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public abstract class ActivityWalletCmpayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout charge;

  @NonNull
  public final TextView comp;

  @NonNull
  public final LinearLayout compContainer;

  @NonNull
  public final ImageView compLogo;

  @NonNull
  public final TextView compTitle;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout exchange;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final TextView textTitle;

  /**
   * Arguments follow the alphabetical field order, and only their position decides which view goes
   * to which field. charge, compContainer, emptyContainer, exchange and send are all LinearLayout,
   * so a wrong order among them would compile and store views under the wrong names.
   */
  protected ActivityWalletCmpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout charge, TextView comp, LinearLayout compContainer, ImageView compLogo,
      TextView compTitle, LinearLayout emptyContainer, LinearLayout exchange,
      ConstraintLayout layoutTop, RecyclerView list, LinearLayout send, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charge = charge;
    this.comp = comp;
    this.compContainer = compContainer;
    this.compLogo = compLogo;
    this.compTitle = compTitle;
    this.emptyContainer = emptyContainer;
    this.exchange = exchange;
    this.layoutTop = layoutTop;
    this.list = list;
    this.send = send;
    this.textTitle = textTitle;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters; with true
   * the tree is also added to it.
   */
  @NonNull
  public static ActivityWalletCmpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletCmpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletCmpayBinding>inflateInternal(inflater, R.layout.activity_wallet_cmpay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityWalletCmpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletCmpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletCmpayBinding>inflateInternal(inflater, R.layout.activity_wallet_cmpay, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, because the base bind selects
   * the binding by that layout resource.
   */
  public static ActivityWalletCmpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletCmpayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletCmpayBinding)bind(component, view, R.layout.activity_wallet_cmpay);
  }
}
