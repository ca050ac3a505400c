/*
 * Keeps final, typed references to the twenty-five identified views of inner_open_chatting_detail,
 * plus static factories that inflate that layout or bind an existing view to it. A subclass finds
 * the views and passes them to the protected constructor, which stores each one unchanged. Among
 * the layout, image and text views are one EditText, one Button, two RecyclerViews and a
 * ViewPager. Callers set adapters, listeners and visibility through these fields directly. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filled in by the shorter forms.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.R;

public abstract class InnerOpenChattingDetailBinding extends ViewDataBinding {
  /**
   * btnMic and btnScrollDown are RelativeLayouts, not Buttons; btnSend is the only field with the
   * Button type.
   */
  @NonNull
  public final RelativeLayout btnMic;

  @NonNull
  public final RelativeLayout btnScrollDown;

  @NonNull
  public final Button btnSend;

  /**
   * editMessage is the only EditText field in this binding.
   */
  @NonNull
  public final EditText editMessage;

  /**
   * emojiRecyclerView and recyclerView are separate RecyclerViews, and each shows no items until
   * the caller sets an adapter on it.
   */
  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final ImageView imgAttach;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgEmojiPreview;

  /**
   * Five image fields are plain ImageViews; none of them is typed as a button.
   */
  @NonNull
  public final ImageView imgEmojiPreviewClose;

  @NonNull
  public final LinearLayout layoutAttach;

  @NonNull
  public final LinearLayout layoutEmoji;

  /**
   * layoutEmojiPreview is a RelativeLayout, while the other layout fields are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout layoutEmojiPreview;

  @NonNull
  public final LinearLayout layoutEmojiTab;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutPreviewMsg;

  @NonNull
  public final RecyclerView recyclerView;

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
  public final TextView textVideo;

  /**
   * A ViewPager shows no pages until an adapter is set on it.
   */
  @NonNull
  public final ViewPager viewPagerNotice;

  protected InnerOpenChattingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnMic, RelativeLayout btnScrollDown, Button btnSend,
      EditText editMessage, RecyclerView emojiRecyclerView, ImageView imgAttach, ImageView imgBg,
      ImageView imgEmoji, ImageView imgEmojiPreview, ImageView imgEmojiPreviewClose,
      LinearLayout layoutAttach, LinearLayout layoutEmoji, RelativeLayout layoutEmojiPreview,
      LinearLayout layoutEmojiTab, LinearLayout layoutInput, LinearLayout layoutPreviewMsg,
      RecyclerView recyclerView, TextView textCamera, TextView textContact, TextView textFile,
      TextView textImage, TextView textSimpleMsg, TextView textSimpleUserName, TextView textVideo,
      ViewPager viewPagerNotice) {
    // The super call runs first; the fields are then assigned once, in the same alphabetical order
    // as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMic = btnMic;
    this.btnScrollDown = btnScrollDown;
    this.btnSend = btnSend;
    this.editMessage = editMessage;
    this.emojiRecyclerView = emojiRecyclerView;
    this.imgAttach = imgAttach;
    this.imgBg = imgBg;
    this.imgEmoji = imgEmoji;
    this.imgEmojiPreview = imgEmojiPreview;
    this.imgEmojiPreviewClose = imgEmojiPreviewClose;
    this.layoutAttach = layoutAttach;
    this.layoutEmoji = layoutEmoji;
    this.layoutEmojiPreview = layoutEmojiPreview;
    this.layoutEmojiTab = layoutEmojiTab;
    this.layoutInput = layoutInput;
    this.layoutPreviewMsg = layoutPreviewMsg;
    this.recyclerView = recyclerView;
    this.textCamera = textCamera;
    this.textContact = textContact;
    this.textFile = textFile;
    this.textImage = textImage;
    this.textSimpleMsg = textSimpleMsg;
    this.textSimpleUserName = textSimpleUserName;
    this.textVideo = textVideo;
    this.viewPagerNotice = viewPagerNotice;
  }

  @NonNull
  public static InnerOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InnerOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, and both pass
    // R.layout.inner_open_chatting_detail.
    return ViewDataBinding.<InnerOpenChattingDetailBinding>inflateInternal(inflater, R.layout.inner_open_chatting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static InnerOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InnerOpenChattingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<InnerOpenChattingDetailBinding>inflateInternal(inflater, R.layout.inner_open_chatting_detail, null, false, component);
  }

  public static InnerOpenChattingDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InnerOpenChattingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the view is bound as inner_open_chatting_detail, and casts the
    // result to this abstract type.
    return (InnerOpenChattingDetailBinding)bind(component, view, R.layout.inner_open_chatting_detail);
  }
}
