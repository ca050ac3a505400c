/*
 * Runs the friend screen, which has three RecyclerView sections: recommended friends, reward ads
 * and the user's own friends. All three are filled from one list result that FriendViewModel
 * publishes. initView builds the adapters, subscribes to the view model's LiveData, registers a
 * refresh broadcast receiver and then requests the list. A SUCCESS on the list rebuilds all three
 * adapters, and a SUCCESS on an add, delete, hide or reject action requests the list again, so the
 * sections follow each change. The inner adapters call back into this activity to add a friend or
 * to open the management dialog, and onDestroy unregisters the receiver.
 */
package com.landarel.comma.activity.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListCommaFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.RewardAd;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityCommaFriendBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;

public class CommaFriendActivity extends BaseActivity<ActivityCommaFriendBinding> {
    private LinearLayoutManager mLayoutManager;
    private FriendListViewAdapter mRecommandCommaFriendAdapter;
    private CommaRewardAdViewAdapter mRewardAdatper;
    private CommaFriendListViewAdapter mCommaFriendListAdapter;
    private CommaFriendAdapter mAdapter;

    /**
     * Null until initBroadCastReceiver registers a receiver, and set back to null by
     * unRegistReceiver, so a non-null value means a receiver is currently registered.
     */
    private BroadcastReceiver mRefreshReceiver = null;
    /**
     * Assigned in initObserve; every request method below dereferences it, so none of them may run
     * before initObserve.
     */
    private FriendViewModel mFriendViewModel;

    /**
     * The order matters: the adapters must exist before the observers can touch them, and the view
     * model must be obtained before the receiver or requestCommaFriendList can use it, so the list
     * request comes last.
     */
    @Override
    protected void initView() {
        // 레이아웃 초기 셋팅
        initializeUIComponent();
        // Observe 처리
        initObserve();
        // BroadcastReceiver 등록
        initBroadCastReceiver();
        // 코마 친구 리스트 요청
        requestCommaFriendList();
    }

