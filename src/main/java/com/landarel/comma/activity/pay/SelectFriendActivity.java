/*
 * Lets the user pick one friend from the locally stored friend list, filtered as they type, and
 * returns that friend's xid as the result. The full list is loaded once into mFriendList. Every
 * search change builds a new filtered list and hands it to the adapter. The adapter keeps the
 * selected position and friend in the activity's fields and re-finds the selected friend in each
 * new list.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivitySelectFriendBinding;
import com.landarel.comma.utils.CommonUtils;

import java.util.ArrayList;

public class SelectFriendActivity extends BaseActivity<ActivitySelectFriendBinding> {
    private LinearLayoutManager mLayoutManager;

    private ArrayList<Friend> mFriendList = new ArrayList<>();

    private RecyclerViewAdapter mAdapter;

    /**
     * Adapter position of the checked row, or -1 when none; kept in line with mSelectedFriend by
     * setData.
     */
    private int mSelectedPosition = -1;
    /**
     * The friend OK returns; null when nothing is selected or the filter removed it.
     */
    private Friend mSelectedFriend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_friend;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mBinding.textFriend.setSelected(true);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // The list must be loaded before the first filter, which shows every friend for the empty
        // search word.
        setupFriendList();
        setFriendData("");
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which restores the full list.
                mBinding.editSearch.setText("");
            }
        });

        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchWord = s.toString();
                // Filtering runs on every keystroke rather than only when the search icon is
                // pressed.
                setFriendData(searchWord);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.imgSearch.setOnClickListener(v -> {
            CommonUtils.hideKeypad(SelectFriendActivity.this, mBinding.editSearch);
        });

        mBinding.btnOk.setOnClickListener(v -> {
            // OK does nothing until a row is selected.
            if(mSelectedFriend == null) return;

            Intent resultIntent = new Intent();
            // The caller reads the chosen friend from the "select_user_xid" extra.
            resultIntent.putExtra("select_user_xid", mSelectedFriend.user_xid);
            setResult(RESULT_OK, resultIntent);
            finish();
        });
    }

    public void setupFriendList() {
        // Clears first so repeated calls replace the list rather than append to it.
        mFriendList.clear();
        mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
    }

    public void setFriendData(String searchWord) {
        ArrayList<Friend> filteredList = new ArrayList<>();

        // An empty search word shows all friends unfiltered.
        if(searchWord.equals("")) {
            filteredList.addAll(mFriendList);
        } else {
            for (int i = 0; i < mFriendList.size(); i++) {
                // Case-sensitive substring match on the name: "Kim" matches "Kimberly" but "kim"
                // does not.
                if (mFriendList.get(i).user_name.contains(searchWord)) {
                    filteredList.add(mFriendList.get(i));
                }
            }
        }

        mAdapter.setData(filteredList);
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private ArrayList<Friend> mItems = new ArrayList<>();

        public RecyclerViewAdapter() {
        }

        /**
         * Copies the given items rather than keeping the caller's list.
         */
        public RecyclerViewAdapter(ArrayList items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_friend_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Friend item = mItems.get(position);

            //group
            if (position == 0) {
                // Only the first row shows the header, with the count of friends currently shown
                // (after filtering), not the total.
                holder.textGroupType.setVisibility(View.VISIBLE);
                holder.textGroupCount.setVisibility(View.VISIBLE);
                holder.textGroupType.setText(getString(R.string.friend));
                holder.textGroupCount.setText(String.valueOf(getItemCount()));
            } else {
                holder.textGroupType.setVisibility(View.GONE);
                holder.textGroupCount.setVisibility(View.GONE);
            }

            // thumbnail
            String profileUrl = mItems.get(position).user_profile_img_url;
            // Friends without a profile URL get the default user icon.
            if (!TextUtils.isEmpty(profileUrl)) {
                Glide.with(SelectFriendActivity.this)
                        .load(profileUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(SelectFriendActivity.this)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            //title
            holder.textName.setText(item.user_name);

            //message
            String msg = item.user_status_msg;

            // Recycled rows get their check state set on every bind, so old checks are cleared.
            holder.imgCheck.setSelected(mSelectedPosition == position);

            //select
            holder.itemView.setOnClickListener((v) -> {
                // Reads the holder's current position at tap time rather than the bind-time
                // position, which can be out of date.
                mSelectedPosition = holder.getAdapterPosition();
                mSelectedFriend = item;
                // Rebinds every row so the old check is removed and the new one drawn.
                mAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<Friend> items) {
            this.mItems.clear();
            this.mItems.addAll(items);
            // Finds the selected friend in the new filtered list; if it is absent, indexOf gives
            // -1 and the selection is dropped, so OK does nothing until the user picks again.
            mSelectedPosition = this.mItems.indexOf(mSelectedFriend);
            if (mSelectedPosition < 0) mSelectedFriend = null;
            notifyDataSetChanged();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textGroupType;
        TextView textGroupCount;

        android.widget.ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        ImageView imgCheck;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            textGroupType = itemView.findViewById(R.id.text_group_type);
            textGroupCount = itemView.findViewById(R.id.text_group_count);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textMsg = itemView.findViewById(R.id.text_msg);

            imgCheck = itemView.findViewById(R.id.img_check);
            // The check mark is always shown in this screen; selection state comes from
            // setSelected in onBindViewHolder.
            imgCheck.setVisibility(View.VISIBLE);
        }
    }
}
