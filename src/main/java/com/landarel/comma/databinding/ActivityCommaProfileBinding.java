/*
 * Exposes typed references to the views of the activity_comma_profile layout, plus static
 * factories that inflate the layout or wrap an existing view of it. The layout mixes platform
 * widgets with AppCompat, CoordinatorLayout and Material app-bar types and a CustomNestScrollView.
 * Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload reaches ViewDataBinding.bind. The twenty-seven final fields are set once by the
 * constructor. ActivityCommaProfileBindingImpl in this document collects the views by id and
 * supplies them.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landarel.comma.R;
import com.landarel.comma.custom.CustomNestScrollView;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityCommaProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    /**
     * This is the AppCompat Toolbar from appToolbar. The separate toolbar field is a
     * RelativeLayout from the id toolbar, so the two are not interchangeable.
     */
    public final Toolbar appToolbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinator;

    public final ImageView imgBack;

    public final ImageView imgCloseToolBar;

    /**
     * Typed as CornerRoundImageView, so the layout must declare that class at imgProfile or the
     * Impl's cast throws ClassCastException.
     */
    public final CornerRoundImageView imgProfile;

    public final ImageView imgProfileBack;

    public final LinearLayout infoContainer;

    public final TextView infoFranchiseAddress;

    public final TextView infoFranchiseName;

    public final TextView infoFranchiseOwner;

    public final TextView infoFranchiseTel;

    public final RelativeLayout layoutHeader;

    public final RelativeLayout layoutTop;

    /**
     * The spelling matches the layout id list_containcer, which the Impl maps to slot 22.
     */
    public final LinearLayout listContaincer;

    /**
     * Typed as CustomNestScrollView rather than a platform scroll view. Code holding this field
     * can use that class's own methods without casting.
     */
    public final CustomNestScrollView scrollView;

    public final TextView tab1;

    public final TextView tab2;

    public final TextView textFriend;

    public final TextView textFriend1on1;

    public final TextView textFriendCall;

    public final TextView textFriendCount;

    public final TextView textFriendInfo;

    public final TextView textName;

    /**
     * A RelativeLayout from the id toolbar, distinct from the appToolbar Toolbar above.
     */
    public final RelativeLayout toolbar;

    public final TextView toolbarTitle;

    /**
     * Parameters follow alphabetical order of field name, not layout order. For example,
     * infoFranchiseAddress precedes infoFranchiseName even though the Impl maps the address view
     * to the later slot 27. The superclass keeps the component, the root and the observed-field
     * count.
     */
    protected ActivityCommaProfileBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, Toolbar appToolbar,
        CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, ImageView imgBack,
        ImageView imgCloseToolBar, CornerRoundImageView imgProfile, ImageView imgProfileBack,
        LinearLayout infoContainer, TextView infoFranchiseAddress, TextView infoFranchiseName,
        TextView infoFranchiseOwner, TextView infoFranchiseTel, RelativeLayout layoutHeader,
        RelativeLayout layoutTop, LinearLayout listContaincer, CustomNestScrollView scrollView,
        TextView tab1, TextView tab2, TextView textFriend, TextView textFriend1on1,
        TextView textFriendCall, TextView textFriendCount, TextView textFriendInfo, TextView textName,
        RelativeLayout toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appToolbar = appToolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.imgBack = imgBack;
        this.imgCloseToolBar = imgCloseToolBar;
        this.imgProfile = imgProfile;
        this.imgProfileBack = imgProfileBack;
        this.infoContainer = infoContainer;
        this.infoFranchiseAddress = infoFranchiseAddress;
        this.infoFranchiseName = infoFranchiseName;
        this.infoFranchiseOwner = infoFranchiseOwner;
        this.infoFranchiseTel = infoFranchiseTel;
        this.layoutHeader = layoutHeader;
        this.layoutTop = layoutTop;
        this.listContaincer = listContaincer;
        this.scrollView = scrollView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.textFriend = textFriend;
        this.textFriend1on1 = textFriend1on1;
        this.textFriendCall = textFriendCall;
        this.textFriendCount = textFriendCount;
        this.textFriendInfo = textFriendInfo;
        this.textName = textName;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated tree is added to
     * root; with false root only provides layout params.
     */
    public static ActivityCommaProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate but with a caller-chosen component; the layout id is
     * fixed.
     */
    @Deprecated
    public static ActivityCommaProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCommaProfileBinding>inflateInternal(inflater, R.layout.activity_comma_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so no parent supplies layout params for the
     * outer RelativeLayout.
     */
    public static ActivityCommaProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommaProfileBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityCommaProfileBinding>inflateInternal(inflater, R.layout.activity_comma_profile, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new tree. The view must come
     * from activity_comma_profile, because that layout id is passed to bind.
     */
    public static ActivityCommaProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommaProfileBinding bind(View view, Object component) {
        return (ActivityCommaProfileBinding)bind(component, view, R.layout.activity_comma_profile);
    }
}
