/*
 * A card showing one FranchiseNews entry: poster thumbnail, name, date, text, an optional image
 * sized from the screen width, and like and comment counts. setData stores the item and
 * refreshView copies it into the views. The like button edits that same object in place, passes
 * the news index and new state to mEventListener, then refreshes. Tapping the card publishes the
 * item through CommaApplication.mSelectNews and opens the detail screen. setData must come before
 * either tap, since both handlers read mData.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.friend.CommaNewsDetailActivity;
import com.landarel.comma.data.FranchiseNews;
import com.landarel.comma.databinding.LayoutNewItemBinding;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.PixelUtil;

public class NewItemLayout extends LinearLayout {
    private LayoutNewItemBinding mBinding;
    private FranchiseNews mData;
    private Context mContext;

    /**
     * Captured once in initView. Only the width is used, to size the content image.
     */
    private int mScreenWidth, mScreenHeight;
    private OnEventListener mEventListener;

    public NewItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public NewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_new_item, this, false);
        mBinding = DataBindingUtil.bind(view);
        addView(view);

        setUIEnvetListener();

        mScreenWidth = PixelUtil.getScreenWidth(mContext);
        mScreenHeight = PixelUtil.getScreenHeight(mContext);
    }

    public void setEventListener(OnEventListener listener) {
        this.mEventListener = listener;
    }

    private void setUIEnvetListener() {

        // Flips the like state locally before the listener is told. With favorite_yn "y" and
        // favorite_count "5", the uppercase comparison matches, so the count becomes "4" and
        // favorite_yn becomes "N". favorite_count must parse as an integer, or parseInt throws
        // NumberFormatException.
        mBinding.imgLike.setOnClickListener((view) -> {

            if (mData.favorite_yn.toUpperCase().equals("Y")) {

                mBinding.imgLike.setSelected(false);

                int count = Integer.parseInt(mData.favorite_count);
                mData.favorite_count = String.valueOf(count - 1);

                mData.favorite_yn = "N";

            } else {

                mBinding.imgLike.setSelected(true);

                int count = Integer.parseInt(mData.favorite_count);
                mData.favorite_count = String.valueOf(count + 1);

                mData.favorite_yn = "Y";
            }

            if (mEventListener != null) {
                mEventListener.onFavoite(mData.franchise_news_idx, mData.favorite_yn);
            }

            refreshView();
        });

        mBinding.layoutRoot.setOnClickListener((view) -> {

            // The whole object is passed through a static field, while only the index goes into
            // the launch call.
            CommaApplication.mSelectNews = mData;
            CommaNewsDetailActivity.startActivity(mContext, mData.franchise_news_idx);
        });
    }

    public void setData(FranchiseNews data) {

        this.mData = data;
        refreshView();
    }

    private void refreshView() {

        AppContext.setImageWithGlide(mData.franchise_thumb_url, mBinding.imgUser);
        mBinding.textUserName.setText(mData.franchise_name);
        mBinding.textRegDate.setText(mData.reg_date);

        mBinding.textContent.setText(mData.news_text);

        String photo = mData.news_image_url;
        if (TextUtils.isEmpty(photo)) {

            mBinding.imgContent.setVisibility(GONE);

        } else {

            // 84 raw pixels are taken from the screen width, with no dp conversion.
            int maxWidth = mScreenWidth - 84;
            mBinding.imgContent.setLayoutParams(getMaxWidthLayoutParms(mData.news_image_width, mData.news_image_height, maxWidth));
            AppContext.setImageWithGlideNonCenter(photo, mBinding.imgContent);
            mBinding.imgContent.setVisibility(VISIBLE);
        }

        // The two format strings receive the count strings exactly as stored on mData.
        String likeText = String.format(mContext.getString(R.string.franchise_like), mData.favorite_count);
        String commentText = String.format(mContext.getString(R.string.franchise_comment), mData.comment_count);

        mBinding.textLike.setText(likeText);
        mBinding.textComment.setText(commentText);

        // This is an exact match on "Y". The like toggle writes only "Y" or "N", so a state it
        // sets displays correctly.
        if (mData.favorite_yn.equals("Y")) {
            mBinding.imgLike.setSelected(true);
        } else {
            mBinding.imgLike.setSelected(false);
        }
    }

    /**
     * Keeps the image's aspect ratio at maxWidth. For an 800x600 image and maxWidth 996, height =
     * 996*600/800 = 747 by integer division. orgWidth of zero makes the division throw
     * ArithmeticException.
     */
    private LayoutParams getMaxWidthLayoutParms(int orgWidth, int orgHeight, int maxWidth) {

        int height = maxWidth * orgHeight / orgWidth;
        int width = height * orgWidth / orgHeight;

        LayoutParams layoutParams = new LayoutParams(maxWidth, height);
        layoutParams.topMargin = PixelUtil.dpToPx(12);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        return layoutParams;
    }

    public interface OnEventListener {
        void onFavoite(String key, String yn);
    }
}
