/*
 * Exposes the single confirm button of layout_permission and offers static ways to get a binding,
 * either by inflating that layout or by attaching to a view already inflated from it. Each
 * non-deprecated factory supplies DataBindingUtil's default component and forwards to its
 * deprecated twin, which does the work through ViewDataBinding. LayoutPermissionBindingImpl builds
 * the instance and fills the button field.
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

import com.landarel.comma.R;

public abstract class LayoutPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPermissionConfirm;

  protected LayoutPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPermissionConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermissionConfirm = btnPermissionConfirm;
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionBinding>inflateInternal(inflater, R.layout.layout_permission, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere and takes no
    // layout parameters from a container.
    return ViewDataBinding.<LayoutPermissionBinding>inflateInternal(inflater, R.layout.layout_permission, null, false, component);
  }

  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View view) {
    // Shortcut that binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPermissionBinding)bind(component, view, R.layout.layout_permission);
  }
}
