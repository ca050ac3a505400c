/*
 * Shows one franchise news post with its like state and comments. The post itself is not fetched:
 * mData is the same object as CommaApplication.mSelectNews, and the intent carries only the news
 * index used in requests. Like clicks change mData at once, then tell the server. refreshView
 * redraws every field from mData. The comment list is reloaded on each onResume and after each
 * posted comment. The mDownScroll flag links a successful post to a scroll to the bottom once the
 * next list arrives.
 */
package com.landarel.comma.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.CommentData;
import com.landarel.comma.data.FranchiseNews;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityCommaNewsDetailBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.view.CommentItemLayout;

public class CommaNewsDetailActivity extends BaseActivity<ActivityCommaNewsDetailBinding> {

    /**
     * Same reference as CommaApplication.mSelectNews, so the like and comment counts written here
     * also change that shared object.
     */
    private FranchiseNews mData;
    private String mNewIdx;
    private FriendViewModel mFriendViewModel;
    /**
     * Set only after a comment is posted, and cleared by the next list result whether it succeeds
     * or fails.
     */
    private boolean mDownScroll = false;
    private int mScreenWidth;
    private int mScreenHeight;

    private static final String ARG_NEWS_IDX = "ARG_NEWS_IDX";


    /**
     * Puts only the news index in the intent; the caller must set CommaApplication.mSelectNews
     * beforehand, because initView reads the post from there.
     */
    public static void startActivity(Context context, String news_idx) {

        Intent intent = new Intent(context, CommaNewsDetailActivity.class);
        intent.putExtra(ARG_NEWS_IDX, news_idx);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comma_news_detail;
    }

    @Override
    protected void setUIEventListener() {

        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.imgContent.setOnClickListener(v -> {
            // The image view is visible only when news_image_url is non-empty, so the viewer gets
            // a real URL.
            PhotoViewerActivity.startActivity(CommaNewsDetailActivity.this, mData.news_image_url);
        });

        mBinding.imgLike.setOnClickListener(v -> {

            // Either "y" or "Y" counts as liked here.
            if (mData.favorite_yn.toUpperCase().equals("Y")) {
                mBinding.imgLike.setSelected(false);
                // Changes the count before the server replies, for example "5" liked becomes "4"
                // with favorite_yn "N" and "N" sent; favorite_count must parse as an integer or
                // this throws.
                int favorite_count = Integer.parseInt(mData.favorite_count);
                mData.favorite_count = String.valueOf(favorite_count - 1);
                mData.favorite_yn = "N";
                requestInsertFavorite(mNewIdx, "N");
            } else {
                mBinding.imgLike.setSelected(true);
                int favorite_count = Integer.parseInt(mData.favorite_count);
                mData.favorite_count = String.valueOf(favorite_count + 1);
                mData.favorite_yn = "Y";
                requestInsertFavorite(mNewIdx, "Y");
            }

            // Redraws the heart and the like text from the values just changed.
            refreshView();
        });


        mBinding.btnRegist.setOnClickListener(v -> {

            final String content = mBinding.editComment.getText().toString();

            // TextUtils.isEmpty checks only length, so a comment of spaces is still sent.
            if (TextUtils.isEmpty(content))
                Toast.makeText(CommaNewsDetailActivity.this, getResources().getString(R.string.franchise_comment_validation), Toast.LENGTH_SHORT).show();
            else {
                CommonUtils.hideKeypad(CommaNewsDetailActivity.this, mBinding.editComment);
                requestInsertComment(mNewIdx, content);
            }
        });


    }

    @Override
    protected void initView() {

        // Used for every request on this screen.
        mNewIdx = getIntent().getExtras().getString(ARG_NEWS_IDX, "");
        mData = CommaApplication.mSelectNews;

        initObserve();
        initializeUIComponent();

        mScreenWidth = PixelUtil.getScreenWidth(this);
        mScreenHeight = PixelUtil.getScreenHeight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return to the screen, so comments posted
        // elsewhere show up.
        requestCommentList(mNewIdx);
    }

    @Override
    protected void initializeUIComponent() {

        refreshView();

    }

