/*
 * Exposes typed, non-null references to the views of R.layout.activity_wallet_email_cert. The
 * layout holds a code input, two buttons, several text views, a progress overlay and two fields
 * typed as plain View. Every field is final and set once by the protected constructor, which a
 * concrete subclass calls with the mapped views. The inflate overloads create the tree and its
 * binding, bind wraps an existing tree, and the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ActivityWalletEmailCertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAuthConfirm;

  @NonNull
  public final Button btnSmsRequest;

  @NonNull
  public final EditText editCertNum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSubContent2;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textRecvCertMsg;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopline;

  /**
   * Argument order must match the field order. btnAuthConfirm and btnSmsRequest are both Button,
   * and the five TextView fields share a type, so swapped positions would compile and put views
   * under the wrong names.
   */
  protected ActivityWalletEmailCertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAuthConfirm, Button btnSmsRequest, EditText editCertNum,
      ImageView imgBack, RelativeLayout layoutProgress, LinearLayout layoutSubContent2,
      RelativeLayout layoutTop, TextView textContent, TextView textEmail, TextView textRecvCertMsg,
      TextView textTimer, TextView textTitle, View viewLine, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthConfirm = btnAuthConfirm;
    this.btnSmsRequest = btnSmsRequest;
    this.editCertNum = editCertNum;
    this.imgBack = imgBack;
    this.layoutProgress = layoutProgress;
    this.layoutSubContent2 = layoutSubContent2;
    this.layoutTop = layoutTop;
    this.textContent = textContent;
    this.textEmail = textEmail;
    this.textRecvCertMsg = textRecvCertMsg;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
    this.viewTopline = viewTopline;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it receives the tree only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityWalletEmailCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletEmailCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletEmailCertBinding>inflateInternal(inflater, R.layout.activity_wallet_email_cert, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static ActivityWalletEmailCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletEmailCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletEmailCertBinding>inflateInternal(inflater, R.layout.activity_wallet_email_cert, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout. The base bind selects the binding by layout
   * resource, so the cast holds only for a root of this layout.
   */
  public static ActivityWalletEmailCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletEmailCertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletEmailCertBinding)bind(component, view, R.layout.activity_wallet_email_cert);
  }
}
