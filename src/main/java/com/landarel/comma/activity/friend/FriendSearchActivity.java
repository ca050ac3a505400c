/*
 * Lists the logged-in user's saved friends and narrows the list as the user types. Friends are
 * read once from FriendManager into mFriendList. Every text change re-runs setFriendData, which
 * builds a new filtered list and hands it to the adapter, so filtering never alters the stored
 * list. The adapter binds each friend's photo, name and status message, plus a country flag that
 * appears only when the nation code differs from the user's. A tap on a row opens that friend's
 * profile through Navigator.
 */
package com.landarel.comma.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityFriendSearchBinding;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FriendSearchActivity extends BaseActivity<ActivityFriendSearchBinding>{
    public static final int REQUEST_CODE_FRIEND_PROFILE = 6001;

    private RecyclerViewAdapter mAdapter;
    /**
     * Full friend list as loaded by setupFriendList; every search filters from it, and only
     * setupFriendList replaces its contents.
     */
    private ArrayList<Friend> mFriendList = new ArrayList<>();

    public static void startActivity(Context from) {
        from.startActivity(new Intent(from, FriendSearchActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_search;
    }

    @Override
    protected void initView() {

        // Order matters here: the adapter must exist before setFriendData calls setData, and the
        // list must be loaded before the empty filter copies it, so the first display shows every
        // friend.
        initializeUIComponent();
        setupFriendList();
        setFriendData("");
    }

    @Override
    protected void setUIEventListener() {
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is used, not just the edited span, so pasting or deleting
                // re-filters the same way typing does.
                String stringFilter = s.toString();
                setFriendData(stringFilter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    public void setupFriendList() {
        // Clearing first lets this run again without duplicating entries.
        mFriendList.clear();
        ArrayList<Friend> friendList = FriendManager.getInstance().loadAllFriendList();
        mFriendList.addAll(friendList);
    }

    /**
     * Matching is a case-insensitive substring test on user_name in the default locale. The filter
     * "Ki" becomes "ki", so "Mike" (lowercased "mike") matches and "Kate" does not. An empty
     * filter shows every friend, including those without a name; a non-empty filter skips friends
     * whose name is null or empty.
     */
    public void setFriendData(String stringFilter) {
        String mStringFilter = stringFilter.toLowerCase();
        ArrayList<Friend> friendList = new ArrayList<>();
        if (mStringFilter.equals("")) {
            friendList.addAll(mFriendList);
        } else {
            for(int i = 0; i < mFriendList.size(); i ++) {
                String friendName = mFriendList.get(i).user_name;
                if (!TextUtils.isEmpty(friendName)) {
                    if (friendName.toLowerCase().contains(mStringFilter)) {
                        friendList.add(mFriendList.get(i));
                    }
                }
            }
        }

        // setData copies into the adapter's own list, so this local list is not kept.
        mAdapter.setData(friendList);
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Adapter-owned copy of the rows on screen; both setData and the list constructor copy
         * into it rather than holding the caller's list.
         */
        private ArrayList<Friend> mItems;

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

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_friend_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Friend friend = mItems.get(position);

            // The first row doubles as the section header, showing a label and the row count after
            // filtering, which includes this first friend; three matches show "3" above the first
            // one. The other rows must hide the header views explicitly, because a recycled holder
            // that once sat at position 0 would otherwise keep them visible.
            if (position == 0) {
                holder.textGroupType.setVisibility(View.VISIBLE);
                holder.textGroupCount.setVisibility(View.VISIBLE);

                holder.textGroupType.setText(getString(R.string.friend));
                holder.textGroupCount.setText(String.valueOf(getItemCount()));
            } else {
                holder.textGroupType.setVisibility(View.GONE);
                holder.textGroupCount.setVisibility(View.GONE);
            }

            String thumbImageUrl = mItems.get(position).user_profile_img_url;
            if (!TextUtils.isEmpty(thumbImageUrl)) {
                Glide.with(FriendSearchActivity.this)
                        .load(thumbImageUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                // With no URL the default icon is loaded explicitly, so a recycled holder does not
                // keep the previous friend's photo.
                Glide.with(FriendSearchActivity.this)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            String loginUserNationCode = Preferences.getLoginUserInfo().nation_number;
            String userNationCode = mItems.get(position).nation_number;
            // A flag is drawn only when the friend's nation code differs from the logged-in
            // user's. The image is read from the app assets at flag/<code>.jpg. If that asset
            // cannot be opened, the IOException is caught and the flag is hidden. INVISIBLE rather
            // than GONE keeps the row layout the same with or without a flag.
            if (!loginUserNationCode.equals(userNationCode)) {
                AssetManager mngr = getResources().getAssets() ;
                try {
                    InputStream ins = mngr.open("flag/" + userNationCode + ".jpg");
                    Drawable d = Drawable.createFromStream(ins, null);
                    holder.imgNationFlag.setImageDrawable(d);
                    ins.close();

                    holder.imgNationFlag.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                    holder.imgNationFlag.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.imgNationFlag.setVisibility(View.INVISIBLE);
            }

            holder.textName.setText(friend.user_name);

            String statusMsg = friend.user_status_msg;
            if (!TextUtils.isEmpty(statusMsg)) {
                holder.textMsg.setText(statusMsg);
                holder.textMsg.setVisibility(View.VISIBLE);
            } else {
                // Clearing the text as well as hiding it leaves no stale message on a recycled
                // holder.
                holder.textMsg.setText("");
                holder.textMsg.setVisibility(View.GONE);
            }

            // The friend is stored as the row's tag, so the click handler reads whichever friend
            // was bound last rather than one captured for a view that has since been recycled.
            holder.itemView.setTag(friend);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Friend friend = (Friend) v.getTag();
                    if (friend != null) {
                        Navigator.goFriendProfile(FriendSearchActivity.this, friend.user_xid);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Replaces every row and redraws the whole list, which also refreshes the header count on
         * row 0.
         */
        public void setData(ArrayList<Friend> items) {
            this.mItems.clear();
            this.mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once at creation so each bind reuses them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupType;
        TextView textGroupCount;

        ImageView imgThumb;
        ImageView imgNationFlag;
        TextView textName;
        TextView textMsg;

        ItemViewHolder(View view) {
            super(view);

            textGroupType = view.findViewById(R.id.text_group_type);
            textGroupCount = view.findViewById(R.id.text_group_count);

            imgThumb = view.findViewById(R.id.img_thumb);
            imgNationFlag = view.findViewById(R.id.img_nation_flag);
            textName = view.findViewById(R.id.text_name);
            textMsg = view.findViewById(R.id.text_msg);
        }
    }
}