    private void initObserve() {

        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        mFriendViewModel.getListCommaFriendNewsComment().observe(this, new Observer<Resource<CommentData>>() {
            @Override
            public void onChanged(Resource<CommentData> resource) {
                if (resource.status == Status.SUCCESS) {
                    CommentData data = resource.data;
                    // A null payload or list leaves the comments already shown in place.
                    if (data == null || data.list == null) return;

                    // Clears the old rows first so a reload does not duplicate them.
                    mBinding.listContaincer.removeAllViews();
                    for (int i = 0; i < data.list.size(); i++) {
                        CommentItemLayout item = new CommentItemLayout(CommaNewsDetailActivity.this);
                        item.setData(data.list.get(i));
                        mBinding.listContaincer.addView(item);
                    }

                    // Replaces the post's comment count with the number of comments loaded, for
                    // example 7 rows gives "7".
                    mData.comment_count = String.valueOf(data.list.size());
                    refreshView();
                    // Scrolls only for the reload that follows the user's own post, and not for
                    // onResume reloads.
                    if (mDownScroll) {
                        mBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                        mDownScroll = false;
                    }


                } else if (resource.status == Status.ERROR) {

                    // Clearing the flag here stops a later onResume reload from scrolling.
                    mDownScroll = false;
                }
            }
        });

        mFriendViewModel.getInsertNewsComment().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Clears the input, marks the next list result for scrolling, then reloads so
                    // the new comment appears.
                    mBinding.editComment.setText("");
                    mDownScroll = true;
                    requestCommentList(mNewIdx);
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaNewsDetailActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Success needs no action because the like was already applied locally; on error only a
        // toast is shown and mData keeps the changed count.
        mFriendViewModel.getInsertNewsCommentFavorite().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(CommaNewsDetailActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void requestCommentList(String news_idx) {
        mFriendViewModel.setListCommaFriendNewsCommentValue(news_idx);
    }

    private void requestInsertComment(String news_idx, String comment) {
        mFriendViewModel.setInsertNewsCommentValue(news_idx, comment);
    }

    private void requestInsertFavorite(String news_idx, String favorite_yn) {
        mFriendViewModel.setInsertNewsFavoriteValue(news_idx, favorite_yn);
    }

    /**
     * Draws every field from mData, so any change to mData shows only after this runs.
     */
    private void refreshView() {

        mBinding.textTitle.setText(mData.franchise_name);
        AppContext.setImageWithGlide(mData.franchise_thumb_url, mBinding.imgUser);
        mBinding.textUserName.setText(mData.franchise_name);
        mBinding.textRegDate.setText(mData.reg_date);
        mBinding.textContent.setText(mData.news_text);

        final String news_image_url = mData.news_image_url;

        if (TextUtils.isEmpty(news_image_url)) {
            mBinding.imgContent.setVisibility(View.GONE);
        } else {
            // The image is sized to the screen width less 84 pixels, with its height scaled to
            // keep the aspect ratio.
            mBinding.imgContent.setLayoutParams(getMaxWidthLayoutParms(mData.news_image_width, mData.news_image_height, mScreenWidth - 84));
            AppContext.setImageWithGlideNonCenter(news_image_url, mBinding.imgContent);
            mBinding.imgContent.setVisibility(View.VISIBLE);
        }

        // The count strings are placed into the formatted resource text as they are.
        String likeText = String.format(getString(R.string.franchise_like), mData.favorite_count);
        String commentText = String.format(getString(R.string.franchise_comment), mData.comment_count);


        mBinding.textLike.setText(likeText);
        mBinding.textComment.setText(commentText);

        if (mData.favorite_yn.equals("Y"))
            mBinding.imgLike.setSelected(true);
        else
            mBinding.imgLike.setSelected(false);

    }

    /**
     * Width is always maxWidth, and height is maxWidth*height/width in integer division. For
     * example, 1000x333 with maxWidth 996 gives 331668/1000 = 331. Both width and height must be
     * nonzero because each is a divisor.
     */
    private LinearLayout.LayoutParams getMaxWidthLayoutParms( int width, int height, int maxWidth) {
        int calcHeight = (maxWidth * height) / width;

        int calcWidth = (width * calcHeight) / height;

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(maxWidth, calcHeight);
        // dpToPx converts the 12 dp top margin into pixels.
        lParams.topMargin = PixelUtil.dpToPx(12);
        lParams.gravity = Gravity.CENTER_HORIZONTAL;
        return lParams;
    }

}
