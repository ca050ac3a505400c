/*
 * Lists the users who liked one open-chat notice. initView reads the thread key, notice index and
 * admin flag from the intent, then initObserve creates the view model and observes its like-list
 * result, and initializeUIComponent attaches the adapter and sends the request, which carries only
 * the notice index. On success the observer replaces the adapter contents and shows the number of
 * users; a null or empty list clears the adapter and shows the empty text instead, and an error
 * shows an alert.
 */
package com.landarel.comma.activity.openchat.menu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.LikeUser;
import com.landarel.comma.data.openchat.LikeUserData;
import com.landarel.comma.databinding.ActivityOpenNoticeLikeBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class OpenNoticeLikeActivity extends BaseActivity<ActivityOpenNoticeLikeBinding> {

    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_NOTICE_IDX = "arg_notice_idx";
    public static final String ARG_IS_ADMIN = "arg_is_admin";

    private String mThreadKey;
    private String mNoticeIdx;

    private boolean mIsAdmin = false;

    private RecyclerViewAdapter mAdapter;

    private OpenCommunityViewModel mOpenCommunityViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_notice_like;
    }

    @Override
    protected void initializeUIComponent() {
        // The adapter is attached before the request because the observer writes results into it.
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        reqeustListLikeCommunityNotice(mNoticeIdx);
    }

    @Override
    protected void initView() {
        if( getIntent() != null && getIntent().getExtras() != null ) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mNoticeIdx = getIntent().getExtras().getString(ARG_NOTICE_IDX, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
        }

        // initObserve runs first since it creates the view model that the request in
        // initializeUIComponent uses.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // 좋아요 리스트
        mOpenCommunityViewModel.getListLikeCommunityNotice().observe(this, new Observer<Resource<LikeUserData>>() {
            @Override
            public void onChanged(Resource<LikeUserData> resource) {
                if( resource.status == Status.SUCCESS ) {
                    // Null data, a null list and an empty list all take the empty branch.
                    if( resource.data != null && resource.data.like_user_list != null && resource.data.like_user_list.size() > 0 ) {
                        mBinding.textEmpty.setVisibility(View.GONE);

                        int count = resource.data.like_user_list.size();

                        // The shown count is the size of the returned list, e.g. five users give
                        // "5".
                        String likeText = count + "";
                        mBinding.textLikeCount.setText(likeText);
                        mAdapter.setData(resource.data.like_user_list);
                    } else {
                        mAdapter.clear();
                        mBinding.textEmpty.setVisibility(View.VISIBLE);
                        // The count text is blanked instead of showing "0".
                        mBinding.textLikeCount.setText("");
                    }

                } else if( resource.status == Status.ERROR ) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    public void reqeustListLikeCommunityNotice(final String idx) {
        mOpenCommunityViewModel.setListLikeCommunityNotice(idx);
    }

    /**
     * Holds its own list of liked users; setData copies the given entries into it, so the adapter
     * does not keep the caller's list.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<LikeUser> mItems = new ArrayList<>();

        public void setData(List<LikeUser> items) {
            mItems.clear();
            mItems.addAll(items);

            // Each update redraws the whole list; no item-level change is reported.
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_open_notice_like, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final LikeUser item = mItems.get(position);

            holder.textUserName.setText(item.user_name);

            AppContext.getInstance().setImageWithGlide(item.user_profile_img_url, holder.ivUserImage);

            // The status line is hidden when the message is null or empty, and its text is reset
            // because rows are reused for other users.
            if( !TextUtils.isEmpty(item.user_status_msg) ) {
                holder.textUserStatus.setText(item.user_status_msg);
                holder.textUserStatus.setVisibility(View.VISIBLE);
            } else {
                holder.textUserStatus.setText("");
                holder.textUserStatus.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Looks up the row's image and two text views once when a row is inflated, so binding only
     * sets values.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivUserImage;
        TextView textUserName;
        TextView textUserStatus;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ivUserImage = itemView.findViewById(R.id.iv_user_image);
            textUserName = itemView.findViewById(R.id.text_user_name);
            textUserStatus = itemView.findViewById(R.id.text_user_status);
        }
    }
}
