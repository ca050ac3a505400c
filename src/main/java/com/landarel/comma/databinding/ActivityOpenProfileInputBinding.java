/*
 * Gives typed access to the views of activity_open_profile_input, such as editUserName, textCount,
 * imgProfile and btnConfirm, with one public final field per view that has an id. Static factories
 * inflate the layout or wrap an already inflated view through the data binding library. The
 * shorter overloads add the default component and delegate, and only the two inflateInternal calls
 * and the bind call name the layout id. A concrete subclass passes the views it looked up to the
 * protected constructor.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityOpenProfileInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * btnProfileImage is a RelativeLayout rather than a button widget, so its field exposes
   * RelativeLayout's API.
   */
  @NonNull
  public final RelativeLayout btnProfileImage;

  /**
   * editUserName and textCount are separate views, and this binding adds no listener between them,
   * so any link from the typed text to the count is kept by callers.
   */
  @NonNull
  public final EditText editUserName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditProfile;

  /**
   * imgProfile uses the app's CornerRoundImageView type, so that class's members are reachable
   * directly.
   */
  @NonNull
  public final CornerRoundImageView imgProfile;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * The arguments follow field declaration order. btnProfileImage, layoutProgress and layoutTop
   * are all RelativeLayouts, so swapping them would compile and would wire the wrong views.
   */
  protected ActivityOpenProfileInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, RelativeLayout btnProfileImage,
      EditText editUserName, ImageView imgBack, ImageView imgEditProfile,
      CornerRoundImageView imgProfile, RelativeLayout layoutProgress, RelativeLayout layoutTop,
      TextView textCount, TextView textTitle, View viewTopline) {
    // The local field count is handed to the base class here before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnProfileImage = btnProfileImage;
    this.editUserName = editUserName;
    this.imgBack = imgBack;
    this.imgEditProfile = imgEditProfile;
    this.imgProfile = imgProfile;
    this.layoutProgress = layoutProgress;
    this.layoutTop = layoutTop;
    this.textCount = textCount;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static ActivityOpenProfileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenProfileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenProfileInputBinding>inflateInternal(inflater, R.layout.activity_open_profile_input, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the result suits setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityOpenProfileInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenProfileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenProfileInputBinding>inflateInternal(inflater, R.layout.activity_open_profile_input, null, false, component);
  }

  public static ActivityOpenProfileInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenProfileInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_open_profile_input, whose id
    // is passed so the library can pick the binding.
    return (ActivityOpenProfileInputBinding)bind(component, view, R.layout.activity_open_profile_input);
  }
}
