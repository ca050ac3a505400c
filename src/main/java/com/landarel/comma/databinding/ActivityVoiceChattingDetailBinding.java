/*
 * Exposes typed, non-null references to the views of the voice-chatting detail layout, plus the
 * binding of the side-menu layout included in it, so callers reach views through fields instead of
 * lookups. Every field is final and set once by the protected constructor, which a concrete
 * subclass calls after it maps the inflated view tree. The static inflate overloads create a new
 * tree from R.layout.activity_voice_chatting_detail and return its binding, while the bind
 * overloads wrap a tree that already exists. The forms without a component pass DataBindingUtil's
 * default component to the deprecated forms that take one explicitly.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.landarel.comma.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityVoiceChattingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final DrawerLayout drawerLayoutMenu;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final GifImageView equalizerLayout;

  @NonNull
  public final ImageView handsUpBtn;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgChatBack;

  @NonNull
  public final ImageView imgEmojiPreview;

  @NonNull
  public final ImageView imgEmojiPreviewClose;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout layoutAttach;

  @NonNull
  public final LinearLayout layoutEmoji;

  @NonNull
  public final RelativeLayout layoutEmojiPreview;

  @NonNull
  public final LinearLayout layoutEmojiTab;

  @NonNull
  public final LinearLayout layoutFailData;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final LinearLayout layoutPreviewMsg;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RoundedImageView nextPerson;

  @NonNull
  public final RoundedImageView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reservedUsername;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Unlike the other fields this is a binding, not a view: the side-menu layout is included in
   * this one and has its own binding object, and its views are reached through that object.
   */
  @NonNull
  public final InnerVoiceChatSideMenuBinding sideMenu;

  @NonNull
  public final ImageView soundBtn;

  @NonNull
  public final TextView speakerUsername;

  @NonNull
  public final TextView textCall;

  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textFile;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textSimpleMsg;

  @NonNull
  public final TextView textSimpleUserName;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final RelativeLayout voiceChatUsageGuide;

  @NonNull
  public final Button voiceGuideDoneButton;

  @NonNull
  public final Button voiceGuideNextButton;

  @NonNull
  public final PageIndicatorView voiceGuidePagerIndicator;

  @NonNull
  public final Button voiceGuidePrevButton;

  @NonNull
  public final ViewPager2 voiceGuideViewPager;

  /**
   * Takes the component, the root view and the count of observed local fields for the base class,
   * then one argument per field in alphabetical order. The caller must pass each view already cast
   * to its field type. Position alone decides which view lands in which field, so many ImageView
   * or TextView arguments could be swapped without a compile error.
   */
  protected ActivityVoiceChattingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomBar, TextView btnRetry,
      DrawerLayout drawerLayoutMenu, RecyclerView emojiRecyclerView,
      GifImageView equalizerLayout, ImageView handsUpBtn, ImageView imgBg,
      ImageView imgChatBack, ImageView imgEmojiPreview, ImageView imgEmojiPreviewClose,
      ImageView imgMore, LinearLayout layoutAttach, LinearLayout layoutEmoji,
      RelativeLayout layoutEmojiPreview, LinearLayout layoutEmojiTab,
      LinearLayout layoutFailData, ConstraintLayout layoutInput,
      LinearLayout layoutPreviewMsg, RelativeLayout layoutRoot, RelativeLayout layoutTop,
      RoundedImageView nextPerson, RoundedImageView record, RecyclerView recyclerView,
      TextView reservedUsername, RelativeLayout rlProgress,
      InnerVoiceChatSideMenuBinding sideMenu, ImageView soundBtn, TextView speakerUsername,
      TextView textCall, TextView textCamera, TextView textContact, TextView textFile,
      TextView textImage, TextView textSimpleMsg, TextView textSimpleUserName,
      TextView textTitle, TextView textVideo, Chronometer timer,
      RelativeLayout voiceChatUsageGuide, Button voiceGuideDoneButton,
      Button voiceGuideNextButton, PageIndicatorView voiceGuidePagerIndicator,
      Button voiceGuidePrevButton, ViewPager2 voiceGuideViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnRetry = btnRetry;
    this.drawerLayoutMenu = drawerLayoutMenu;
    this.emojiRecyclerView = emojiRecyclerView;
    this.equalizerLayout = equalizerLayout;
    this.handsUpBtn = handsUpBtn;
    this.imgBg = imgBg;
    this.imgChatBack = imgChatBack;
    this.imgEmojiPreview = imgEmojiPreview;
    this.imgEmojiPreviewClose = imgEmojiPreviewClose;
    this.imgMore = imgMore;
    this.layoutAttach = layoutAttach;
    this.layoutEmoji = layoutEmoji;
    this.layoutEmojiPreview = layoutEmojiPreview;
    this.layoutEmojiTab = layoutEmojiTab;
    this.layoutFailData = layoutFailData;
    this.layoutInput = layoutInput;
    this.layoutPreviewMsg = layoutPreviewMsg;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.nextPerson = nextPerson;
    this.record = record;
    this.recyclerView = recyclerView;
    this.reservedUsername = reservedUsername;
    this.rlProgress = rlProgress;
    this.sideMenu = sideMenu;
    // Makes this binding the container of the side-menu binding, so a rebind that the side menu
    // requests is routed through this binding instead of being scheduled on its own. It runs after
    // the assignment because it needs the included binding object.
    setContainedBinding(this.sideMenu);
    this.soundBtn = soundBtn;
    this.speakerUsername = speakerUsername;
    this.textCall = textCall;
    this.textCamera = textCamera;
    this.textContact = textContact;
    this.textFile = textFile;
    this.textImage = textImage;
    this.textSimpleMsg = textSimpleMsg;
    this.textSimpleUserName = textSimpleUserName;
    this.textTitle = textTitle;
    this.textVideo = textVideo;
    this.timer = timer;
    this.voiceChatUsageGuide = voiceChatUsageGuide;
    this.voiceGuideDoneButton = voiceGuideDoneButton;
    this.voiceGuideNextButton = voiceGuideNextButton;
    this.voiceGuidePagerIndicator = voiceGuidePagerIndicator;
    this.voiceGuidePrevButton = voiceGuidePrevButton;
    this.voiceGuideViewPager = voiceGuideViewPager;
  }

  /**
   * Inflates with the default component. If attachToRoot is true the new tree is added to root; if
   * false, root only supplies layout parameters; a null root gives a detached tree.
   */
  @NonNull
  public static ActivityVoiceChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component explicitly. inflateInternal inflates the fixed layout
   * resource and returns the binding registered for it.
   */
  @NonNull
  @Deprecated
  public static ActivityVoiceChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceChattingDetailBinding>inflateInternal(inflater, R.layout.activity_voice_chatting_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and has no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityVoiceChattingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, which matches the parentless overload above.
    return ViewDataBinding.<ActivityVoiceChattingDetailBinding>inflateInternal(inflater, R.layout.activity_voice_chatting_detail, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from the voice-chatting layout, for example one
   * set with setContentView. The view given must be that layout's root.
   */
  public static ActivityVoiceChattingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceChattingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind selects the binding by layout resource, so the cast holds only when the view
    // came from this layout.
    return (ActivityVoiceChattingDetailBinding)bind(component, view, R.layout.activity_voice_chatting_detail);
  }
}
