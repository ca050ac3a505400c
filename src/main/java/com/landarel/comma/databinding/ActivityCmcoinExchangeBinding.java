/*
 * Holds direct references to the views of the activity_cmcoin_exchange layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding, in inflateInternal or bind with
 * R.layout.activity_cmcoin_exchange, and the shorter overloads supply DataBindingUtil's default
 * component. The concrete subclass below resolves each view from the inflated tree and passes it
 * to the protected constructor. The constructor stores each view in a final public field, so
 * callers read the fields for the life of the binding instead of calling findViewById.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

/**
 * Abstract, so callers never construct it directly; they obtain an instance through inflate or
 * bind, and the subclass instance comes back cast to this type.
 */
public abstract class ActivityCmcoinExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMoreViewWallet;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editCommaPay;

  @NonNull
  public final EditText editTransCmcoin;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textAfterCommapay;

  @NonNull
  public final TextView textBalanceIng;

  @NonNull
  public final TextView textCalCommaPay;

  @NonNull
  public final TextView textCmcoinKrw;

  @NonNull
  public final TextView textCmcoinTitle;

  @NonNull
  public final TextView textCmcomin;

  @NonNull
  public final TextView textExchangeMinLimit;

  @NonNull
  public final TextView textFeeCommaPay;

  @NonNull
  public final TextView textGuide1;

  @NonNull
  public final TextView textRemainCmcoin;

  @NonNull
  public final TextView textRemainCommaPay;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTransStart;

  @NonNull
  public final TextView textWebWallet;

  @NonNull
  public final View viewTopline;

  /**
   * Parameters follow the fields in alphabetical order, not layout order. Fourteen of them are
   * TextViews, so passing two in swapped positions still compiles but leaves the fields pointing
   * at the wrong widgets. _localFieldCount is forwarded to ViewDataBinding as the number of
   * observable fields this binding tracks.
   */
  protected ActivityCmcoinExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMoreViewWallet, Button btnSend, Button btnSubmit, EditText editCommaPay,
      EditText editTransCmcoin, ImageView imgBack, RelativeLayout layoutTop,
      TextView textAfterCommapay, TextView textBalanceIng, TextView textCalCommaPay,
      TextView textCmcoinKrw, TextView textCmcoinTitle, TextView textCmcomin,
      TextView textExchangeMinLimit, TextView textFeeCommaPay, TextView textGuide1,
      TextView textRemainCmcoin, TextView textRemainCommaPay, TextView textTitle,
      TextView textTransStart, TextView textWebWallet, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreViewWallet = btnMoreViewWallet;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.editCommaPay = editCommaPay;
    this.editTransCmcoin = editTransCmcoin;
    this.imgBack = imgBack;
    this.layoutTop = layoutTop;
    this.textAfterCommapay = textAfterCommapay;
    this.textBalanceIng = textBalanceIng;
    this.textCalCommaPay = textCalCommaPay;
    this.textCmcoinKrw = textCmcoinKrw;
    this.textCmcoinTitle = textCmcoinTitle;
    this.textCmcomin = textCmcomin;
    this.textExchangeMinLimit = textExchangeMinLimit;
    this.textFeeCommaPay = textFeeCommaPay;
    this.textGuide1 = textGuide1;
    this.textRemainCmcoin = textRemainCmcoin;
    this.textRemainCommaPay = textRemainCommaPay;
    this.textTitle = textTitle;
    this.textTransStart = textTransStart;
    this.textWebWallet = textWebWallet;
    this.viewTopline = viewTopline;
  }

  @NonNull
  public static ActivityCmcoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so callers do not need to name a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCmcoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityCmcoinExchangeBinding>inflateInternal(inflater, R.layout.activity_cmcoin_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCmcoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCmcoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout parameters apply, and the
    // caller must place getRoot() into a container.
    return ViewDataBinding.<ActivityCmcoinExchangeBinding>inflateInternal(inflater, R.layout.activity_cmcoin_exchange, null, false, component);
  }

  public static ActivityCmcoinExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCmcoinExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast holds
    // only when the view is the root of activity_cmcoin_exchange.
    return (ActivityCmcoinExchangeBinding)bind(component, view, R.layout.activity_cmcoin_exchange);
  }
}
