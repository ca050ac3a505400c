/*
 * Exposes the views of the chat_text_you_item layout as typed final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Only those deprecated overloads name R.layout.chat_text_you_item when
 * calling into ViewDataBinding. The constructor does no lookup of its own: a subclass finds the
 * views and passes them in, and the fields are fixed from then on.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.landarel.comma.view.MaxLinearLayout;

/**
 * Abstract, so the object returned by inflate or bind is a subclass instance that the data binding
 * library picks from the layout id.
 */
public abstract class ChatTextYouItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgNationFlag;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView imgSoundMyTrans;

  @NonNull
  public final ImageView imgSoundTrans;

  @NonNull
  public final CornerRoundImageView imgThumb;

  @NonNull
  public final CornerRoundImageView imgWeb;

  /**
   * Declared as the project's MaxLinearLayout rather than a plain LinearLayout, so the subclass
   * must cast the mapped view to that type or construction fails with a ClassCastException.
   */
  @NonNull
  public final MaxLinearLayout layoutInput;

  @NonNull
  public final MaxLinearLayout layoutMyTrans;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final LinearLayout layoutTextWrapper;

  @NonNull
  public final RelativeLayout layoutThumb;

  @NonNull
  public final MaxLinearLayout layoutTrans;

  @NonNull
  public final LinearLayout layoutWebInfo;

  @NonNull
  public final LinearLayout layoutYouRoot;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textMyTrans;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRemainCount;

  @NonNull
  public final TextView textShowOrigin;

  @NonNull
  public final TextView textSiteDesc;

  @NonNull
  public final TextView textSiteLink;

  @NonNull
  public final TextView textSiteName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTrans;

  /**
   * Typed as Button even though its name starts with text. Since Button extends TextView, code
   * that treats it as a TextView still compiles.
   */
  @NonNull
  public final Button textTranslateButton;

  /**
   * Each view argument is copied into the field of the same name, so a subclass must pass the
   * views in this exact parameter order. Several parameters share a type, such as the five
   * ImageViews, and a wrong order would compile yet wire the wrong view. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ChatTextYouItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmoji, ImageView imgNationFlag, ImageView imgSound, ImageView imgSoundMyTrans,
      ImageView imgSoundTrans, CornerRoundImageView imgThumb, CornerRoundImageView imgWeb,
      MaxLinearLayout layoutInput, MaxLinearLayout layoutMyTrans, RelativeLayout layoutText,
      LinearLayout layoutTextWrapper, RelativeLayout layoutThumb, MaxLinearLayout layoutTrans,
      LinearLayout layoutWebInfo, LinearLayout layoutYouRoot, TextView textDate, TextView textInput,
      TextView textMyTrans, TextView textName, TextView textRemainCount, TextView textShowOrigin,
      TextView textSiteDesc, TextView textSiteLink, TextView textSiteName, TextView textTime,
      TextView textTrans, Button textTranslateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmoji = imgEmoji;
    this.imgNationFlag = imgNationFlag;
    this.imgSound = imgSound;
    this.imgSoundMyTrans = imgSoundMyTrans;
    this.imgSoundTrans = imgSoundTrans;
    this.imgThumb = imgThumb;
    this.imgWeb = imgWeb;
    this.layoutInput = layoutInput;
    this.layoutMyTrans = layoutMyTrans;
    this.layoutText = layoutText;
    this.layoutTextWrapper = layoutTextWrapper;
    this.layoutThumb = layoutThumb;
    this.layoutTrans = layoutTrans;
    this.layoutWebInfo = layoutWebInfo;
    this.layoutYouRoot = layoutYouRoot;
    this.textDate = textDate;
    this.textInput = textInput;
    this.textMyTrans = textMyTrans;
    this.textName = textName;
    this.textRemainCount = textRemainCount;
    this.textShowOrigin = textShowOrigin;
    this.textSiteDesc = textSiteDesc;
    this.textSiteLink = textSiteLink;
    this.textSiteName = textSiteName;
    this.textTime = textTime;
    this.textTrans = textTrans;
    this.textTranslateButton = textTranslateButton;
  }

  @NonNull
  public static ChatTextYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so the component-taking overload holds the only inflate call
    // that takes a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTextYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and attaches to it only when attachToRoot
    // is true. With a null root there is no parent to attach to or to derive layout params from.
    return ViewDataBinding.<ChatTextYouItemBinding>inflateInternal(inflater, R.layout.chat_text_you_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatTextYouItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTextYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view stays detached, so the caller has to add
    // getRoot() to a container itself.
    return ViewDataBinding.<ChatTextYouItemBinding>inflateInternal(inflater, R.layout.chat_text_you_item, null, false, component);
  }

  public static ChatTextYouItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatTextYouItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here tells the library which binding to build for the view, so the view
    // should be the root of an inflation of chat_text_you_item.
    return (ChatTextYouItemBinding)bind(component, view, R.layout.chat_text_you_item);
  }
}
