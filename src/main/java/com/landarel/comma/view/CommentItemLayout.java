/*
 * Custom row view that inflates the comment-item layout, binds it, and fills in the user's avatar,
 * name, registration date and comment text from a Comment given through setData.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.data.Comment;
import com.landarel.comma.databinding.LayoutCommentItemBinding;
import com.landarel.comma.utils.AppContext;

public class CommentItemLayout extends LinearLayout {
    private Context mContext;
    private Comment mData;
    private LayoutCommentItemBinding mBinding;

    public CommentItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        // Inflating with attachToRoot false returns the row's own root view, which
        // DataBindingUtil.bind needs; addView then attaches it to this LinearLayout.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_comment_item, this, false);
        mBinding = DataBindingUtil.bind(v);
        addView(v);
    }

    public void setData(Comment data){
        mData = data;
        refreshView();
    }

    /**
     * Reads mData without a null check, so it only works after setData has supplied a Comment;
     * setData calls it right away.
     */
    public void refreshView(){
        AppContext.setImageWithGlide(mData.user_profile_img_url, mBinding.imgUser);
        mBinding.textUserName.setText(mData.user_name);
        mBinding.textRegDate.setText(mData.reg_date);
        mBinding.textContent.setText(mData.news_comment);
    }
}
