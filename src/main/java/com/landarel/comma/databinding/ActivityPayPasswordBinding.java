/*
 * Gives typed access to the views of the activity_pay_password layout: a confirm Button, two
 * EditTexts, several TextViews and LinearLayouts. It also offers static factories to inflate the
 * layout or bind to one that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and pass it to the component-taking overload. That
 * overload calls ViewDataBinding with this layout's id.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ActivityPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView lengthLimit;

  @NonNull
  public final LinearLayout notMatchedPassword;

  @NonNull
  public final TextView numberCharLimit;

  /**
   * passwordConfirmEdit and passwordEdit have the same type, so they are told apart only by their
   * argument position in the constructor.
   */
  @NonNull
  public final EditText passwordConfirmEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView specialCharLimit;

  /**
   * Parameters are in alphabetical order. Arguments of the same type, such as the two EditTexts or
   * the TextViews, compile in any order but end up in the wrong fields if they are swapped.
   */
  protected ActivityPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, LinearLayout container, TextView email, LinearLayout layoutTop,
      TextView lengthLimit, LinearLayout notMatchedPassword, TextView numberCharLimit,
      EditText passwordConfirmEdit, EditText passwordEdit, TextView specialCharLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.email = email;
    this.layoutTop = layoutTop;
    this.lengthLimit = lengthLimit;
    this.notMatchedPassword = notMatchedPassword;
    this.numberCharLimit = numberCharLimit;
    this.passwordConfirmEdit = passwordConfirmEdit;
    this.passwordEdit = passwordEdit;
    this.specialCharLimit = specialCharLimit;
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. When root is given but
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityPayPasswordBinding>inflateInternal(inflater, R.layout.activity_pay_password, null, false, component);
  }

  public static ActivityPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ActivityPayPasswordBinding)bind(component, view, R.layout.activity_pay_password);
  }
}
