/*
 * Gives typed access to the fragment_main_translate views. These are six RelativeLayout buttons,
 * six thumbnail and six arrow images numbered 0 to 5, a banner ViewPager, indigatorContainer,
 * layoutFailData and btnRetry. Instances come from an inflate overload or from bind on an inflated
 * root. ViewDataBinding builds the concrete subclass, which finds every view and passes it to the
 * protected constructor.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.R;

public abstract class FragmentMainTranslateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btn1on1;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnImage;

  @NonNull
  public final RelativeLayout btnMulti;

  /**
   * btnRetry is a TextView, unlike the six other btn fields, which are RelativeLayouts, so they
   * cannot share one cast.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final RelativeLayout btnStudy;

  @NonNull
  public final RelativeLayout btnVoiceChat;

  /**
   * Arrow and thumbnail fields line up by number. In the subclass's slots each pair follows one
   * button; for example, imgThumb0 and imgArrow0 take slots 2 and 3 right after btnVoiceChat in
   * slot 1.
   */
  @NonNull
  public final ImageView imgArrow0;

  @NonNull
  public final ImageView imgArrow1;

  @NonNull
  public final ImageView imgArrow2;

  @NonNull
  public final ImageView imgArrow3;

  @NonNull
  public final ImageView imgArrow4;

  @NonNull
  public final ImageView imgArrow5;

  @NonNull
  public final ImageView imgThumb0;

  @NonNull
  public final ImageView imgThumb1;

  @NonNull
  public final ImageView imgThumb2;

  @NonNull
  public final ImageView imgThumb3;

  @NonNull
  public final ImageView imgThumb4;

  @NonNull
  public final ImageView imgThumb5;

  /**
   * Uses the name indigatorContainer exactly as the layout id indigator_container gives it.
   */
  @NonNull
  public final LinearLayout indigatorContainer;

  @NonNull
  public final LinearLayout layoutFailData;

  @NonNull
  public final ViewPager viewPagerBanner;

  /**
   * Twenty-two views in alphabetical order of field name. btn1on1 comes first because the digit 1
   * sorts before the capital letters, and indigatorContainer follows imgThumb5 since n sorts after
   * m.
   */
  protected FragmentMainTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btn1on1, RelativeLayout btnCamera,
      RelativeLayout btnImage, RelativeLayout btnMulti, TextView btnRetry,
      RelativeLayout btnStudy, RelativeLayout btnVoiceChat, ImageView imgArrow0,
      ImageView imgArrow1, ImageView imgArrow2, ImageView imgArrow3, ImageView imgArrow4,
      ImageView imgArrow5, ImageView imgThumb0, ImageView imgThumb1, ImageView imgThumb2,
      ImageView imgThumb3, ImageView imgThumb4, ImageView imgThumb5, LinearLayout indigatorContainer,
      LinearLayout layoutFailData, ViewPager viewPagerBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1on1 = btn1on1;
    this.btnCamera = btnCamera;
    this.btnImage = btnImage;
    this.btnMulti = btnMulti;
    this.btnRetry = btnRetry;
    this.btnStudy = btnStudy;
    this.btnVoiceChat = btnVoiceChat;
    this.imgArrow0 = imgArrow0;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.imgArrow3 = imgArrow3;
    this.imgArrow4 = imgArrow4;
    this.imgArrow5 = imgArrow5;
    this.imgThumb0 = imgThumb0;
    this.imgThumb1 = imgThumb1;
    this.imgThumb2 = imgThumb2;
    this.imgThumb3 = imgThumb3;
    this.imgThumb4 = imgThumb4;
    this.imgThumb5 = imgThumb5;
    this.indigatorContainer = indigatorContainer;
    this.layoutFailData = layoutFailData;
    this.viewPagerBanner = viewPagerBanner;
  }

  /**
   * Falls back to the default component from DataBindingUtil, which may be null. With attachToRoot
   * false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentMainTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainTranslateBinding>inflateInternal(inflater, R.layout.fragment_main_translate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentMainTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainTranslateBinding>inflateInternal(inflater, R.layout.fragment_main_translate, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_main_translate layout.
   */
  public static FragmentMainTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainTranslateBinding)bind(component, view, R.layout.fragment_main_translate);
  }
}
