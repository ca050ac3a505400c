/*
 * Shows the signed-in user's hidden or blocked friends and lets each one be reset or deleted
 * through a list dialog; an int extra picks which list. initView reads the mode and builds the
 * RecyclerView. It then wires FriendViewModel observers before asking for page one of the matching
 * list. Each list observer replaces mFriendList and pushes it into the adapter. The hide, reject
 * and delete observers start the background service, reset paging and request a list again. mType,
 * mPage and mFriendList are shared by all these callbacks.
 */
package com.landarel.comma.activity.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListHideFriend;
import com.landarel.comma.data.ListRejectFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityManageFriendBinding;
import com.landarel.comma.lifecycle.FriendViewModel;

import java.util.ArrayList;

public class ManageFriendActivity extends BaseActivity<ActivityManageFriendBinding> {

    /**
     * Intent extra key read in initView. Its value selects TYPE_HIDE or TYPE_BLOCK, and any value
     * other than TYPE_BLOCK gets hidden-friend behavior in the title, the request and the dialog.
     */
    public static final String MANAGE_TYPE = "manage_type";

    public static final int TYPE_HIDE = 0;
    public static final int TYPE_BLOCK = 1;

    // Member variables.
    private int mType = TYPE_HIDE;

    private FriendViewModel mFriendViewModel;
    private RecyclerViewAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Page sent with every list request. initializeUIComponent resets it to 1 and this class never
     * advances it, so each reload asks for the first page.
     */
    private int mPage = 1;
    private int mTotalCount = 0;

