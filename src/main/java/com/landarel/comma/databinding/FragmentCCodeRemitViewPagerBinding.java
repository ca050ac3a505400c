/*
 * Holds typed references to the thirteen id-bearing views of the fragment_c_code_remit_view_pager
 * layout, among them three EditText fields, several TextView labels and a CornerRoundImageView. It
 * also offers static factories that either inflate that layout or wrap a view already inflated
 * from it. Every inflate and bind overload ends in a ViewDataBinding helper with the same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so a
 * default component set once on DataBindingUtil reaches every binding made here. A concrete
 * subclass fills the final fields through the protected constructor.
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
import com.landarel.comma.custom.view.CornerRoundImageView;

/**
 * Each view field is final and assigned once in the constructor; it is marked non-null because
 * every one is taken from a fixed slot of the mapped layout.
 */
public abstract class FragmentCCodeRemitViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText cCodeEdit;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText commaPayEdit;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView imgNation;

  @NonNull
  public final CornerRoundImageView imgThumb;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final TextView remainCommaPay;

  @NonNull
  public final EditText senderEdit;

  @NonNull
  public final TextView textCCode;

  @NonNull
  public final TextView textName;

  /**
   * Parameters come in alphabetical order of field name, not layout order; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected FragmentCCodeRemitViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, EditText cCodeEdit, ImageView close,
      EditText commaPayEdit, TextView fee, ImageView imgNation, CornerRoundImageView imgThumb,
      LinearLayout layoutOther, RelativeLayout profileContainer, TextView remainCommaPay,
      EditText senderEdit, TextView textCCode, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cCodeEdit = cCodeEdit;
    this.close = close;
    this.commaPayEdit = commaPayEdit;
    this.fee = fee;
    this.imgNation = imgNation;
    this.imgThumb = imgThumb;
    this.layoutOther = layoutOther;
    this.profileContainer = profileContainer;
    this.remainCommaPay = remainCommaPay;
    this.senderEdit = senderEdit;
    this.textCCode = textCCode;
    this.textName = textName;
  }

  @NonNull
  public static FragmentCCodeRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCCodeRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCCodeRemitViewPagerBinding>inflateInternal(inflater, R.layout.fragment_c_code_remit_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCCodeRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null root and attachToRoot false, so the returned root view has no parent
    // and gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCCodeRemitViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCCodeRemitViewPagerBinding>inflateInternal(inflater, R.layout.fragment_c_code_remit_view_pager, null, false, component);
  }

  public static FragmentCCodeRemitViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCCodeRemitViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base helper is declared to return a plain ViewDataBinding.
    return (FragmentCCodeRemitViewPagerBinding)bind(component, view, R.layout.fragment_c_code_remit_view_pager);
  }
}
