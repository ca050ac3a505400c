/*
 * Shows the members of one open chat community, with blocked users marked, a name search, an
 * invite flow and taps that open member screens. On each resume the blocked-user list is fetched
 * first, and its observer then requests the member list whether that fetch succeeds or fails.
 * Member results go to the adapter, which keeps a full copy and a filtered copy driven by the
 * search field. Inviting runs in two steps: the picked friends are added to the chat thread over
 * HTTP, and only after that succeeds are they registered with the community through the view
 * model, whose observer reloads the list.
 */
package com.landarel.comma.activity.openchat.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.ChatController;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListRejectFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.CommunityMemberListData;
import com.landarel.comma.data.openchat.OpenChatMemberInfo;
import com.landarel.comma.databinding.ActivityOpenChatMemberListBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsInviteGroupApi;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenChatMemberListActivity extends BaseActivity<ActivityOpenChatMemberListBinding> {


    /**
     * Keys for the launching intent's extras. They are read once in initView, and absent keys
     * leave the defaults below.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    public static final String ARG_MY_USER_AUTH = "arg_my_user_auth";
    public static final String ARG_CURRENT_USER_COUNT = "arg_current_user_count";

    /**
     * Request codes that onActivityResult matches to decide between the invite flow, closing with
     * a result, or refreshing the list.
     */
    public static final int REQUEST_INVITE_FRIEND = 2001; //초대하기 화면
    public static final int REQUEST_OPEN_CHAT_PROFILE = 2002; //내 오픈채팅 프로필

    private String mThreadKey = "";
    private boolean mIsAdmin = false;
    private String mMyUserAuth = "";
    /**
     * Taken from the intent only. Nothing here updates it after an invite, so the 5000 cap checks
     * the count the screen was opened with.
     */
    private int mCurrentUserCount = 0;

    private RecyclerViewAdapter mAdapter;

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private FriendViewModel mFriendViewModel;

    /**
     * Used as a set of blocked user ids, with key and value both user_xid; only keys are looked
     * up. onResume clears it, the reject-list observer fills it, and both binding and row taps
     * read it.
     */
    private HashMap<String,String> mBlockMemberList = new HashMap<String,String>();

    @Override
    protected void initView() {

        // Without extras, the thread key stays empty and the user is treated as a non-admin.
        if(getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
            mMyUserAuth = getIntent().getExtras().getString(ARG_MY_USER_AUTH, "");
            mCurrentUserCount = getIntent().getExtras().getInt(ARG_CURRENT_USER_COUNT, 0);
        }

        // init viewmodel
        initObserve();

        // initalize ui component
        initializeUIComponent();

        // set admin visible
        if(mIsAdmin) {
            // Only admins can reach the blacklist screen from here.
            mBinding.btnBlackList.setVisibility(View.VISIBLE);
        }else {
            mBinding.btnBlackList.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing first drops users who were unblocked elsewhere. The member list request is
        // chained from the reject-list observer, so the rows are rebound after the block map has
        // been filled.
        mBlockMemberList.clear();
        requestListRejectFriend(1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_member_list;
    }

    @Override
    protected void setUIEventListener() {

        // clear captetxt
        mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which resets the adapter filter and
                // hides this clear icon.
                mBinding.editSearch.setText("");
            }
        });

        // back
        mBinding.imgBack.setOnClickListener(v -> finish());

        // add btn
        mBinding.btnAddMember.setOnClickListener(v -> {
            // At 5000 or more members the invite screen is not opened and an alert is shown
            // instead.
            if(mCurrentUserCount >= 5000) {
                showAlertDialog(getString(R.string.open_chat_limit_user));
            }else {
                // The picked friends come back through ChatController when onActivityResult sees
                // REQUEST_INVITE_FRIEND with RESULT_OK.
                Navigator.goChatInviteFriend(this, true, mThreadKey, REQUEST_INVITE_FRIEND);
            }
        });

        // blacklist btn
        mBinding.btnBlackList.setOnClickListener(v -> Navigator.goBlackList(this, mThreadKey, mIsAdmin));

        // 차단 유저 설정
        mBinding.btnBlockUser.setOnClickListener(v -> Navigator.goManageFriend(this,1));

        // search
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String word = s.toString();
                // Refilters on every keystroke. An empty string restores the full unfiltered list.
                mAdapter.setFilterText(word);

                if(word.length() > 0) {
                    mBinding.imgClear.setVisibility(View.VISIBLE);
                }else {
                    mBinding.imgClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




    }

    private void initObserve() {

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommunityViewModel.getListCommunityMember().observe(this, new Observer<Resource<CommunityMemberListData>>() {
            @Override
            public void onChanged(Resource<CommunityMemberListData> data) {
                // Resetting the search field first keeps fresh results from being shown under a
                // stale filter.
                if (data.status == Status.SUCCESS) {

                    mBinding.editSearch.setText("");
                    // no data
                    if(data.data == null || data.data.community_member_list == null || data.data.community_member_list.size() <= 0) {
                        // A null payload, null list or empty list each show an empty screen.
                        mAdapter.clear();
                    }else {
                        mAdapter.setData(data.data.community_member_list);
                    }


                } else if (data.status == Status.ERROR) {
                    mAdapter.clear();
                }
            }
        });

        mOpenCommunityViewModel.getInviteCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> data) {
                // After a successful community invite, the member list is fetched again so new
                // members appear.
                if (data.status == Status.SUCCESS) {

                    Toast.makeText(OpenChatMemberListActivity.this, getString(R.string.open_chat_user_add_user_complete_msg),
                            Toast.LENGTH_SHORT).show();

                    // 성공후 재 갱신
                    requestListCommunityMember(mThreadKey);


                } else if (data.status == Status.ERROR) {

                    showAlertDialog(data.message);
                }
            }
        });


        // Friend Viewmodel
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);

        // list reject friend
        mFriendViewModel.getListRejectFriend().observe(this, new Observer<Resource<ListRejectFriend>>() {
            @Override
            public void onChanged(Resource<ListRejectFriend> data) {
                // Both outcomes request the member list. On error, the block map keeps whatever it
                // already held, which is empty after onResume.
                if (data.status == Status.SUCCESS) {

                    // add list
                    if(data.data.list != null && data.data.list.size() > 0) {
                        for(Friend friend : data.data.list) {
                            // Duplicate ids simply overwrite the same key.
                            mBlockMemberList.put(friend.user_xid, friend.user_xid);
                        }
                    }


                    requestListCommunityMember(mThreadKey);

                } else if (data.status == Status.ERROR) {
                    requestListCommunityMember(mThreadKey);
                }
            }
        });

    }

    @Override
    protected void initializeUIComponent() {

        // init Recycelr divder
        RecyclerVerticalDecoration verticalDecoration = new RecyclerVerticalDecoration(
                getResources().getDimensionPixelSize(R.dimen.height_81));
        // Sets the gaps between rows; see RecyclerVerticalDecoration for how the first and last
        // rows differ.
        mBinding.recyclerView.addItemDecoration(verticalDecoration);

        // init recycler adpater
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.comma.open_member_reload");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired across
        // the activity's life.
        registerReceiver(mReLoadReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mReLoadReceiver);
    }

    /**
     * On the reload broadcast, refetches blocked users and then members. Unlike onResume it does
     * not clear the map, so ids stay in it until the next resume.
     */
    private BroadcastReceiver mReLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.landarel.comma.open_member_reload")) {
                requestListRejectFriend(1);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_INVITE_FRIEND && resultCode == RESULT_OK) {

            // Copies the friends picked on the invite screen out of the shared ChatController.
            ArrayList<Friend> list = new ArrayList<>();
            list.addAll(ChatController.getInstance().getInviteFriendData());

            // The same ids go into an array for the thread invite call and a list for the
            // community registration; both keep the same order.
            String[] userAry = new String[list.size()];

            // server API
            List<String> userList = new ArrayList<>();
            for(int i = 0; i < list.size(); i ++) {
                userAry[i] = list.get(i).user_xid;
                userList.add(list.get(i).user_xid);
            }
            // The logged-in user's id is sent as the inviter.
            requestInviteMember(mThreadKey, Preferences.getLoginUserInfo().user_xid, userAry, userList);

        }else if(requestCode == REQUEST_OPEN_CHAT_PROFILE && resultCode == RESULT_OK) {
            // A profile screen that returns extras means a chat should be opened, so the data is
            // passed on to this screen's caller and the screen closes. Without extras the list is
            // only refreshed.
            if(data != null && data.getExtras() != null) {
                // open chat
                setResult(RESULT_OK, data);
                finish();
            }else {
                // 갱신
                requestListCommunityMember(mThreadKey);
            }
        } else {
            // 갱신
            requestListCommunityMember(mThreadKey);
        }
    }

    private void requestListCommunityMember(String threadKey) {
        mOpenCommunityViewModel.setListCommunityMemberValue(threadKey);
    }


    private void requestInviteMember(String threadKey, List<String> inviteList) {
        mOpenCommunityViewModel.setInviteCommunityValue(threadKey, inviteList);
    }

    private void requestListRejectFriend(int viewType) {
        mFriendViewModel.setListRejectFriendValue(viewType);
    }

    // invite to the chat thread first, then register the members with the community
    private void requestInviteMember(String threadKey, String userXid, String[] userAry, List<String> inviteList) {
        new ThreadsInviteGroupApi(this, userXid, userAry, threadKey).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The follow-up is posted to the UI thread before ChatController and the view
                // model are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatController.getInstance().initialize();
                        // Uses the mThreadKey field rather than the threadKey parameter; both hold
                        // the same value for the one caller.
                        requestInviteMember(mThreadKey, inviteList);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // On failure the error is only logged and ChatController is re-initialized. No
                // message is shown and no reload is done.
                Log.e("@@@INVITE", "invite fialed");
                ChatController.getInstance().initialize();
            }
        });
    }

    /**
     * mItemsOriginals holds the last loaded list, and mItems holds what is shown after filtering.
     * Position-based lookups in binding and clicks use mItems.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<OpenChatMemberInfo> mItems = new ArrayList<>();
        private List<OpenChatMemberInfo> mItemsOriginals = new ArrayList<>();

        private String mFilterText = "";

        /**
         * Replaces both lists with the same contents, which resets any filter until the next text
         * change.
         */
        public void setData(List<OpenChatMemberInfo> datas) {
            mItemsOriginals.clear();
            mItems.clear();
            mItemsOriginals.addAll(datas);
            mItems.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Empties only the shown list. The full copy remains, so a later filter change draws rows
         * from the previous data again.
         */
        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Matching is a case-insensitive substring test done by upper-casing both sides. For
         * example, "kim" becomes "KIM", which is found in "KIMBERLY".
         */
        public void setFilterText(String text) {

            // clear
            mItems.clear();

            if(!TextUtils.isEmpty(text)) {
                for (OpenChatMemberInfo item : mItemsOriginals) {
                    // 대문자로 비교 한다.
                    if (item.user_name.toUpperCase().contains(text.toUpperCase())) {
                        mItems.add(item);
                    }
                }
                notifyDataSetChanged();
            }else {
                mItems.addAll(mItemsOriginals);

                notifyDataSetChanged();
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_items_open_chat_member, viewGroup, false);

            final ItemViewHolder holder = new ItemViewHolder(itemView);
            // One listener per holder. It reads getAdapterPosition when tapped, so it targets the
            // row now shown, even after filtering has moved rows.
            holder.itemView.setOnClickListener(v -> {

                // Tapping your own row opens your profile settings instead of a member screen.
                if(Preferences.getLoginUserInfo().user_xid.equals(mItems.get(holder.getAdapterPosition()).user_xid)) {
                    Navigator.goSettingProfile(OpenChatMemberListActivity.this);
                }else {

                    // Blocked members open the friend profile with the block flag set. Others open
                    // user settings, where isBlock is always false in that branch.
                    boolean isBlock = mBlockMemberList.containsKey(mItems.get(holder.getAdapterPosition()).user_xid);

                    if (isBlock) {
                        Navigator.goOpenChatFriendProfile(OpenChatMemberListActivity.this, mItems.get(holder.getAdapterPosition()).user_xid,
                                true, mIsAdmin, mThreadKey, REQUEST_OPEN_CHAT_PROFILE);
                    } else {
                        Navigator.goOpenChatUserSettings(OpenChatMemberListActivity.this, mThreadKey,
                                mItems.get(holder.getAdapterPosition()).user_xid,
                                mItems.get(holder.getAdapterPosition()).user_name,
                                mItems.get(holder.getAdapterPosition()).user_auth,
                                mItems.get(holder.getAdapterPosition()).user_profile_img,
                                mIsAdmin, mMyUserAuth, isBlock, REQUEST_OPEN_CHAT_PROFILE);
                    }

                }

            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, final int i) {
            // i indexes the filtered list, so it must stay in step with getItemCount.
            OpenChatMemberInfo item = mItems.get(i);

            // An empty image URL falls back to the default user icon.
            if(!TextUtils.isEmpty(item.user_profile_img)) {
                AppContext.setImageWithGlide(item.user_profile_img, itemViewHolder.ivUserImage);
            }else {
                itemViewHolder.ivUserImage.setImageResource(R.drawable.icon_user);
            }

            // Your own row shows a "me" label instead of your name.
            if(Preferences.getLoginUserInfo().user_xid.equals(item.user_xid)) {
                itemViewHolder.textUserName.setText(getString(R.string.user_me));
            }else {
                itemViewHolder.textUserName.setText(item.user_name);
            }



            if(mBlockMemberList.containsKey(item.user_xid)) {
                itemViewHolder.ivBlock.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.ivBlock.setVisibility(View.GONE);
            }

            // Only "master" and "manager" show a badge and crown, and the comparisons are
            // case-sensitive. Any other value, including null, hides them.
            if("master".equals(item.user_auth)) {
                itemViewHolder.textUserAuth.setVisibility(View.VISIBLE);
                itemViewHolder.textUserAuth.setText(getString(R.string.user_master));
                itemViewHolder.textUserAuth.setBackgroundResource(R.drawable.open_user_setting_auth_bg);
                itemViewHolder.ivGrade.setImageResource(R.drawable.ic_crown);
                itemViewHolder.ivGrade.setVisibility(View.VISIBLE);
            }else if("manager".equals(item.user_auth)) {
                itemViewHolder.textUserAuth.setVisibility(View.VISIBLE);
                itemViewHolder.textUserAuth.setText(getString(R.string.user_manager));
                itemViewHolder.textUserAuth.setBackgroundResource(R.drawable.open_user_setting_auth_bg);
                itemViewHolder.ivGrade.setImageResource(R.drawable.ic_crown_admin);
                itemViewHolder.ivGrade.setVisibility(View.VISIBLE);
            }else {
                // Every field is reset because recycled holders may still carry a badge from an
                // earlier row.
                itemViewHolder.textUserAuth.setVisibility(View.GONE);
                itemViewHolder.textUserAuth.setText("");
                itemViewHolder.textUserAuth.setBackgroundResource(0);
                itemViewHolder.ivGrade.setVisibility(View.GONE);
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

        ImageView ivBlock;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivUserImage = itemView.findViewById(R.id.img_user_image);
            textUserName = itemView.findViewById(R.id.text_user_name);
            textUserAuth = itemView.findViewById(R.id.text_user_auth);
            ivGrade = itemView.findViewById(R.id.iv_grade);
            ivBlock = itemView.findViewById(R.id.iv_block);
        }
    }

    class RecyclerVerticalDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixel gap placed below every row except the last.
         */
        private final int divHeight;

        public RecyclerVerticalDecoration(int height){
            divHeight = height;
        }

        /**
         * For 3 rows, row 0 first gets the width_36 gap, but the second check overrides it to
         * divHeight. Row 1 also gets divHeight, and row 2, the last, gets 0. The width_36 gap
         * survives only when the first row is also the last.
         */
        @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // 첫번재 아이템 하단 여백
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = getResources().getDimensionPixelSize(R.dimen.width_36);
            }else {
                outRect.bottom = 0;
            }

            // 마지막 아이템 아닐때 하단 여백 적용
            if(parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount()-1){
                outRect.bottom = divHeight;
            }
        }
    }
}
