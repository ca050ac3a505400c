/*
 * Shows the user's saved friends in a searchable checklist and hands the chosen ones back through
 * ChatController when the invite button is pressed. On start, it reads the open-chat flag and
 * thread key, loads every friend once into mFriendList, and shows them all. Each keystroke in the
 * search box filters that list into the adapter. The adapter's rows and mFriendList share the same
 * Friend objects, so a selection made in a filtered view survives later searches. For open chats,
 * a blacklist fetched through OpenCommunityViewModel fills mBlackListMap, and blacklisted users
 * cannot be selected.
 */
package com.landarel.comma.activity.chatting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatController;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.OpenChatMemberInfo;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityChatInviteFriendBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatInviteFriendActivity extends BaseActivity<ActivityChatInviteFriendBinding> {
    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Set only from the launching intent. When true, initView asks for the thread's blacklist.
     */
    private boolean mIsOpenChat = false;
    /**
     * Full friend list loaded once by setupFriendList. Search results are built from it, and
     * getSelectFriendList reads the selection flags back from it.
     */
    private ArrayList<Friend> mFriendList = new ArrayList<>();
    public static final String ARG_OPEN_CHAT = "arg_open_chat";

    /**
     * Keyed by user_xid, and the value repeats the key. Only containsKey is used when a row is
     * tapped. It stays empty for non-open chats, so every friend can be selected there.
     */
    private HashMap<String, String> mBlackListMap = new HashMap<>();

    public static final String ARG_THREAD_KEY = "arg_thread_key";
    /**
     * Stays empty unless the intent supplies a thread key. It is only sent with the blacklist
     * request.
     */
    private String mThreadKey = "";
    private OpenCommunityViewModel mOpenCommunityViewModel;

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null){
            mIsOpenChat = getIntent().getExtras().getBoolean(ARG_OPEN_CHAT, false);
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
        }
        // Observing starts before requestBlackList runs, so the blacklist result is already being
        // watched when it is delivered.
        initObserve();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        if (mIsOpenChat){
            requestBlackList();
        }

        setupFriendList();
        // An empty keyword copies the whole friend list into the adapter.
        setFriendData("");
    }

    private void initObserve(){
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // A successful result replaces the map with the returned members' xids. An error, or a
        // successful result with no members, leaves the map empty, so nobody is blocked.
        mOpenCommunityViewModel.getListCommunityBlackList().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                mBlackListMap.clear();
                if (resource.data != null && resource.data.size() > 0) {
                    for (OpenChatMemberInfo info : resource.data) {
                        mBlackListMap.put(info.user_xid, info.user_xid);
                    }
                }else{
                    mBlackListMap.clear();
                }
            } else if (resource.status == Status.ERROR) {
                mBlackListMap.clear();
            }
        });
    }

    private void requestBlackList(){
        mOpenCommunityViewModel.setCommunityBlackListValue(mThreadKey);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, a tap does nothing. Otherwise the keyboard is hidden, the
                // selection is stored in ChatController, and the activity finishes with RESULT_OK.
                if (mAdapter.getSelectFriendList().size() > 0){
                    CommonUtils.hideKeypad(ChatInviteFriendActivity.this, mBinding.editSearch);
                    ChatController.getInstance().setInviteFriendData(mAdapter.getSelectFriendList());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strKeyword = s.toString();
                // Refilters on every text change. Clearing the box gives an empty keyword, which
                // shows the full list again.
                setFriendData(strKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.imgSearch.setOnClickListener(v -> {
            CommonUtils.hideKeypad(this, mBinding.editSearch);
        });
    }

    /**
     * Replaces the cached list with whatever FriendManager currently holds. Call this before
     * setFriendData, because filtering reads only this cache.
     */
    public void setupFriendList(){
        mFriendList.clear();
        mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
    }

    /**
     * Builds a new list for the adapter. It takes every friend when name is empty, otherwise only
     * those whose user_name contains name. The match is case-sensitive, so "Kim" finds "Kimberly"
     * but not "kim".
     */
    public void setFriendData(String name){

        ArrayList<Friend> searchData = new ArrayList<>();

        if (name.equals("")){
            searchData.addAll(mFriendList);
        }else {

            for (int i=0; i<mFriendList.size(); i++){
                if (mFriendList.get(i).user_name.contains(name)){
                    searchData.add(mFriendList.get(i));
                }
            }

        }

        mAdapter.setData(searchData);

    }

    /**
     * The rows it holds are the same Friend objects as in mFriendList, so toggling isSelect here
     * also marks the cached friend.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private ArrayList<Friend> mItems;

        /**
         * Copies the given items into a fresh list rather than keeping a reference to the
         * argument.
         */
        public RecyclerViewAdapter(ArrayList items) {
            super();
            mItems = new ArrayList<>();
            mItems.clear();
            mItems.addAll(items);
        }

        public RecyclerViewAdapter() {
            super();
            mItems = new ArrayList<>();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_friend_item, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            // Tapping a row flips that friend's isSelect and redraws, which updates the check
            // image. If the friend's xid is in the blacklist map, a short toast is shown and
            // nothing is toggled.
            view.setOnClickListener(v -> {
                if (!mBlackListMap.containsKey(mItems.get(viewHolder.getAdapterPosition()).user_xid)) {
                    mItems.get(viewHolder.getAdapterPosition()).isSelect = !mItems.get(viewHolder.getAdapterPosition()).isSelect;
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(ChatInviteFriendActivity.this, "블랙리스트 사용자로 입장/초대가 불가능 합니다", Toast.LENGTH_SHORT).show();
                }
            });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
            Friend friend = mItems.get(position);

            // Only the first row shows the group header. Its count is the number of rows currently
            // shown, so a search that leaves 3 matches shows "3".
            if (position == 0) {
                viewHolder.textGroupType.setVisibility(View.VISIBLE);
                viewHolder.textGroupCount.setVisibility(View.VISIBLE);

                viewHolder.textGroupType.setText(ChatInviteFriendActivity.this.getString(R.string.friend));
                viewHolder.textGroupCount.setText(String.valueOf(getItemCount()));
            } else {
                viewHolder.textGroupType.setVisibility(View.GONE);
                viewHolder.textGroupCount.setVisibility(View.GONE);
            }

            String imagePath = mItems.get(position).user_profile_img_url;
            // With no profile URL, the default user icon is loaded.
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(ChatInviteFriendActivity.this)
                        .load(imagePath) // 이미지 URL
                        .placeholder(R.drawable.icon_user)  // Placeholder 이미지
                        .centerCrop()
                        .into(viewHolder.imgThumb);
            } else {
                Glide.with(ChatInviteFriendActivity.this)
                        .load(R.drawable.icon_user)  // Placeholder 이미지
                        .placeholder(R.drawable.icon_user)  // Placeholder 이미지
                        .centerCrop()
                        .into(viewHolder.imgThumb);
            }
            viewHolder.textName.setText(friend.user_name);

            String statusMsg = friend.user_status_msg;

            // The check image's selected state mirrors isSelect, which the click handler toggles.
            viewHolder.imgCheck.setSelected(friend.isSelect);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Copies the items, so changes to the caller's list afterwards don't alter the rows shown.
         */
        public void setData(ArrayList<Friend> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Scans the full cached list rather than the filtered rows. Friends ticked before a search
         * narrowed the view are therefore still returned.
         */
        public ArrayList<Friend> getSelectFriendList() {
            ArrayList<Friend> friendList = new ArrayList<>();
            for (int i=0; i<mFriendList.size(); i++){
                if (mFriendList.get(i).isSelect){
                    friendList.add(mFriendList.get(i));
                }
            }
            return friendList;
        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupType, textGroupCount;
        ImageView imgThumb;
        TextView textName;
        ImageView imgCheck;

        ItemViewHolder(View itemView) {
            super(itemView);

            textGroupType = itemView.findViewById(R.id.text_group_type);
            textGroupCount = itemView.findViewById(R.id.text_group_count);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            imgCheck = itemView.findViewById(R.id.img_check);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_invite_friend;
    }

    @Override
    protected void initializeUIComponent() {

    }

}
