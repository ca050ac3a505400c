/*
 * Exposes typed references to the views of the activity_comma_news_detail layout, plus static
 * factories that inflate the layout or wrap an existing view of it. The inflate overloads pass
 * this layout id to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. The twenty final view fields are assigned once in the constructor.
 * ActivityCommaNewsDetailBindingImpl in this document finds those views by id and passes them in.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

public abstract class ActivityCommaNewsDetailBinding extends ViewDataBinding {

    public final TextView btnRegist;

    public final EditText editComment;

    public final ImageView imgBack;

    public final ImageView imgComment;

    public final ImageView imgContent;

    public final ImageView imgLike;

    /**
     * Both image fields are CornerRoundImageView rather than plain ImageView. The layout must
     * declare that type at img_nation_flag and img_user, or the cast in the Impl constructor
     * throws ClassCastException.
     */
    public final CornerRoundImageView imgNationFlag;

    public final CornerRoundImageView imgUser;

    /**
     * Despite its name, this is the LinearLayout in slot 6, not the layout's root. The root is a
     * RelativeLayout that the Impl keeps privately as mboundView0.
     */
    public final LinearLayout layoutRoot;

    public final RelativeLayout layoutThumb;

    public final RelativeLayout layoutTop;

    /**
     * The spelling matches the layout id list_containcer, which the Impl maps to slot 18.
     */
    public final LinearLayout listContaincer;

    public final ScrollView scrollView;

    public final TextView textComment;

    public final TextView textContent;

    public final TextView textLike;

    public final TextView textRegDate;

    public final TextView textTitle;

    public final TextView textUserName;

    public final View viewTopline;

    /**
     * Parameters come in alphabetical order of field name, not layout slot order. The Impl does
     * the reordering; for example, btnRegist is fed from slot 20. The superclass keeps the
     * component, the root and the observed-field count.
     */
    protected ActivityCommaNewsDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnRegist, EditText editComment, ImageView imgBack,
        ImageView imgComment, ImageView imgContent, ImageView imgLike,
        CornerRoundImageView imgNationFlag, CornerRoundImageView imgUser,
        LinearLayout layoutRoot, RelativeLayout layoutThumb, RelativeLayout layoutTop,
        LinearLayout listContaincer, ScrollView scrollView, TextView textComment,
        TextView textContent, TextView textLike, TextView textRegDate, TextView textTitle,
        TextView textUserName, View viewTopline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegist = btnRegist;
        this.editComment = editComment;
        this.imgBack = imgBack;
        this.imgComment = imgComment;
        this.imgContent = imgContent;
        this.imgLike = imgLike;
        this.imgNationFlag = imgNationFlag;
        this.imgUser = imgUser;
        this.layoutRoot = layoutRoot;
        this.layoutThumb = layoutThumb;
        this.layoutTop = layoutTop;
        this.listContaincer = listContaincer;
        this.scrollView = scrollView;
        this.textComment = textComment;
        this.textContent = textContent;
        this.textLike = textLike;
        this.textRegDate = textRegDate;
        this.textTitle = textTitle;
        this.textUserName = textUserName;
        this.viewTopline = viewTopline;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated tree is added to
     * root; with false root only supplies layout params.
     */
    public static ActivityCommaNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component; the layout id is fixed to
     * activity_comma_news_detail.
     */
    @Deprecated
    public static ActivityCommaNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCommaNewsDetailBinding>inflateInternal(inflater, R.layout.activity_comma_news_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so no parent supplies layout params for the
     * outer RelativeLayout.
     */
    public static ActivityCommaNewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommaNewsDetailBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityCommaNewsDetailBinding>inflateInternal(inflater, R.layout.activity_comma_news_detail, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new tree. The view must belong
     * to activity_comma_news_detail, because that id is passed to bind.
     */
    public static ActivityCommaNewsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommaNewsDetailBinding bind(View view, Object component) {
        return (ActivityCommaNewsDetailBinding)bind(component, view, R.layout.activity_comma_news_detail);
    }
}
