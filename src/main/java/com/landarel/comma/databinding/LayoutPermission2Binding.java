/*
 * Holds typed references to the two buttons, one yes and one no, of the layout_permission2 layout.
 * inflate builds the layout, either under a parent or on its own, and bind wraps views that
 * already exist. The plain overloads pass DataBindingUtil's default component to their deprecated
 * twins, which call ViewDataBinding. The two button fields are final and set once by the
 * constructor.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPermission2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnPermission2No;

  @NonNull
  public final Button btnPermission2Yes;

  /**
   * The no button comes before the yes button, following the alphabetical order of the field
   * names.
   */
  protected LayoutPermission2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPermission2No, Button btnPermission2Yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission2No = btnPermission2No;
    this.btnPermission2Yes = btnPermission2Yes;
  }

  @NonNull
  public static LayoutPermission2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermission2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates layout_permission2 and casts the binding to this type. When attachToRoot is true,
    // the buttons' layout is added to root immediately.
    return (LayoutPermission2Binding)ViewDataBinding.<LayoutPermission2Binding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_permission2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPermission2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPermission2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the result has no parent layout parameters and stays
    // detached.
    return (LayoutPermission2Binding)ViewDataBinding.<LayoutPermission2Binding>inflateInternal(inflater, com.landarel.comma.R.layout.layout_permission2, null, false, bindingComponent);
  }

  public static LayoutPermission2Binding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating new buttons.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPermission2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id together with the view, and casts the result to this type.
    return (LayoutPermission2Binding)bind(bindingComponent, view, com.landarel.comma.R.layout.layout_permission2);
  }
}
