/*
 * Holds typed references to the views of the chat_voice_you_item layout and provides static
 * inflate and bind entry points for it. As in the other item bindings, the short overloads add
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones pass R.layout.chat_voice_you_item
 * to ViewDataBinding. The constructor takes thirteen views from a subclass and stores each in a
 * final field.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract, so inflate and bind return whichever subclass the library maps to the layout id.
 */
public abstract class ChatVoiceYouItemBinding extends ViewDataBinding {
  /**
   * A GifImageView from the pl.droidsonroids.gif library, so it can show animated GIF drawables as
   * well as ordinary images.
   */
  @NonNull
  public final GifImageView imgContent;

  @NonNull
  public final ImageView imgNationFlag;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final CornerRoundImageView imgThumb;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutImgRoot;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutThumb;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRemainCount;

  @NonNull
  public final TextView textTime;

  /**
   * Five RelativeLayout parameters sit side by side, so the subclass must keep their order
   * exactly. Otherwise layoutBody, layoutContent, layoutImgRoot, layoutRoot and layoutThumb would
   * receive each other's views without a compile error.
   */
  protected ChatVoiceYouItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView imgContent, ImageView imgNationFlag, ImageView imgPlay,
      CornerRoundImageView imgThumb, RelativeLayout layoutBody, RelativeLayout layoutContent,
      RelativeLayout layoutImgRoot, RelativeLayout layoutRoot, RelativeLayout layoutThumb,
      TextView textDate, TextView textName, TextView textRemainCount, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContent = imgContent;
    this.imgNationFlag = imgNationFlag;
    this.imgPlay = imgPlay;
    this.imgThumb = imgThumb;
    this.layoutBody = layoutBody;
    this.layoutContent = layoutContent;
    this.layoutImgRoot = layoutImgRoot;
    this.layoutRoot = layoutRoot;
    this.layoutThumb = layoutThumb;
    this.textDate = textDate;
    this.textName = textName;
    this.textRemainCount = textRemainCount;
    this.textTime = textTime;
  }

  @NonNull
  public static ChatVoiceYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatVoiceYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates against root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ChatVoiceYouItemBinding>inflateInternal(inflater, R.layout.chat_voice_you_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatVoiceYouItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatVoiceYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, and attachToRoot is false.
    return ViewDataBinding.<ChatVoiceYouItemBinding>inflateInternal(inflater, R.layout.chat_voice_you_item, null, false, component);
  }

  public static ChatVoiceYouItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatVoiceYouItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library creates, so the view should have been inflated
    // from chat_voice_you_item.
    return (ChatVoiceYouItemBinding)bind(component, view, R.layout.chat_voice_you_item);
  }
}
