/*
 * Searches for users by the typed name and lets the user add a listed user as a friend. The search
 * icon, the OK button and the keyboard's search action all read the text box and hand it to
 * requestFindFriend, which passes it to FriendViewModel. The find-friend observer then rebuilds
 * the adapter list: a header row at index 0, followed by the results. Tapping a row's add icon
 * sends that user's user_xid through requestAddFriend. A successful add starts the background
 * service and re-runs the current search, while an error shows the message in a toast.
 * mFriendViewModel is assigned only in initObserve, so both request methods depend on initView
 * having run first.
 */
package com.landarel.comma.activity.friend;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FindFriend;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityFindFriendIdNumBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.CommonUtils;

import java.util.ArrayList;

public class FindFriendIdNumActivity extends BaseActivity<ActivityFindFriendIdNumBinding> {

    /**
     * Assigned in initObserve and null before that; both request methods call it.
     */
    private FriendViewModel mFriendViewModel;

    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the rows shown in the list, where index 0 is always the header row once results
     * arrive.
     */
    private RecyclerViewAdapter mAdapter;

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached because both observers write into mAdapter when they
        // fire.
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the text box; the rows from the last search stay on screen until
                // another search runs.
                mBinding.editSearch.setText("");
            }
        });
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is sent as typed, with no trimming or empty check on this side.
                String searchUserName = mBinding.editSearch.getText().toString();
                requestFindFriend(searchUserName);
                CommonUtils.hideKeypad(FindFriendIdNumActivity.this, mBinding.editSearch);
            }
        });
        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUserName = mBinding.editSearch.getText().toString();
                // Sends the same request as the search icon but leaves the keypad open.
                requestFindFriend(searchUserName);
            }
        });
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchUserName = mBinding.editSearch.getText().toString();
                    requestFindFriend(searchUserName);
                    CommonUtils.hideKeypad(FindFriendIdNumActivity.this, mBinding.editSearch);
                }
                // Returning false does not consume the action, so the default editor handling
                // still runs after the search.
                return false;
            }
        });
    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mFriendViewModel.getFindFriend().observe(this, new Observer<Resource<FindFriend>>() {
            @Override
            public void onChanged(Resource<FindFriend> value) {
                // Only SUCCESS changes the list; any other status leaves the previous rows as they
                // are.
                if (value.status == Status.SUCCESS) {
                    mAdapter.clear();

                    // The first row is the result header
                    ArrayList<Friend> arrayList = new ArrayList<>();
                    // An empty Friend fills position 0 so that onBindViewHolder can draw the
                    // header there; none of its fields are read. For example, two results give a
                    // list of size 3, and the header shows 2.
                    arrayList.add(new Friend());
                    // A null or empty result list leaves only the header, whose count then shows
                    // 0.
                    if (value.data.list != null && value.data.list.size() > 0) {
                        arrayList.addAll(value.data.list);
                    }
                    mAdapter.setData(arrayList);

                } else if (value.status == Status.ERROR) {
                }
            }
        });


        mFriendViewModel.getAddFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> value) {
                if (value.status == Status.SUCCESS) {
                    CommaApplication.startBackgroundService(FindFriendIdNumActivity.this, 10);
                    String searchUserName = mBinding.editSearch.getText().toString();
                    // Re-sends the current box text so that the list reloads from a new find
                    // result after the add.
                    requestFindFriend(searchUserName);
                } else if (value.status == Status.ERROR) {
                    Toast.makeText(FindFriendIdNumActivity.this, value.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestFindFriend(String searchUserName) {
        mFriendViewModel.setFindFriendValue(searchUserName);
    }

    /**
     * The id comes from the Friend stored in the tapped row's add-icon tag.
     */
    private void requestAddFriend(String findFriendXid) {
        mFriendViewModel.setAddFriend(findFriendXid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_friend_id_num;
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<Friend> mItems = new ArrayList<>();

        public RecyclerViewAdapter() {
        }

        /**
         * Copies the given items into the adapter's own list instead of keeping the caller's list.
         */
        public RecyclerViewAdapter(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.add_friend_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Position 0 shows only the group header, and every other position shows only a user
            // row. Both sections live in the same item layout and are switched by visibility.
            if (position == 0) {
                holder.layoutGroup.setVisibility(View.VISIBLE);
                holder.layoutContent.setVisibility(View.GONE);
                holder.textGroupType.setText(R.string.result_find_friend);
                // Subtracts the placeholder header, so the count covers search results only.
                holder.textGroupCount.setText(String.valueOf(mItems.size() - 1));

            } else {
                holder.layoutGroup.setVisibility(View.GONE);
                holder.layoutContent.setVisibility(View.VISIBLE);

                String thumb = mItems.get(position).user_profile_img_url;
                // Both branches go through Glide so that a recycled holder always has its earlier
                // image replaced; an empty URL loads the default user icon.
                if (!TextUtils.isEmpty(thumb)) {
                            Glide.with(FindFriendIdNumActivity.this).load(thumb)
                                    .placeholder(R.drawable.icon_user)
                                    .centerCrop()
                                    .into(holder.imgThumb);
                } else {
                    Glide.with(FindFriendIdNumActivity.this).load(R.drawable.icon_user)
                                    .placeholder(R.drawable.icon_user)
                                    .centerCrop()
                                    .into(holder.imgThumb);
                }
                holder.textName.setText(mItems.get(position).user_name);

                String msg = mItems.get(position).user_status_msg;
                if (!TextUtils.isEmpty(msg)) {
                    holder.textMsg.setText(msg);
                    holder.textMsg.setVisibility(View.VISIBLE);
                } else {
                    // Reset explicitly because holders are reused, and an earlier row's status
                    // text would otherwise remain.
                    holder.textMsg.setText("");
                    holder.textMsg.setVisibility(View.GONE);
                }

                // The tag carries the Friend bound to this row, so the click reads the current
                // item rather than relying on a captured position.
                holder.imgAdd.setTag(mItems.get(position));
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Friend friend = (Friend) v.getTag();
                        // A view with no Friend tag sends no add request.
                        if (friend != null) {
                            requestAddFriend(friend.user_xid);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Replaces the adapter's contents by copying the element references into its own list,
         * then redraws every row.
         */
        public void setData(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * The find observer calls this just before setData, so each successful result triggers two
         * full redraws.
         */
        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the header views and the user-row views of one add_friend_item layout, so binding
     * does not look them up again.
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

        ItemViewHolder(View itemView) {
            super(itemView);
            layoutContent = itemView.findViewById(R.id.layout_content);
            layoutGroup = itemView.findViewById(R.id.layout_group);
            textGroupType = itemView.findViewById(R.id.text_group_type);
            textGroupCount = itemView.findViewById(R.id.text_group_count);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textMsg = itemView.findViewById(R.id.text_msg);
            imgAdd = itemView.findViewById(R.id.img_add);
        }
    }
}
