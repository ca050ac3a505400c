/*
 * Gives typed access to the views of the fragment_main_friend layout. These are three top image
 * buttons, a custom scroll view, layoutMyInfo with imgUser and two user text views, and eight list
 * containers of three custom list types. Instances come from an inflate overload or from bind on
 * an inflated root. ViewDataBinding builds the concrete subclass, which locates each view and
 * hands it to the protected constructor.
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
import com.landarel.comma.view.CustomNestedScrollView;
import com.landarel.comma.view.GroupContactListLayout;
import com.landarel.comma.view.GroupListLayout;
import com.landarel.comma.view.GroupListSingleLayout;

public abstract class FragmentMainFriendBinding extends ViewDataBinding {
  /**
   * Five fields are GroupListLayout, two are GroupListSingleLayout and one is
   * GroupContactListLayout. A subclass must supply views of exactly these types or its casts fail.
   */
  @NonNull
  public final GroupListLayout birthDayFriendList;

  @NonNull
  public final ImageView btnTopAdd;

  /**
   * btnTopSearch, btnTopAdd and btnTopSet are plain ImageViews; any click handling is attached by
   * callers, not by this binding.
   */
  @NonNull
  public final ImageView btnTopSearch;

  @NonNull
  public final ImageView btnTopSet;

  @NonNull
  public final GroupListSingleLayout commaFriendList;

  @NonNull
  public final GroupContactListLayout contactList;

  @NonNull
  public final GroupListLayout favoriteFriendList;

  @NonNull
  public final GroupListLayout foreignerList;

  @NonNull
  public final GroupListLayout friendList;

  @NonNull
  public final CornerRoundImageView imgUser;

  @NonNull
  public final RelativeLayout layoutMyInfo;

  @NonNull
  public final GroupListLayout newFriendList;

  @NonNull
  public final GroupListSingleLayout recommendFriendList;

  /**
   * Keeps the camel-case id scrollView from the layout, as do the list fields, while underscore
   * ids such as layout_my_info become names like layoutMyInfo.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView textUserMsg;

  @NonNull
  public final TextView textUserName;

  /**
   * Takes sixteen views in alphabetical order of field name, from birthDayFriendList to
   * textUserName. The subclass passes each view from its own slot, so this parameter list and the
   * subclass's argument list must stay in step.
   */
  protected FragmentMainFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupListLayout birthDayFriendList, ImageView btnTopAdd, ImageView btnTopSearch,
      ImageView btnTopSet, GroupListSingleLayout commaFriendList, GroupContactListLayout contactList,
      GroupListLayout favoriteFriendList, GroupListLayout foreignerList, GroupListLayout friendList,
      CornerRoundImageView imgUser, RelativeLayout layoutMyInfo, GroupListLayout newFriendList,
      GroupListSingleLayout recommendFriendList, CustomNestedScrollView scrollView,
      TextView textUserMsg, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDayFriendList = birthDayFriendList;
    this.btnTopAdd = btnTopAdd;
    this.btnTopSearch = btnTopSearch;
    this.btnTopSet = btnTopSet;
    this.commaFriendList = commaFriendList;
    this.contactList = contactList;
    this.favoriteFriendList = favoriteFriendList;
    this.foreignerList = foreignerList;
    this.friendList = friendList;
    this.imgUser = imgUser;
    this.layoutMyInfo = layoutMyInfo;
    this.newFriendList = newFriendList;
    this.recommendFriendList = recommendFriendList;
    this.scrollView = scrollView;
    this.textUserMsg = textUserMsg;
    this.textUserName = textUserName;
  }

  /**
   * Falls back to DataBindingUtil's default component, which may be null. With attachToRoot false,
   * root only provides layout parameters and the caller attaches the returned root.
   */
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainFriendBinding>inflateInternal(inflater, R.layout.fragment_main_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainFriendBinding>inflateInternal(inflater, R.layout.fragment_main_friend, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_main_friend layout, because the lookup uses that
   * layout resource.
   */
  public static FragmentMainFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainFriendBinding)bind(component, view, R.layout.fragment_main_friend);
  }
}
