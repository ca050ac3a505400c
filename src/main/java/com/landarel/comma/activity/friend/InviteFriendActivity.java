/*
 * Builds the add-friend screen: a paged list of recommended friends with an add button on each
 * row, plus actions to share an invite, find a friend by ID, open friend settings and scan a QR
 * code. Recommendations are fetched through FriendViewModel one page at a time. The scroll
 * listener asks for the next page when the last row comes fully into view, and the list observer
 * either rebuilds the list for a first page or appends a later one. mPage, mIsMore and mTotalCount
 * are paging state shared by the scroll listener, the observer and initPagingInfo. Row 0 of the
 * adapter is a placeholder Friend used as the section header, so real friends start at position 1.
 */
package com.landarel.comma.activity.friend;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListRecommandFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityInviteFriendBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

// 친구 추가 화면
public class InviteFriendActivity extends BaseActivity<ActivityInviteFriendBinding>{
    private FriendViewModel mFriendViewModel;

    /**
     * Request code that matches the permission result back to the QR action.
     */
    private static final int QR_REQUEST_CODE = 2000;
    private static final String [] QR_PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Paging state: mPage is the last page requested, and mIsMore is true while a follow-up page
     * is loading, which tells the observer to append rather than rebuild. mTotalCount is the
     * server's total and decides whether more pages remain.
     */
    private int mPage = 1;
    private boolean mIsMore = false;
    private int mTotalCount = 0;

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter() ;
        mBinding.recyclerView.setAdapter(mAdapter) ;

