/*
 * Shows the members blocked from one open chat thread and, for an admin, offers a button on each
 * row to lift that block. The thread key and admin flag come from the intent extras; each onResume
 * asks OpenCommunityViewModel for the list, and the observed result either fills the adapter or
 * shows the empty text. A tap on a row's button asks the view model to cancel that block; success
 * triggers a fresh fetch so the row disappears, and failure shows the message in a dialog.
 */
package com.landarel.comma.activity.openchat.menu;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.landarel.comma.data.openchat.OpenChatMemberInfo;
import com.landarel.comma.databinding.ActivityBlackListBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity<ActivityBlackListBinding> {

    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    /**
     * Stays empty if the activity starts without extras, and that empty key is then passed to
     * every list and cancel request.
     */
    private String mThreadKey = "";
    private boolean mIsAdmin = false;

    private RecyclerViewAdapter mAdapter;
    private OpenCommunityViewModel mOpenCommunityViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
        }
        initObserve();
        initializeUIComponent();
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mOpenCommunityViewModel.getListCommunityBlackList().observe(this, new Observer<Resource<List<OpenChatMemberInfo>>>() {
            @Override
            public void onChanged(Resource<List<OpenChatMemberInfo>> listResource) {
                // Only SUCCESS and ERROR change the screen; any other status leaves the current
                // rows shown. A null or empty list on success is handled like an error: rows
                // cleared and the empty text shown.
                if (listResource.status == Status.SUCCESS) {
                    if (listResource.data != null && listResource.data.size() > 0) {
                        mAdapter.setData(listResource.data);
                        mBinding.textEmptyData.setVisibility(View.GONE);
                        mBinding.recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.clear();
                        mBinding.textEmptyData.setVisibility(View.VISIBLE);
                        mBinding.recyclerView.setVisibility(View.GONE);
                    }
                } else if (listResource.status == Status.ERROR) {
                    mAdapter.clear();
                    mBinding.textEmptyData.setVisibility(View.VISIBLE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                }
            }
        });
        mOpenCommunityViewModel.getCancelCommunityBlackList().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // A successful cancel does not edit the adapter directly; it refetches the list so
                // the rows match the view model's new result.
                if (voidResource.status == Status.SUCCESS) {
                    requestBlackList();
                } else if (voidResource.status == Status.ERROR) {
                    showAlertDialog(voidResource.message);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initView refreshes the list each time the activity
        // returns to the foreground.
        requestBlackList();
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initializeUIComponent() {
        // height_81 becomes the gap placed under every row except the last.
        RecyclerVerticalDecoration itemDecoration = new RecyclerVerticalDecoration(
                getResources().getDimensionPixelSize(R.dimen.height_81));
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void requestBlackList() {
        mOpenCommunityViewModel.setCommunityBlackListValue(mThreadKey);
    }

    private void requestCancelCommunityBlackList(String chatKey, String blackKey) {
        mOpenCommunityViewModel.setCancelCommunityBlackListValue(chatKey, blackKey);
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<OpenChatMemberInfo> mItems = new ArrayList<>();

        /**
         * Copies the elements into the adapter's own list, so later changes to the list the
         * observer received do not reach the rows without another setData.
         */
        public void setData(List<OpenChatMemberInfo> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_open_chat_member, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            holder.textUserAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured here, because the
                    // holder is reused for other rows; NO_POSITION means the holder is not bound
                    // to an item, so the click is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    requestCancelCommunityBlackList(mThreadKey, mItems.get(position).user_xid);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            OpenChatMemberInfo item = mItems.get(position);
            // Rows with no profile image URL get the bundled icon_user drawable instead of a Glide
            // load, which also replaces an image left by an earlier bind.
            if (!TextUtils.isEmpty(item.user_profile_img)) {
                AppContext.setImageWithGlide(item.user_profile_img, holder.ivUserImage);
            } else {
                holder.ivUserImage.setImageResource(R.drawable.icon_user);
            }
            holder.textUserName.setText(item.user_name);

            // Both branches set text, background and visibility, since a recycled holder would
            // otherwise keep what an earlier bind left on it.
            if (mIsAdmin) {
                holder.textUserAuth.setText(getString(R.string.open_chat_black_list_clear));
                holder.textUserAuth.setBackgroundResource(R.drawable.open_user_setting_auth_bg);
                holder.textUserAuth.setVisibility(View.VISIBLE);
            } else {
                holder.textUserAuth.setText("");
                holder.textUserAuth.setBackgroundColor(Color.TRANSPARENT);
                holder.textUserAuth.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        CornerRoundImageView ivUserImage;
        TextView textUserName;
        TextView textUserAuth;
        ImageView ivGrade;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.img_user_image);
            textUserName = itemView.findViewById(R.id.text_user_name);
            textUserAuth = itemView.findViewById(R.id.text_user_auth);
            ivGrade = itemView.findViewById(R.id.iv_grade);
        }
    }

    class RecyclerVerticalDecoration extends RecyclerView.ItemDecoration {

        private final int divHeight;

        public RecyclerVerticalDecoration(int divHeight) {
            this.divHeight = divHeight;

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Worked through with three rows: position 0 first gets width_36, then positions 0 and
            // 1 are overwritten with divHeight, and the last gets 0; width_36 only remains when a
            // single row is both first and last.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.width_36);
            } else {
                outRect.bottom = 0;
            }
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = divHeight;
            }
        }
    }

}
