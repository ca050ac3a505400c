/*
 * A collapsible section with a title bar and one tappable row that opens one of two screens,
 * chosen by a type string. Tapping the title flips mIsOpen, swaps the arrow images, and shows or
 * removes the row. setType must run before the row is tapped, because both the click handler and
 * setType compare mType with "commaFriend" and "recommendFriend". Any other value leaves the
 * thumbnail letter unchanged and makes the tap do nothing.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.activity.friend.RecmFriendListActivity;
import com.landarel.comma.databinding.LayoutGroupSingleViewBinding;
import com.landarel.comma.utils.Navigator;

public class GroupListSingleLayout extends LinearLayout {
    private LayoutGroupSingleViewBinding mBinding;
    private Context mContext;

    private boolean mIsOpen = true;
    /**
     * Null until setType is called. The row click calls equals on it, so a tap before setType
     * throws NullPointerException.
     */
    private String mType;

    public GroupListSingleLayout(Context context) {
        super(context);
        initView(context);
    }

    public GroupListSingleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupListSingleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_group_single_view, this, false);
        mBinding = DataBindingUtil.bind(view);
        addView(view);

        mBinding.imgArrowOpen.setVisibility(VISIBLE);
        mBinding.imgArrowClose.setVisibility(INVISIBLE);

        // The open state shows the row and the closed state uses GONE, so the collapsed row takes
        // no space.
        mBinding.layoutTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsOpen = !mIsOpen;
                if (mIsOpen) {

                    mBinding.imgArrowOpen.setVisibility(VISIBLE);
                    mBinding.imgArrowClose.setVisibility(INVISIBLE);
                    mBinding.layoutList.setVisibility(VISIBLE);

                } else {

                    mBinding.imgArrowOpen.setVisibility(INVISIBLE);
                    mBinding.imgArrowClose.setVisibility(VISIBLE);
                    mBinding.layoutList.setVisibility(GONE);
                }
            }
        });

        mBinding.layoutList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mType.equals("commaFriend"))
                    Navigator.goCommaFriend(mContext);
                else if (mType.equals("recommendFriend"))
                    RecmFriendListActivity.startActivity(mContext);
            }
        });
    }

    public void setTitle(String title) {
        mBinding.textTitle.setText(title);
    }

    /**
     * Sets only the row's name text; the thumbnail letter comes from setType.
     */
    public void setData(String name) {
        mBinding.textName.setText(name);
    }

    /**
     * Stores the type for the click handler and picks the first-letter string resource for the
     * thumbnail. type must be non-null because equals is called on it.
     */
    public void setType(String type) {

        this.mType = type;
        if (this.mType.equals("commaFriend")) {

            mBinding.textThumb.setText(mContext.getString(R.string.comma_friend_first_letter));
        }
        else if (this.mType.equals("recommendFriend")) {

            mBinding.textThumb.setText(mContext.getString(R.string.recm_comma_first_letter));
        }
    }
}