    @Override
    protected void setUIEventListener() {
        // 코마 친구 추천 판친구 보기 버튼 클릭 이벤트
        mBinding.textRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.goRecmCommaFriend(CommaFriendActivity.this);
            }
        });
        // 리워드 더 보기 버튼 클릭 이벤트
        mBinding.textRewardMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.goRewardAd(CommaFriendActivity.this);
            }
        });
    }

    /**
     * Registers at most one receiver, because the early return skips a second registration while
     * one is held; each matching broadcast re-requests the friend list.
     */
    private void initBroadCastReceiver() {
        if (mRefreshReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.comma_friend_refresh");
        mRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only this one action, so this check repeats that restriction
                // inside the callback.
                if (intent.getAction().equals("com.landarel.comma.comma_friend_refresh")) {
                    requestCommaFriendList();
                }
            }
        };
        // Registered on the activity itself, so it must be paired with unregisterReceiver before
        // the activity is gone, which onDestroy does.
        registerReceiver(mRefreshReceiver, filter);

    }

    /**
     * Safe to call twice: the null check and reset make the second call do nothing.
     */
    private void unRegistReceiver() {
        if (mRefreshReceiver != null) {
            unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops refresh broadcasts from calling requestCommaFriendList on a destroyed activity.
        unRegistReceiver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comma_friend;
    }

    /**
     * Creates one adapter per section and attaches it to its RecyclerView from the binding; the
     * list observer calls clear and setData on these fields, so they must be set before
     * initObserve subscribes.
     */
    @Override
    protected void initializeUIComponent() {
        mRecommandCommaFriendAdapter = new FriendListViewAdapter(this);
        mBinding.recyclerViewHorizontal.setAdapter(mRecommandCommaFriendAdapter);

        mRewardAdatper = new CommaRewardAdViewAdapter(this);
        mBinding.rewardRecyclerView.setAdapter(mRewardAdatper);
        mCommaFriendListAdapter = new CommaFriendListViewAdapter(this);
        mBinding.myCommaRecyclerView.setAdapter(mCommaFriendListAdapter);

    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        // Observe comma friend list
        mFriendViewModel.getListCommaFriend().observe(this, new Observer<Resource<ListCommaFriend>>() {
            @Override
            public void onChanged(@Nullable Resource<ListCommaFriend> listCommaFriendResource) {
                // Only SUCCESS rebuilds the sections; ERROR only resets the count, and any other
                // status leaves the screen as it is.
                if (listCommaFriendResource.status == Status.SUCCESS) {
                    // All three lists are emptied first, so a section whose data comes back null
                    // or empty shows no rows from the previous result.
                    mRecommandCommaFriendAdapter.clear();
                    mRewardAdatper.clear();
                    mCommaFriendListAdapter.clear();

                    // With null data all three adapters stay empty and the count below becomes 0.
                    if (listCommaFriendResource.data != null) {
                        // 추천 코마 친구
                        if (listCommaFriendResource.data.recommend_comma_friend != null && listCommaFriendResource.data.recommend_comma_friend.size() > 0) {
                            // Sections are only ever switched to VISIBLE here; nothing in this
                            // observer hides one again, it just stays with an empty adapter.
                            mRecommandCommaFriendAdapter.setData(listCommaFriendResource.data.recommend_comma_friend);
                            mBinding.layoutRecommendComma.setVisibility(View.VISIBLE);
                        }
                        // 리워드 광고
                        if (listCommaFriendResource.data.reward_ad != null && listCommaFriendResource.data.reward_ad.size() > 0) {
                            mRewardAdatper.setData(listCommaFriendResource.data.reward_ad);
                            mBinding.layoutReward.setVisibility(View.VISIBLE);
                        }
                        // 나의 코마 친구
                        if (listCommaFriendResource.data.comma_friend != null && listCommaFriendResource.data.comma_friend.size() > 0) {
                            mCommaFriendListAdapter.setData(listCommaFriendResource.data.comma_friend);
                            mBinding.layoutMyCommaFriend.setVisibility(View.VISIBLE);
                        }
                    }
                    // The count comes from the adapter after filling, for example 3 friends in
                    // comma_friend gives "3", and a null or empty list gives "0".
                    int itemCount = mCommaFriendListAdapter.getItemCount();
                    mBinding.textMyCommaCount.setText(String.valueOf(itemCount));
                } else if (listCommaFriendResource.status == Status.ERROR) {
                    // The error path resets only the count text; the adapters keep whatever rows
                    // they last held.
                    mBinding.textMyCommaCount.setText(String.valueOf(0));
                }
            }
        });
        // Observe add comma friend
        mFriendViewModel.getAddCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> addCommaFriendResource) {
                // On SUCCESS the list is requested again so all three sections reflect the change;
                // the delete, hide and reject observers below do the same.
                if (addCommaFriendResource.status == Status.SUCCESS) {
                    requestCommaFriendList();
                } else if (addCommaFriendResource.status == Status.ERROR) {

                }
            }
        });
        // Observe delete comma friend
        mFriendViewModel.getDeleteCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> deleteCommaFriendResource) {
                if (deleteCommaFriendResource.status == Status.SUCCESS) {
                    requestCommaFriendList();
                } else if (deleteCommaFriendResource.status == Status.ERROR) {

                }
            }
        });
        // Observe hide friend
        mFriendViewModel.getHideFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> hideFriendResource) {
                if (hideFriendResource.status == Status.SUCCESS) {
                    requestCommaFriendList();
                } else if (hideFriendResource.status == Status.ERROR) {

                }
            }
        });
        // Observe reject friend
        mFriendViewModel.getRejectFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> rejectFriendResource) {
                if (rejectFriendResource.status == Status.SUCCESS) {
                    requestCommaFriendList();
                } else if (rejectFriendResource.status == Status.ERROR) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shared entry point for loading the list, used by initView, the refresh broadcast and the
     * SUCCESS branch of each action observer.
     */
    private void requestCommaFriendList() {
        mFriendViewModel.setListCommaFriendValue();
    }

    /**
     * 코마 친구 요청
     *
     * @param franchiseXid
     */
    public void requestAddCommaFriend(String franchiseXid) {
        // Called from the add button of a recommended-friend row with that row's franchise_xid.
        mFriendViewModel.setAddCommaFriendValue(franchiseXid);
    }

    /**
     * 코마 친구 삭제
     *
     * @param franchiseXid
     */
    public void requestDeleteCommandFriend(String franchiseXid) {
        // Called from the management dialog's third entry with the friend's franchise_xid.
        mFriendViewModel.setDeleteCommaFriendValue(franchiseXid);
    }

    /**
     * 친구 숨기기
     *
     * @param friendXid
     * @param flag
     */
    private void requestHideFriend(String friendXid, String flag) {
        // The dialog passes the friend's user_xid with flag "Y"; the reject request below takes
        // the same arguments.
        mFriendViewModel.setHideFriendValue(friendXid, flag);
    }

    /**
     * 친구 받지 않기
     *
     * @param friendXid
     * @param flag
     */
    private void requestRejectFriend(String friendXid, String flag) {
        mFriendViewModel.setRejectFriendValue(friendXid, flag);
    }

    /**
     * 친구 관리 대화창
     *
     * @param friendName
     * @param friend
     */
    private void showFriendManageDialog(final String friendName, final Friend friend) {
        // The entries come from the string array comma_friend_manage_dialog_list, and the callback
        // receives the chosen entry's index.
        new CommaListDialog(CommaFriendActivity.this, friendName, getResources().getStringArray(R.array.comma_friend_manage_dialog_list), (paramInt) -> {
            // Index 0 hides the friend and 1 rejects the friend, both by user_xid; 2 deletes by
            // franchise_xid, and any other index does nothing.
            if (paramInt == 0) {
                // 친구 숨기기
                requestHideFriend(friend.user_xid, "Y");
            } else if (paramInt == 1) {
                // 친구 받지 않기
                requestRejectFriend(friend.user_xid, "Y");
            } else if (paramInt == 2) {
                // 친구 삭제
                requestDeleteCommandFriend(friend.franchise_xid);
            }
        }).show();
    }

    /**
     * 코마 친구 추천 판친구 리스트 리사이클러뷰 아답터
     */
    private class FriendListViewAdapter extends RecyclerView.Adapter<FriendItemViewHolder> {
        /**
         * Owned by the adapter: setData copies the given elements into this list rather than
         * keeping the caller's list.
         */
        private ArrayList<Friend> mItems = new ArrayList<>();
        /**
         * Set only by the Context constructor; binding needs it for Glide and for opening the
         * profile screen.
         */
        private Context mContext;

        FriendListViewAdapter(Context context) {
            mContext = context;
        }

        /**
         * Copies the given items but leaves mContext null.
         */
        FriendListViewAdapter(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @NonNull
        @Override
        public FriendItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recm_comma_friend_item, parent, false);
            FriendItemViewHolder holder = new FriendItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull FriendItemViewHolder holder, int position) {
            // An empty or null URL loads the default user icon instead of skipping the load, which
            // also replaces the image a recycled holder showed for an earlier friend.
            String thumbUrl = mItems.get(position).user_profile_img_url;
            if (!TextUtils.isEmpty(thumbUrl)) {
                Glide.with(mContext)
                        .load(thumbUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);

            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }
            // Empty names are written as "" for the same reason: a recycled holder would otherwise
            // keep its old text.
            String friendName = mItems.get(position).friend_name;
            if (!TextUtils.isEmpty(friendName)) {
                holder.textName.setText(friendName);
            } else {
                holder.textName.setText("");
            }
            String userStatusMsg = mItems.get(position).user_status_msg;
            if (!TextUtils.isEmpty(userStatusMsg)) {
                holder.textInfo.setText(userStatusMsg);
            } else {
                holder.textInfo.setText("");
            }

            // The tag carries the bound Friend, so the click reads the item from the view instead
            // of a captured position that may be stale after a rebind.
            holder.itemView.setTag(mItems.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Friend item = (Friend) v.getTag();
                    if (item != null) {
                        CommaProfileActivity.startActivity(mContext, item.franchise_xid, false);
                    }
                }
            });
            // The add area gets its own tag and listener, so a tap on it sends an add request by
            // franchise_xid instead of opening the profile.
            holder.layoutAdd.setTag(mItems.get(position));
            holder.layoutAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Friend item = (Friend) v.getTag();
                    if (item != null) {
                        requestAddCommaFriend(item.franchise_xid);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Replaces the whole content and redraws every row; the list observer calls clear first
         * and then this method only when the new list is non-empty.
         */
        public void setData(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * View references for one recm_comma_friend_item row, looked up once when the row is inflated.
     */
    private class FriendItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView textName;
        TextView textInfo;
        ImageView imgAdd;
        RelativeLayout layoutAdd;

        FriendItemViewHolder(View v) {
            super(v);

            imgThumb = v.findViewById(R.id.img_thumb);
            textName = v.findViewById(R.id.text_name);
            textInfo = v.findViewById(R.id.text_info);
            imgAdd = v.findViewById(R.id.img_add);
            layoutAdd = v.findViewById(R.id.layout_add);
        }


    }

    /**
     * 내 코마 친구 리스트 리사이클러뷰 아답터
     */
    private class CommaFriendListViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * Holds the user's own friends; filled through setData in the same way as the recommended
         * list.
         */
        private ArrayList<Friend> mItems = new ArrayList<>();
        private Context mContext;

        CommaFriendListViewAdapter(Context context) {
            mContext = context;
        }

        CommaFriendListViewAdapter(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comma_friend_thumb_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            String thumbUrl = mItems.get(position).user_profile_img_url;
            if (!TextUtils.isEmpty(thumbUrl)) {
                Glide.with(mContext)
                        .load(thumbUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);

            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }
            String friendName = mItems.get(position).friend_name;
            if (!TextUtils.isEmpty(friendName)) {
                holder.textName.setText(friendName);
            } else {
                holder.textName.setText("");
            }
            String userStatusMsg = mItems.get(position).user_status_msg;
            // When there is no status message the view is set to GONE so the row collapses, and it
            // is set back to VISIBLE on a later bind that has a message.
            if (!TextUtils.isEmpty(userStatusMsg)) {
                holder.textMsg.setText(userStatusMsg);
                holder.textMsg.setVisibility(View.VISIBLE);
            } else {
                holder.textMsg.setText("");
                holder.textMsg.setVisibility(View.GONE);
            }

            holder.itemView.setTag(mItems.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Friend item = (Friend) v.getTag();
                    if (item != null) {
                        CommaProfileActivity.startActivity(mContext, item.franchise_xid, false);
                    }
                }
            });
            // Long press opens the hide, reject and delete dialog for the tagged friend; returning
            // true consumes the event so the click listener does not also open the profile.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Friend item = (Friend) v.getTag();
                    if (item != null) {
                        showFriendManageDialog(item.friend_name, item);
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 리워드 사용자 광고 리스트 리사이클러뷰 어댑터
     */
    private class CommaRewardAdViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * Holds reward ads, which share the thumbnail row layout and holder with the friend list.
         */
        private ArrayList<RewardAd> mItems = new ArrayList<>();
        private Context mContext;

        public CommaRewardAdViewAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comma_friend_thumb_item, viewGroup, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            RewardAd item = mItems.get(position);

            String thumbUrl = item.user_profile_img_url;
            if (!TextUtils.isEmpty(thumbUrl)) {
                Glide.with(mContext)
                        .load(thumbUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);

            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            // The franchise name is set without an empty check, unlike the friend rows.
            String friendName = item.franchise_name;
            holder.textName.setText(friendName);

            String userStatusMsg = item.user_status_msg;
            if (!TextUtils.isEmpty(userStatusMsg)) {
                holder.textMsg.setText(userStatusMsg);
                holder.textMsg.setVisibility(View.VISIBLE);
            } else {
                holder.textMsg.setText("");
                holder.textMsg.setVisibility(View.GONE);
            }

            // The tag holds the ad's ad_idx, which the click listener reads back as a String.
            holder.itemView.setTag(item.ad_idx);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String idx = (String) v.getTag();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<RewardAd> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for comma_friend_thumb_item, used by both the own-friend adapter and the reward-ad
     * adapter.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView textName;
        TextView textMsg;

        ItemViewHolder(View v) {
            super(v);
            imgThumb = v.findViewById(R.id.img_thumb);
            textName = v.findViewById(R.id.text_name);
            textMsg = v.findViewById(R.id.text_msg);
        }
    }
}
