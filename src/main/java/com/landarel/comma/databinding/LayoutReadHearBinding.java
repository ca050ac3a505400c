/*
 * Exposes the textReadFlag TextView of layout_read_hear and provides static factories that either
 * inflate that layout or bind to a view already inflated from it. The plain overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding to
 * inflate or bind. LayoutReadHearBindingImpl supplies the instance and fills the field.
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

public abstract class LayoutReadHearBinding extends ViewDataBinding {
  @NonNull
  public final TextView textReadFlag;

  /**
   * The local field count tells the base how many observable fields to track; the subclass passes
   * zero.
   */
  protected LayoutReadHearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textReadFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textReadFlag = textReadFlag;
  }

  @NonNull
  public static LayoutReadHearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root still lets root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutReadHearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReadHearBinding>inflateInternal(inflater, R.layout.layout_read_hear, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReadHearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutReadHearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the new view gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<LayoutReadHearBinding>inflateInternal(inflater, R.layout.layout_read_hear, null, false, component);
  }

  @NonNull
  public static LayoutReadHearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static LayoutReadHearBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReadHearBinding)bind(component, view, R.layout.layout_read_hear);
  }
}
