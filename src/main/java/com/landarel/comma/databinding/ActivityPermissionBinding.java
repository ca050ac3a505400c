/*
 * Gives typed access to the views of the activity_permission layout and offers static factories to
 * inflate that layout or bind to one already inflated. Besides agreeNextButton and backTextView,
 * the fields form six groups named camera, contact, gps, mike, storage and telephone. Each group
 * has the same five views: an arrow ImageView, a Button, a content TextView, a title TextView and
 * a LinearLayout. The overloads that take no component use DataBindingUtil.getDefaultComponent()
 * and pass it to the component-taking overloads. Those overloads call ViewDataBinding with this
 * layout's id.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeNextButton;

  @NonNull
  public final TextView backTextView;

  /**
   * Start of the camera group. The contact, gps, mike, storage and telephone groups below repeat
   * the same five view types, in the same order.
   */
  @NonNull
  public final ImageView cameraArrowImageView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final TextView cameraContentTextView;

  @NonNull
  public final TextView cameraTextView;

  @NonNull
  public final LinearLayout cameraView;

  /**
   * Contact group: the same five view types as the camera group.
   */
  @NonNull
  public final ImageView contactArrowImageView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView contactContentTextView;

  @NonNull
  public final TextView contactTextView;

  @NonNull
  public final LinearLayout contactView;

  /**
   * Gps group: the same five view types as the camera group.
   */
  @NonNull
  public final ImageView gpsArrowImageView;

  @NonNull
  public final Button gpsButton;

  @NonNull
  public final TextView gpsContentTextView;

  @NonNull
  public final TextView gpsTextView;

  @NonNull
  public final LinearLayout gpsView;

  /**
   * Mike group: the same five view types as the camera group.
   */
  @NonNull
  public final ImageView mikeArrowImageView;

  @NonNull
  public final Button mikeButton;

  @NonNull
  public final TextView mikeContentTextView;

  @NonNull
  public final TextView mikeTextView;

  @NonNull
  public final LinearLayout mikeView;

  /**
   * Storage group: the same five view types as the camera group.
   */
  @NonNull
  public final ImageView storageArrowImageView;

  @NonNull
  public final Button storageButton;

  @NonNull
  public final TextView storageContentTextView;

  @NonNull
  public final TextView storageTextView;

  @NonNull
  public final LinearLayout storageView;

  /**
   * Telephone group: the same five view types as the camera group.
   */
  @NonNull
  public final ImageView telephoneArrowImageView;

  @NonNull
  public final Button telephoneButton;

  @NonNull
  public final TextView telephoneContentTextView;

  @NonNull
  public final TextView telephoneTextView;

  @NonNull
  public final LinearLayout telephoneView;

  /**
   * Takes 32 views in alphabetical order. Each group passes six Buttons and twelve TextViews of
   * the same types, so arguments placed in the wrong position still compile but fill the wrong
   * fields. A subclass must match this order exactly.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeNextButton, TextView backTextView, ImageView cameraArrowImageView,
      Button cameraButton, TextView cameraContentTextView, TextView cameraTextView,
      LinearLayout cameraView, ImageView contactArrowImageView, Button contactButton,
      TextView contactContentTextView, TextView contactTextView, LinearLayout contactView,
      ImageView gpsArrowImageView, Button gpsButton, TextView gpsContentTextView,
      TextView gpsTextView, LinearLayout gpsView, ImageView mikeArrowImageView, Button mikeButton,
      TextView mikeContentTextView, TextView mikeTextView, LinearLayout mikeView,
      ImageView storageArrowImageView, Button storageButton, TextView storageContentTextView,
      TextView storageTextView, LinearLayout storageView, ImageView telephoneArrowImageView,
      Button telephoneButton, TextView telephoneContentTextView, TextView telephoneTextView,
      LinearLayout telephoneView) {
    // _localFieldCount tells the parent class how many observable fields it must hold listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeNextButton = agreeNextButton;
    this.backTextView = backTextView;
    this.cameraArrowImageView = cameraArrowImageView;
    this.cameraButton = cameraButton;
    this.cameraContentTextView = cameraContentTextView;
    this.cameraTextView = cameraTextView;
    this.cameraView = cameraView;
    this.contactArrowImageView = contactArrowImageView;
    this.contactButton = contactButton;
    this.contactContentTextView = contactContentTextView;
    this.contactTextView = contactTextView;
    this.contactView = contactView;
    this.gpsArrowImageView = gpsArrowImageView;
    this.gpsButton = gpsButton;
    this.gpsContentTextView = gpsContentTextView;
    this.gpsTextView = gpsTextView;
    this.gpsView = gpsView;
    this.mikeArrowImageView = mikeArrowImageView;
    this.mikeButton = mikeButton;
    this.mikeContentTextView = mikeContentTextView;
    this.mikeTextView = mikeTextView;
    this.mikeView = mikeView;
    this.storageArrowImageView = storageArrowImageView;
    this.storageButton = storageButton;
    this.storageContentTextView = storageContentTextView;
    this.storageTextView = storageTextView;
    this.storageView = storageView;
    this.telephoneArrowImageView = telephoneArrowImageView;
    this.telephoneButton = telephoneButton;
    this.telephoneContentTextView = telephoneContentTextView;
    this.telephoneTextView = telephoneTextView;
    this.telephoneView = telephoneView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. When root is given but
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    // Goes to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
