/*
 * Gives typed access to every view in the activity_password_input layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each inflate overload that takes no component uses DataBindingUtil.getDefaultComponent() and
 * passes it to the overload that takes one. That overload calls ViewDataBinding.inflateInternal
 * with this layout's id. The bind overloads go through ViewDataBinding.bind in the same way and
 * cast the result. The view fields are final and set once by the protected constructor, so any
 * subclass must supply every view when it is built.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ActivityPasswordInputBinding extends ViewDataBinding {
  /**
   * btn0 through btn9 are ten TextView fields, one for each digit in their names, and they are not
   * Buttons.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final RelativeLayout btnBackPress;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnRear;

  /**
   * ivPass0 through ivPass5 are six ImageView fields whose names are numbered from 0 to 5.
   */
  @NonNull
  public final ImageView ivPass0;

  @NonNull
  public final ImageView ivPass1;

  @NonNull
  public final ImageView ivPass2;

  @NonNull
  public final ImageView ivPass3;

  @NonNull
  public final ImageView ivPass4;

  @NonNull
  public final ImageView ivPass5;

  @NonNull
  public final LinearLayout layoutInputNumber;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textMessage;

  /**
   * The parameters are in alphabetical order rather than layout order. Many of them share the type
   * TextView or ImageView, so passing two of them in swapped positions still compiles but wires
   * the wrong view into each field.
   */
  protected ActivityPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn0, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5,
      TextView btn6, TextView btn7, TextView btn8, TextView btn9, RelativeLayout btnBackPress,
      ImageButton btnClose, TextView btnForgetPassword, TextView btnRear, ImageView ivPass0,
      ImageView ivPass1, ImageView ivPass2, ImageView ivPass3, ImageView ivPass4, ImageView ivPass5,
      LinearLayout layoutInputNumber, LinearLayout layoutNumber, RelativeLayout layoutRoot,
      TextView textMessage) {
    // _localFieldCount is the number of observable fields the binding watches, and the parent
    // class sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBackPress = btnBackPress;
    this.btnClose = btnClose;
    this.btnForgetPassword = btnForgetPassword;
    this.btnRear = btnRear;
    this.ivPass0 = ivPass0;
    this.ivPass1 = ivPass1;
    this.ivPass2 = ivPass2;
    this.ivPass3 = ivPass3;
    this.ivPass4 = ivPass4;
    this.ivPass5 = ivPass5;
    this.layoutInputNumber = layoutInputNumber;
    this.layoutNumber = layoutNumber;
    this.layoutRoot = layoutRoot;
    this.textMessage = textMessage;
  }

  @NonNull
  public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Sends the call to the component-taking overload with the app-wide default component, which
    // may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When root is given but
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityPasswordInputBinding>inflateInternal(inflater, R.layout.activity_password_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityPasswordInputBinding>inflateInternal(inflater, R.layout.activity_password_input, null, false, component);
  }

  public static ActivityPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view; the result is
    // then cast to this abstract type.
    return (ActivityPasswordInputBinding)bind(component, view, R.layout.activity_password_input);
  }
}
