/*
 * Holds the thirteen id'd views of the activity_open_chat_member_list layout as typed final
 * fields, among them a search row made of an EditText and three ImageViews, plus a RecyclerView. A
 * caller gets an instance either by inflating the layout with an inflate overload or by passing an
 * existing root view to bind. Both paths go through ViewDataBinding, which creates the concrete
 * subclass. That subclass feeds the views into the protected constructor, the only place the
 * fields are assigned.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.landarel.comma.R;

public abstract class ActivityOpenChatMemberListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAddMember;

  @NonNull
  public final TextView btnBlackList;

  @NonNull
  public final ImageView btnBlockUser;

  @NonNull
  public final ImageView btnSearch;

  /**
   * editSearch is the only EditText here, the one field whose content a user can type into.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTopline;

  /**
   * Parameters follow alphabetical field order, so a subclass must match this sequence exactly or
   * a view lands in the wrong field. _localFieldCount is forwarded to size the superclass's table
   * of watched observables.
   */
  protected ActivityOpenChatMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddMember, TextView btnBlackList, ImageView btnBlockUser,
      ImageView btnSearch, EditText editSearch, ImageView imgBack, ImageView imgClear,
      ImageView imgSearch, RelativeLayout layoutSearch, RelativeLayout layoutTop,
      RecyclerView recyclerView, TextView textTitle, View viewTopline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMember = btnAddMember;
    this.btnBlackList = btnBlackList;
    this.btnBlockUser = btnBlockUser;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.layoutSearch = layoutSearch;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.viewTopline = viewTopline;
  }

  /**
   * Delegates with the default component. With attachToRoot false, root only lends layout
   * parameters; with true, the inflated view is also added to root.
   */
  @NonNull
  public static ActivityOpenChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_open_chat_member_list and returns its binding. component may be
   * null.
   */
  @Deprecated
  @NonNull
  public static ActivityOpenChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatMemberListBinding>inflateInternal(inflater, R.layout.activity_open_chat_member_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityOpenChatMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenChatMemberListBinding>inflateInternal(inflater, R.layout.activity_open_chat_member_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_open_chat_member_list, using the default
   * component.
   */
  public static ActivityOpenChatMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenChatMemberListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding type, which is why the downcast holds.
    return (ActivityOpenChatMemberListBinding)bind(component, view, R.layout.activity_open_chat_member_list);
  }
}
