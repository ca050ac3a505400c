/*
 * Holds typed references to the id-bearing views of the fragment_comma_pay layout: RelativeLayout
 * rows named btn*, their ImageView icons, text fields for name, email and title, three tutorial
 * LinearLayout groups with their step TextViews, two ViewPager views and plain View fields used as
 * lines and shadows. The static inflate overloads inflate the layout, and the bind overloads wrap
 * a view already inflated from it; all end in a ViewDataBinding helper with
 * R.layout.fragment_comma_pay. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies every field through the
 * protected constructor, so each reference is fixed for the binding's lifetime.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.landarel.comma.custom.view.CornerRoundImageView;

/**
 * Callers reach the layout's views only through these final fields, never by id lookups; the
 * layout declares no variables here.
 */
public abstract class FragmentCommaPayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerContainer;

  /**
   * Typed as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View blockTouchViewPager;

  /**
   * The btn* rows are RelativeLayout containers rather than Button widgets, so click handling is
   * set on the row; btnRetry is the one TextView among them.
   */
  @NonNull
  public final RelativeLayout btnBugReport;

  @NonNull
  public final RelativeLayout btnCharge;

  @NonNull
  public final RelativeLayout btnEvent;

  @NonNull
  public final RelativeLayout btnExchange;

  @NonNull
  public final RelativeLayout btnFranchise;

  @NonNull
  public final RelativeLayout btnGiftShop;

  @NonNull
  public final RelativeLayout btnMall;

  @NonNull
  public final RelativeLayout btnNotice;

  @NonNull
  public final RelativeLayout btnQrPay;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final RelativeLayout btnTravel;

  @NonNull
  public final RelativeLayout btnUsageHistory;

  @NonNull
  public final RelativeLayout btnWallet;

  /**
   * Icon views that match the rows above; imgThumb is a CornerRoundImageView, not a plain
   * ImageView.
   */
  @NonNull
  public final ImageView imgBugReport;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageView imgExchange;

  @NonNull
  public final ImageView imgFranchise;

  @NonNull
  public final ImageView imgMall;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgQrPay;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final CornerRoundImageView imgThumb;

  @NonNull
  public final ImageView imgTravel;

  @NonNull
  public final ImageView imgUsage;

  @NonNull
  public final ImageView imgWallet;

  /**
   * The field name is kept as it is spelled in the layout id.
   */
  @NonNull
  public final LinearLayout indigatorContainer;

  @NonNull
  public final ImageView ivSetBadge;

  @NonNull
  public final LinearLayout layoutFailData;

  @NonNull
  public final RelativeLayout layoutNewEvent;

  @NonNull
  public final RelativeLayout layoutNotice;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * The shadow fields are plain View objects with no typed widget API.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow2;

  @NonNull
  public final View shadow3;

  /**
   * Text views the fragment fills at runtime; the binding sets none of their text itself.
   */
  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNewEvent;

  @NonNull
  public final TextView textProfile;

  @NonNull
  public final TextView textTitle;

  /**
   * Three tutorial step groups; each holds navigation TextViews, and tutorial2Btns groups the
   * previous and next controls of step two.
   */
  @NonNull
  public final LinearLayout tutorial1;

  @NonNull
  public final TextView tutorial1Next;

  @NonNull
  public final LinearLayout tutorial2;

  @NonNull
  public final LinearLayout tutorial2Btns;

  @NonNull
  public final TextView tutorial2Next;

  @NonNull
  public final TextView tutorial2Pre;

  @NonNull
  public final LinearLayout tutorial3;

  @NonNull
  public final TextView tutorial3Complete;

  /**
   * Unlike the tutorial groups, this container is a FrameLayout.
   */
  @NonNull
  public final FrameLayout tutorialBtns;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNoticeNew;

  /**
   * Two separate pagers: viewPager and viewPagerBanner must each get their own adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerBanner;

  /**
   * The fifty-six view arguments arrive in alphabetical field order; a subclass must pass them in
   * exactly this order or fields of the same type would silently swap.
   */
  protected FragmentCommaPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerContainer, View blockTouchViewPager, RelativeLayout btnBugReport,
      RelativeLayout btnCharge, RelativeLayout btnEvent, RelativeLayout btnExchange,
      RelativeLayout btnFranchise, RelativeLayout btnGiftShop, RelativeLayout btnMall,
      RelativeLayout btnNotice, RelativeLayout btnQrPay, TextView btnRetry, RelativeLayout btnTravel,
      RelativeLayout btnUsageHistory, RelativeLayout btnWallet, ImageView imgBugReport,
      ImageView imgCharge, ImageView imgEvent, ImageView imgExchange, ImageView imgFranchise,
      ImageView imgMall, ImageView imgNotice, ImageView imgQrPay, ImageView imgSetting,
      ImageView imgShop, CornerRoundImageView imgThumb, ImageView imgTravel, ImageView imgUsage,
      ImageView imgWallet, LinearLayout indigatorContainer, ImageView ivSetBadge,
      LinearLayout layoutFailData, RelativeLayout layoutNewEvent, RelativeLayout layoutNotice,
      RelativeLayout rlProgress, View shadow1, View shadow2, View shadow3, TextView textEmail,
      TextView textName, TextView textNewEvent, TextView textProfile, TextView textTitle,
      LinearLayout tutorial1, TextView tutorial1Next, LinearLayout tutorial2,
      LinearLayout tutorial2Btns, TextView tutorial2Next, TextView tutorial2Pre,
      LinearLayout tutorial3, TextView tutorial3Complete, FrameLayout tutorialBtns, View viewLine,
      View viewNoticeNew, ViewPager viewPager, ViewPager viewPagerBanner) {
    // The base class receives the component, the root and the count of observable fields before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.blockTouchViewPager = blockTouchViewPager;
    this.btnBugReport = btnBugReport;
    this.btnCharge = btnCharge;
    this.btnEvent = btnEvent;
    this.btnExchange = btnExchange;
    this.btnFranchise = btnFranchise;
    this.btnGiftShop = btnGiftShop;
    this.btnMall = btnMall;
    this.btnNotice = btnNotice;
    this.btnQrPay = btnQrPay;
    this.btnRetry = btnRetry;
    this.btnTravel = btnTravel;
    this.btnUsageHistory = btnUsageHistory;
    this.btnWallet = btnWallet;
    this.imgBugReport = imgBugReport;
    this.imgCharge = imgCharge;
    this.imgEvent = imgEvent;
    this.imgExchange = imgExchange;
    this.imgFranchise = imgFranchise;
    this.imgMall = imgMall;
    this.imgNotice = imgNotice;
    this.imgQrPay = imgQrPay;
    this.imgSetting = imgSetting;
    this.imgShop = imgShop;
    this.imgThumb = imgThumb;
    this.imgTravel = imgTravel;
    this.imgUsage = imgUsage;
    this.imgWallet = imgWallet;
    this.indigatorContainer = indigatorContainer;
    this.ivSetBadge = ivSetBadge;
    this.layoutFailData = layoutFailData;
    this.layoutNewEvent = layoutNewEvent;
    this.layoutNotice = layoutNotice;
    this.rlProgress = rlProgress;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textNewEvent = textNewEvent;
    this.textProfile = textProfile;
    this.textTitle = textTitle;
    this.tutorial1 = tutorial1;
    this.tutorial1Next = tutorial1Next;
    this.tutorial2 = tutorial2;
    this.tutorial2Btns = tutorial2Btns;
    this.tutorial2Next = tutorial2Next;
    this.tutorial2Pre = tutorial2Pre;
    this.tutorial3 = tutorial3;
    this.tutorial3Complete = tutorial3Complete;
    this.tutorialBtns = tutorialBtns;
    this.viewLine = viewLine;
    this.viewNoticeNew = viewNoticeNew;
    this.viewPager = viewPager;
    this.viewPagerBanner = viewPagerBanner;
  }

  @NonNull
  public static FragmentCommaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root the inflated tree joins root; with false, root
    // only supplies layout parameters, as a fragment's container does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for its root.
    return ViewDataBinding.<FragmentCommaPayBinding>inflateInternal(inflater, R.layout.fragment_comma_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommaPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and no attaching, so the returned root has no parent or parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper as the four-argument form, with the root and attaching fixed to null and false.
    return ViewDataBinding.<FragmentCommaPayBinding>inflateInternal(inflater, R.layout.fragment_comma_pay, null, false, component);
  }

  public static FragmentCommaPayBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_comma_pay, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommaPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base helper to this layout's binding
    // type.
    return (FragmentCommaPayBinding)bind(component, view, R.layout.fragment_comma_pay);
  }
}