    /**
     * Source list that the observers fill. The adapter copies it rather than sharing it, so
     * clearing this list does not change the screen until setData is called.
     */
    private ArrayList<Friend> mFriendList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_friend;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A missing key also yields TYPE_HIDE through the default argument.
            mType = extras.getInt(MANAGE_TYPE,TYPE_HIDE);
        }

        String title = (mType == TYPE_BLOCK) ? getString(R.string.manage_block_friend) : getString(R.string.manage_hide_friend);
        mBinding.textTitle.setText(title);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter(mFriendList);
        mBinding.recyclerView.setAdapter(mAdapter);

        // initializeUIComponent runs first so mPage is 1. initObserve must run before the request
        // calls below, because they use mFriendViewModel, which initObserve assigns.
        initializeUIComponent();
        initObserve();

        // 목록을 요청한다.
        if (mType == TYPE_BLOCK) {
            requestListRejectFriend(mPage);
        } else {
            requestListHideFriend(mPage);
        }
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initializeUIComponent() {
        // Resets paging and empties the backing list ahead of a reload. initView and the three
        // change observers call it just before requesting page one.
        mPage = 1;
        mTotalCount = 0;

        mFriendList.clear();
    }

    private void initObserve(){
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        // 친구 숨김 목록조회
        mFriendViewModel.getListHideFriend().observe(this, new Observer<Resource<ListHideFriend>>() {
            @Override
            public void onChanged(Resource<ListHideFriend> resource) {
                // On SUCCESS the whole list is replaced, not appended, so a null or empty
                // data.list leaves the adapter with no rows. An ERROR resource leaves the current
                // rows as they are.
                if (resource.status == Status.SUCCESS) {
                    mFriendList.clear();

                    if (resource.data.list != null && resource.data.list.size() > 0) {
                        mFriendList.addAll(resource.data.list);
                    }

                    mAdapter.setData(mFriendList);
                } else if (resource.status == Status.ERROR) {
                }
            }
        });

        // 친구 차단 목록조회.
        mFriendViewModel.getListRejectFriend().observe(this, new Observer<Resource<ListRejectFriend>>() {
            @Override
            public void onChanged(Resource<ListRejectFriend> resource) {
                // Same replace-on-success handling as the hidden list, applied to the blocked
                // list.
                if (resource.status == Status.SUCCESS) {
                    mFriendList.clear();

                    if (resource.data.list != null && resource.data.list.size() > 0) {
                        mFriendList.addAll(resource.data.list);
                    }

                    mAdapter.setData(mFriendList);
                } else if (resource.status == Status.ERROR) {
                }
            }
        });

        // 친구 숨기기/해제
        mFriendViewModel.getHideFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    // After a successful hide change, the background service is started and the
                    // hidden list is requested again from page one.
                    CommaApplication.startBackgroundService(ManageFriendActivity.this,10);

                    initializeUIComponent();
                    requestListHideFriend(mPage);
                } else if (resource.status == Status.ERROR) {
                }
            }
        });

        // 친구 차단/해제
        mFriendViewModel.getRejectFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    // Mirrors the hide observer for block changes and reloads the blocked list
                    // from page one.
                    CommaApplication.startBackgroundService(ManageFriendActivity.this,10);

                    initializeUIComponent();
                    requestListRejectFriend(mPage);
                } else if (resource.status == Status.ERROR) {
                }
            }
        });

        // 친구 끊기
        mFriendViewModel.getDeleteFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(ManageFriendActivity.this,10);

                    // Delete is offered in both modes, so the list to reload is chosen by mType.
                    initializeUIComponent();

                    if (mType == TYPE_BLOCK) {
                        requestListRejectFriend(mPage);
                    } else {
                        requestListHideFriend(mPage);
                    }
                } else if (resource.status == Status.ERROR) {
                }
            }
        });
    }

    /**
     * 친구 숨김 목록을 요청한다.
     *
     * @param page
     */
    private void requestListHideFriend(int page) {
        mFriendViewModel.setListHideFriendValue(page);
    }

    /**
     * 친구 차단 목록을 요청한다.
     *
     * @param page
     */
    private void requestListRejectFriend(int page) {
        mFriendViewModel.setListRejectFriendValue(page);
    }

    /**
     * 친구를 숨김/해제 한다.
     *
     * @param xid
     * @param is_hide
     */
    private void requestHideFriend(String xid, String is_hide) {
        mFriendViewModel.setHideFriendValue(xid, is_hide);
    }

    /**
     * 친구를 차단/해제 한다.
     *
     * @param xid
     * @param is_reject
     */
    private void requestRejectFriend(String xid, String is_reject) {
        mFriendViewModel.setRejectFriendValue(xid, is_reject);
    }

    /**
     * 친구를 삭제한다.
     *
     * @param xid
     */
    private void requestDeleteFriend(String xid) {
        mFriendViewModel.deleteFriendValue(xid);
    }

    /**
     * 친구 관리 다이얼로그를 표시한다.
     *
     * @param title
     */
    private void showManageDialog(String title, Friend friend) {

        // The array supplies the dialog rows. The handler maps index 0 to sending "N" with the
        // hide or reject request for the current mode, and index 1 to deleting the friend, so both
        // arrays must keep their rows in that order.
        int resId = (mType == TYPE_BLOCK) ? R.array.block_friend_manage_dialog : R.array.hide_friend_manage_dialog;

        CommaListDialog dialog = new CommaListDialog(this, title, getResources().getStringArray(resId), (which) -> {
            if (which == 0) {
                if (mType == TYPE_BLOCK) {
                    requestRejectFriend(friend.user_xid, "N");
                } else {
                    requestHideFriend(friend.user_xid, "N");
                }
            } else if (which == 1) {
                // The friend is dropped from FriendManager before the server delete is sent, so
                // the local removal has already happened whatever the request returns.
                FriendManager.getInstance().removeFriend(friend.user_xid);
                requestDeleteFriend(friend.user_xid);
            }
        });

        dialog.show();
    }

    /**
     * Keeps its own copy of the friends. setData replaces that copy and addData appends to it, and
     * each triggers a full notifyDataSetChanged redraw.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private ArrayList<Friend> mItems = new ArrayList<>();

        public RecyclerViewAdapter(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                                          inflate(R.layout.manage_friend_item,parent,false);

            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.textName.setText(mItems.get(position).user_name);
            holder.textMsg.setText(mItems.get(position).user_status_msg);
            // The row's Friend is stored as the view tag, so the click handler reads whichever
            // friend is bound now, even after the holder is recycled for another position.
            holder.textManage.setTag(mItems.get(position));
            holder.textManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Friend friend = (Friend) view.getTag();
                    // The manage label's own text becomes the dialog title. A null tag shows no
                    // dialog.
                    String title = ((TextView)view).getText().toString();

                    if (friend != null) {
                        showManageDialog(title, friend);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<Friend> list) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void addData(ArrayList<Friend> list) {
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's views, looked up once per inflated view so binding does not search the
     * layout again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        TextView textManage;

        ItemViewHolder(View itemView) {
            super(itemView);

            imgThumb     = itemView.findViewById(R.id.img_thumb);
            textName     = itemView.findViewById(R.id.text_name);
            textMsg      = itemView.findViewById(R.id.text_msg);
            textManage   = itemView.findViewById(R.id.text_manage);
        }
    }

}