        // initObserve must run before the first request, because requestRecommandFriend uses the
        // view model it assigns.
        initObserve();
        String keyword = "";
        requestRecommandFriend(keyword, mPage);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.textInvite.setOnClickListener(v -> {
            // The invite text is the invite_message format filled with the logged-in user's
            // c_code. A system chooser offers it to any app that accepts plain text.
            String msg = String.format(getString(R.string.invite_message), Preferences.getLoginUserInfo().c_code);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);

            startActivity(Intent.createChooser(sendIntent, getString(R.string.invite_friend)));
        });

        mBinding.textFindIdNum.setOnClickListener(v -> Navigator.goFindFriendIdNum(InviteFriendActivity.this));
        mBinding.textSetting.setOnClickListener(v -> Navigator.goFriendSetting(InviteFriendActivity.this));
        mBinding.textQrCode.setOnClickListener(v -> {
            // The scanner opens at once only when PermissionUtils reports nothing left to request;
            // otherwise the flow continues in onRequestPermissionsResult.
            if (PermissionUtils.haveToRequestPermission(InviteFriendActivity.this, QR_PERMISSIONS)) {
                ActivityCompat.requestPermissions(InviteFriendActivity.this, QR_PERMISSIONS, QR_REQUEST_CODE);
            } else {
                Navigator.goQRCodeScanner(InviteFriendActivity.this);
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // This is the last adapter position, which also equals the number of real friends
                // because row 0 is the header.
                int itemCount = recyclerView.getAdapter().getItemCount() - 1;

                // Loads the next page when the last row is fully visible, the server holds more
                // friends than are shown, and no page is already loading. With a header plus 20
                // friends, itemCount is 20; if row 20 is fully visible and the total is 45, page 2
                // is requested. Once 45 friends are shown, 45 > 45 fails and paging stops. Setting
                // mIsMore first keeps repeated scroll events from requesting the same page twice.
                if ((lastItemPosition == (itemCount)) && (mTotalCount > itemCount) && (mIsMore == false)) {
                    mIsMore = true;
                    mPage = mPage + 1;
                    String keyword = "";
                    requestRecommandFriend(keyword, mPage);
                }
            }
        });
    }

    @Override
    protected void initializeUIComponent() {

    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        mFriendViewModel.getListRecommandFriend().observe(InviteFriendActivity.this, new Observer<Resource<ListRecommandFriend>>() {
            @Override
            public void onChanged(Resource<ListRecommandFriend> listFriend) {
                if (listFriend.status == Status.SUCCESS) {
                    if (listFriend.data == null) {
                        return;
                    }

                    // The total is refreshed from each page, so the scroll check always uses the
                    // latest server count.
                    mTotalCount = listFriend.data.total_count;

                    // A first or reset load (mIsMore false) rebuilds the list with a new
                    // placeholder header at index 0; a follow-up page is appended after the
                    // existing rows. Either way mIsMore is cleared so the next scroll can load
                    // again.
                    if (!mIsMore) {
                        mAdapter.clear();

                        ArrayList<Friend> items = new ArrayList<>();
                        items.add(new Friend());
                        if (listFriend.data.list != null && listFriend.data.list.size() > 0) {
                            for (int i = 0; i < listFriend.data.list.size(); i ++) {
                                items.add((listFriend.data.list.get(i)));
                            }
                        }
                        mAdapter.setData(items);
                        mIsMore = false;
                    } else {
                        if (listFriend.data.list != null && listFriend.data.list.size() > 0) {
                            mAdapter.addItems(listFriend.data.list);
                        }

                        mIsMore = false;
                    }
                } else if (listFriend.status == Status.ERROR) {
                    // A failed page is rolled back so the next scroll retries the same page
                    // number; mPage never goes below 1.
                    if (mPage > 1) {
                        mPage--;
                    }
                    mIsMore = false;
                }
            }
        });

        mFriendViewModel.getAddFriend().observe(InviteFriendActivity.this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> addFriend) {
                if (addFriend.status == Status.SUCCESS) {
                    // After a successful add, paging is reset and page 1 is requested with mIsMore
                    // false, so the observer rebuilds the whole list instead of appending.
                    CommaApplication.startBackgroundService(InviteFriendActivity.this, 10);
                    initPagingInfo();
                    String keyword = "";
                    requestRecommandFriend(keyword, mPage);
                } else if (addFriend.status == Status.ERROR) {
                }
            }
        });
    }

    /**
     * Returns paging to its starting values; mIsMore false sends the next result to a full
     * rebuild.
     */
    private void initPagingInfo() {
        mPage = 1;
        mIsMore = false;
        mTotalCount = 0;
    }

    private void requestRecommandFriend(String keyword, int page) {
        mFriendViewModel.setListRecommandFriendValue(keyword, page);
    }

    private void requestAddFriend(String userXid) {
        mFriendViewModel.setAddFriend(userXid);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == QR_REQUEST_CODE) {
            // Permission state is checked again here rather than read from grantResults; if any
            // permission is still missing, nothing opens.
            if(PermissionUtils.haveGrantedPermission(this, QR_PERMISSIONS)) {
                Navigator.goQRCodeScanner(InviteFriendActivity.this);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * After the observer's setData, index 0 holds the header placeholder and addItems appends
         * after it.
         */
        private ArrayList<Friend> mItems ;

        public RecyclerViewAdapter() {
            super();
            this.mItems = new ArrayList<>();
        }
        public RecyclerViewAdapter(ArrayList<Friend> friendlist) {
            super();
            this.mItems = new ArrayList<>();

            mItems.clear();
            mItems.addAll(friendlist);
        }

        /**
         * Appends a later page and redraws every row, which also refreshes the header count.
         */
        public void addItems(ArrayList<Friend> items) {
            this.mItems.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_friend_item, parent, false) ;
            return new ItemViewHolder(view) ;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // position 0 is the group header row
            if (position == 0) {
                holder.layoutGroup.setVisibility(View.VISIBLE);
                holder.textGroupType.setText(R.string.recommend_friend);
                // The header count leaves out the placeholder, so one header plus five friends
                // shows 5. Each branch sets both layouts' visibility, so a recycled holder
                // switches cleanly between header and content.
                holder.textGroupCount.setText(String.valueOf(mItems.size()-1));
                holder.layoutContent.setVisibility(View.GONE);
            } else {
                holder.layoutGroup.setVisibility(View.GONE);
                holder.layoutContent.setVisibility(View.VISIBLE);
                AppContext.setImageWithGlide(mItems.get(position).user_profile_img_url, holder.imgThumb);

                holder.textName.setText(mItems.get(position).friend_name);
                holder.textMsg.setText(mItems.get(position).user_status_msg);

                // The add button carries its row's friend as a tag, so the listener sends the
                // friend currently bound even after the view is recycled.
                holder.imgAdd.setTag(mItems.get(position));
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Friend recommendFriend = (Friend)v.getTag();
                        if (recommendFriend != null) {
                            requestAddFriend(recommendFriend.user_xid);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<Friend> items) {
            this.mItems.clear();
            this.mItems.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Empties the rows; on first loads the observer calls setData right afterwards, which
         * clears again before filling.
         */
        public void clear() {
            this.mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds both the header and the content layout of a row; onBindViewHolder shows one and hides
     * the other.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        View layoutContent;
        View layoutGroup;
        TextView textGroupType;
        TextView textGroupCount;
        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        ImageView imgAdd;

        ItemViewHolder(View view) {
            super(view);

            layoutContent = view.findViewById(R.id.layout_content);
            layoutGroup = view.findViewById(R.id.layout_group);
            textGroupType = view.findViewById(R.id.text_group_type);
            textGroupCount = view.findViewById(R.id.text_group_count);

            imgThumb = view.findViewById(R.id.img_thumb);
            textName = view.findViewById(R.id.text_name);
            textMsg = view.findViewById(R.id.text_msg);
            imgAdd = view.findViewById(R.id.img_add);
        }
    }
}
