/*
 * Lets the user pick up to ten friends or chat threads and returns their thread keys to the
 * calling activity as the "threadKey" extra of an OK result. initView loads the friends from
 * FriendManager, builds the two tabs and asks the view model for the user's open communities. The
 * observer then fills the open-chat map, shows the full friend list and fetches the thread list.
 * Typing in the search box filters whichever tab is active. Confirming on the friend tab resolves
 * each chosen friend's direct thread one request at a time before finishing, while the chat tab
 * returns the selected thread keys at once.
 */
package com.landarel.comma.activity.chatting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MyCommunityData;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityPassMessageBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two adapters over one RecyclerView and swaps them when the tab changes. Selection state
 * lives in the isSelect flag of the shared Friend and ThreadData objects, not inside the adapters.
 */
public class PassMessageActivity extends BaseActivity<ActivityPassMessageBinding> {

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    private ChatRecyclerViewAdapter mChatAdapter;
    /**
     * Upper bound on checked rows, checked against mSelectItemCount in both adapters' click
     * handlers.
     */
    private final int MAX_SELECT_ITEM = 10;
    /**
     * 0 means the friend tab and 1 means the chat tab. It decides which list the search box
     * filters and what the confirm button returns.
     */
    private int mSelectTabPosition = 0;
    /**
     * Full friend list loaded at start. Filtered views copy references from it, so a flag set on a
     * filtered row also changes this list.
     */
    private ArrayList<Friend> mFriendList = new ArrayList<>();
    /**
     * Full thread list from TalkThreadsApi. getSelectChatList reads selections from here rather
     * than from the adapter's filtered items.
     */
    private List<ThreadData> mChatList = new ArrayList<>();
    private String mSelectFriendXid = "", mSelectThreadKey = "";
    /**
     * Maps a thread_key to the user's open-community entry. The chat rows use it to pick community
     * names and images over member-based names.
     */
    private HashMap<String, MyCommunityItem> mMyOpenChatListMap = new HashMap<>();
    /**
     * Snapshot of the friends selected when confirm is pressed. requestDirectThread walks it by
     * index.
     */
    private ArrayList<Friend> mSelectFriendList = new ArrayList<>();
    /**
     * Index into mSelectFriendList of the friend whose direct thread is being requested.
     */
    private int mRequestFriendPosition = 0;
    /**
     * Thread keys collected so far in the friend-tab confirm chain. It is returned whole when the
     * last friend resolves.
     */
    private ArrayList<String> mSelectThreadList = new ArrayList<>();
    /**
     * Number of rows currently checked on the active tab. Both adapters share it, and it is reset
     * to 0 on every tab switch.
     */
    private int mSelectItemCount = 0;

    /**
     * The context is cast to Activity so the result can come back through startActivityForResult.
     * Passing a non-Activity context throws ClassCastException.
     */
    public static void startActivity(Context context, int requestCode) {
        Intent intent = new Intent(context, PassMessageActivity.class);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_message;
    }

    @Override
    protected void initView() {
        // Clears keys left over from an earlier run of this instance before any new request can
        // add to them.
        mSelectThreadList.clear();
        initObserve();
        initializeUIComponent();
        setupFriendList();

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        mChatAdapter = new ChatRecyclerViewAdapter();
        // The community request is issued only after both adapters exist, because the observer's
        // callback calls setFriendData, which uses mAdapter.
        requestMyCommunityList();
    }

    public void requestMyCommunityList() {
        mOpenCommunityViewModel.setListMyOpenCommunityValue("");
    }

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private void initObserve(){
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mOpenCommunityViewModel.getListMyOpenCommunity().observe(this, new Observer<Resource<MyCommunityData>>() {
            @Override
            public void onChanged(Resource<MyCommunityData> listResource) {
                MyCommunityData data = null;
                // Only SUCCESS and ERROR are handled. Any other status leaves the map and lists as
                // they are.
                if (listResource.status == Status.SUCCESS) {
                    mMyOpenChatListMap.clear();
                    data = listResource.data;
                    // A null or empty community list just leaves the map empty, so every thread
                    // then falls back to member-based names.
                    if (data != null && data.my_community_list != null && data.my_community_list.size() > 0) {
                        for (MyCommunityItem item : data.my_community_list) {
                            // If two items share a thread_key, the later one wins.
                            mMyOpenChatListMap.put(item.thread_key, item);
                        }
                    }
                    // Shows the unfiltered friend list once the community data has arrived or
                    // failed.
                    setFriendData("");

                    // The thread list is fetched only after the map is filled, so the chat rows
                    // can tell open-chat threads apart from others. An error in the community
                    // request still leads here, just with an empty map.
                    requestDirectChatList();
                } else if (listResource.status == Status.ERROR){
                    mMyOpenChatListMap.clear();
                    setFriendData("");

                    requestDirectChatList();
                }
            }
        });
    }

    @Override
    protected void setUIEventListener() {
        // Refilters on every keystroke, using the tab that is active at that moment.
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (mSelectTabPosition == 0) {
                    setFriendData(value);
                } else {
                    setChatData(value);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Confirm button. On the friend tab it starts the chained thread lookup. On the chat tab
        // it finishes at once with the selected keys.
        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectTabPosition == 0) {
                    // The state from any earlier attempt is reset so that a retry after a failed
                    // request starts again from the first friend.
                    mSelectFriendList.clear();
                    mSelectThreadList.clear();
                    mRequestFriendPosition = 0;
                    // A null result means nothing is selected, so the button does nothing.
                    ArrayList<Friend> friendArrayList = mAdapter.getSelectFriend();
                    if (friendArrayList != null) {
                        mSelectFriendList.addAll(friendArrayList);
                        // Starts the chain with index 0. Each success callback then requests the
                        // next friend.
                        requestDirectThread(mSelectFriendList.get(mRequestFriendPosition).user_xid);
                    }
                } else {
                    // Selected chat keys are returned directly, because they already identify
                    // threads.
                    ArrayList<String> chatList = mChatAdapter.getSelectChatList();
                    if (chatList != null) {
                        Intent intent = new Intent();
                        intent.putExtra("threadKey", chatList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        // Builds the two tab views. Index 0 is the friend tab and index 1 is the chat tab, and the
        // index is stored as the label's tag.
        for (int i = 0; i < 2; i++) {
            final View view = LayoutInflater.from(PassMessageActivity.this).inflate(R.layout.recm_comma_friend_tabs_item, null);
            TextView textCategory = (TextView) view.findViewById(R.id.text_category);
            textCategory.setText(i == 0 ? getString(R.string.pass_category_friend) : getString(R.string.pass_category_chat));
            textCategory.setTag(i);
            textCategory.setOnClickListener(v -> {
                // The tab index is set before the search text is cleared. The text watcher then
                // filters the newly chosen tab, not the old one.
                mSelectTabPosition = (int)v.getTag();
                mBinding.editSearch.setText("");
                unSelectAllCategory();
                view.setSelected(true);
                if (mSelectTabPosition == 0) {
                    mSelectFriendXid = "";
                    mSelectThreadKey = "";
                    // Clears the chat tab's selections and the shared counter. This way the limit
                    // counts only this tab's picks, and no stale chat selection can be returned
                    // later.
                    for (ThreadData data : mChatList) {
                        data.isSelect = false;
                    }
                    mSelectItemCount = 0;
                    setFriendData("");
                    mBinding.recyclerView.setAdapter(mAdapter);
                } else {
                    mSelectFriendXid = "";
                    mSelectThreadKey = "";
                    // Clears the friend selections so that a later return to the friend tab starts
                    // with nothing checked.
                    for (Friend friend : mFriendList) {
                        friend.isSelect = false;
                    }
                    mSelectItemCount = 0;
                    setChatData("");
                    mBinding.recyclerView.setAdapter(mChatAdapter);
                }
            });

            mBinding.layoutCategory.addView(view);
            // The friend tab starts highlighted to match mSelectTabPosition's initial value of 0.
            if (i == 0)
                view.setSelected(true);
        }
    }

    /**
     * Clears the highlight on every tab view so that only the tapped one is selected afterwards.
     */
    private void unSelectAllCategory() {
        int count = mBinding.layoutCategory.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mBinding.layoutCategory.getChildAt(i);
            view.setSelected(false);
        }
    }

    /**
     * Reloads the master friend list from FriendManager, replacing any previous contents.
     */
    public void setupFriendList() {
        mFriendList.clear();
        mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
    }

    /**
     * An empty query shows every friend. Otherwise the check is a case-insensitive substring match
     * on user_name. For example, "KI" matches "Mike", since both sides are upper-cased before
     * contains is called.
     */
    public void setFriendData(String value) {
        ArrayList<Friend> list = new ArrayList<>();

        if (value.equals("")) {
            list.addAll(mFriendList);
        } else {
            for (int i = 0; i < mFriendList.size(); i++) {
                if (mFriendList.get(i).user_name.toUpperCase().contains(value.toUpperCase())) {
                    list.add(mFriendList.get(i));
                }
            }
        }

        mAdapter.setData(list);
    }

    /**
     * An empty query shows every thread. Otherwise a thread matches if the query appears, ignoring
     * case, in its display name, its last message text or its open-chat tag.
     */
    public void setChatData(String value) {
        List<ThreadData> list = new ArrayList<>();

        if (value.equals("")) {
            list.addAll(mChatList);
        } else {
            for (int i = 0; i < mChatList.size(); i++) {
                String isDirect = mChatList.get(i).getIsDirect();
                OpenChatAliasData ocAliasData = null;
                String member = "";
                // If the alias does not parse, ocAliasData stays null and the name falls back to
                // ChatManager's 1:1 or group naming.
                try {
                    ocAliasData = OpenChatRepository.parseToOpenChatAlias(mChatList.get(i).getAlias());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ocAliasData != null) {
                    member = ocAliasData.community_name;
                } else {
                    if (isDirect.equals("Y")) {
                        member = ChatManager.getChatting1To1Name(mChatList.get(i).getThreadKey(), mChatList.get(i).getMembers(), Preferences.getLoginUserInfo().user_xid);
                    } else {
                        member = ChatManager.getChattingName(mChatList.get(i).getThreadKey(), mChatList.get(i).getMembers());
                    }
                }
                JMessage msg = null;
                String lastMsg = "";
                // A parsed message contributes its text, and an unparsable one contributes the raw
                // string. If parsing throws, lastMsg stays "" and only the name and tag can match.
                try {
                    msg = MessageBodyController.parseStringMessage(mChatList.get(i).getLastMessage());
                    if(msg != null) {
                        lastMsg = msg.getText();
                    } else {
                        lastMsg = mChatList.get(i).getLastMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only threads with an open-chat alias have a tag. Other threads use "", which
                // never matches a non-empty query.
                String tagName = "";
                if (ocAliasData != null) {
                    tagName = ocAliasData.community_tag;
                }
                // For example, the query "ab" keeps a thread whose tag is "Abc" even when its name
                // and last message do not contain it.
                if (member.toUpperCase().contains(value.toUpperCase()) || lastMsg.toUpperCase().contains(value.toUpperCase())
                        || tagName.toUpperCase().contains(value.toUpperCase())) {
                    list.add(mChatList.get(i));
                }
            }
        }

        mChatAdapter.setData(list);
    }

    /**
     * Replaces mChatList only when the response is non-null, and a failure keeps the old list. The
     * chat adapter picks up the new list the next time setChatData runs.
     */
    private void requestDirectChatList() {
        TalkThreadsApi api = new TalkThreadsApi(this);
        api.request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {

            @Override
            public void onSuccess(List<ThreadData> data) {
                if (data != null) {
                    mChatList.clear();
                    mChatList.addAll(data);
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

            }
        });
    }

    // Requests the direct thread for each selected friend in turn, then returns all thread keys
    private void requestDirectThread(String withUser) {
        // The progress view stays visible across the whole chain. It is hidden only on an empty or
        // failed response, because a full success finishes the activity.
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        String me = Preferences.getLoginUserInfo().user_xid;
        ThreadsDirectApi api = new ThreadsDirectApi(this, me , withUser, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData data) {
                if(data != null) {
                    String threadKey = data.getThreadKey();
                    mSelectThreadList.add(threadKey);
                    // The chain finishes when the last index resolves. For example, with three
                    // friends, positions 0, 1 and 2 are requested in turn, and after the third key
                    // arrives all three keys are returned.
                    if (mRequestFriendPosition == mSelectFriendList.size() - 1) {
                        Intent intent = new Intent();
                        intent.putExtra("threadKey", mSelectThreadList);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        mRequestFriendPosition = mRequestFriendPosition + 1;
                        // Each next request is made from inside the previous callback, so the
                        // lookups run strictly one after another.
                        requestDirectThread(mSelectFriendList.get(mRequestFriendPosition).user_xid);
                    }
                } else {
                    // A null response stops the chain. Keys gathered so far are kept but not
                    // returned, and the next confirm press clears them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PassMessageActivity.this, "Empty Thread!", Toast.LENGTH_SHORT).show();
                            mBinding.rlProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PassMessageActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                        mBinding.rlProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Row holder for the friend list. The check icon is always made visible, because every friend
     * row here can be selected.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupType, textGroupCount;
        ImageView imgThumb;
        TextView textName, textMsg;
        ImageView imgCheck;

        ItemViewHolder(View view) {
            super(view);

            textGroupType = (TextView) view.findViewById(R.id.text_group_type);
            textGroupCount = (TextView) view.findViewById(R.id.text_group_count);
            imgThumb = (ImageView) view.findViewById(R.id.img_thumb);
            textName = (TextView) view.findViewById(R.id.text_name);
            textMsg = (TextView) view.findViewById(R.id.text_msg);
            imgCheck = (ImageView) view.findViewById(R.id.img_check);
            imgCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the filtered friends. Its items are the same objects as in mFriendList, so toggling
     * isSelect here is what getSelectFriend later sees.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<Friend> mItems = new ArrayList<>();
        public RecyclerViewAdapter() {
        }

        public RecyclerViewAdapter(ArrayList<Friend> list) {
            mItems.clear();
            mItems.addAll(list);
        }

        /**
         * Scans the full mFriendList rather than the filtered items, so friends checked and then
         * hidden by a search are still included. Returns null when none are checked.
         */
        public ArrayList<Friend> getSelectFriend() {
            ArrayList<Friend> list = new ArrayList<>();
            for (Friend friend : mFriendList) {
                if (friend.isSelect) {
                    list.add(friend);
                }
            }
            if (list.size() > 0)
                return list;
            return null;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_friend_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            // Toggles the tapped row. For example, with 10 already checked, checking an 11th shows
            // a toast giving the limit, while unchecking is always allowed and lowers the count.
            holder.itemView.setOnClickListener(v -> {
                boolean isSelect = !mItems.get(holder.getAdapterPosition()).isSelect;
                if (mSelectItemCount >= MAX_SELECT_ITEM && isSelect) {
                    Toast.makeText(PassMessageActivity.this, "최대 " + MAX_SELECT_ITEM + "명을 선택 할 수 있습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    mItems.get(holder.getAdapterPosition()).isSelect = isSelect;

                    if (isSelect)
                        ++mSelectItemCount;
                    else
                        --mSelectItemCount;
                }

                // Redraws every row so the check icons and the count shown on the first row stay
                // current.
                notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Friend item = mItems.get(position);
            final int viewType = position;
            // Only the first row shows the group label and the number of friends currently listed,
            // which gives the list a header.
            if(viewType == 0) {
                holder.textGroupType.setVisibility(View.VISIBLE);
                holder.textGroupCount.setVisibility(View.VISIBLE);
                holder.textGroupType.setText(getString(R.string.friend));
                holder.textGroupCount.setText(String.valueOf(getItemCount()));
            }
            else {
                holder.textGroupType.setVisibility(View.GONE);
                holder.textGroupCount.setVisibility(View.GONE);
            }

            String imgUrl = mItems.get(position).user_profile_img_url;
            // A blank profile URL loads the default icon instead. The placeholder covers the time
            // until a remote image arrives.
            if(!TextUtils.isEmpty(imgUrl)){
                Glide.with(PassMessageActivity.this).load(imgUrl).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgThumb);
            }
            else {
                Glide.with(PassMessageActivity.this).load(R.drawable.icon_user).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgThumb);
            }

            holder.textName.setText(item.user_name);
            String msg = mItems.get(position).user_status_msg;
            holder.imgCheck.setSelected(item.isSelect);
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
    }

    /**
     * Row holder for the chat list. The name and message start empty until onBindViewHolder fills
     * them.
     */
    private class ChatRecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgChatThumb;
        TextView tvChatName;
        ImageView imgChatCheck;
        TextView tvUnReadCount;
        ImageView mImgAlarm;
        TextView textMsg;

        public ChatRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            imgChatThumb = itemView.findViewById(R.id.img_thumb);
            tvChatName = itemView.findViewById(R.id.text_name);
            imgChatCheck = itemView.findViewById(R.id.img_check);
            tvUnReadCount = itemView.findViewById(R.id.tv_un_read_count);
            mImgAlarm = itemView.findViewById(R.id.img_alarm);
            tvChatName.setText("");

            textMsg = (TextView)itemView.findViewById(R.id.text_msg);
            textMsg.setText("");
        }
    }

    /**
     * Shows the filtered threads. Like the friend adapter, it marks the shared ThreadData objects,
     * which getSelectChatList reads back from mChatList.
     */
    private class ChatRecyclerViewAdapter extends RecyclerView.Adapter<ChatRecyclerViewHolder> {
        private List<ThreadData> mItems = new ArrayList<>();

        public ChatRecyclerViewAdapter() {

        }

        public ChatRecyclerViewAdapter(ArrayList<ThreadData> list) {
            if(list != null)
                mItems.addAll(list);
        }

        public void setData(List<ThreadData> list) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Collects the keys of all checked threads in mChatList, including those hidden by the
         * current search. Returns null when none are checked.
         */
        public ArrayList<String> getSelectChatList() {
            ArrayList<String> list = new ArrayList<>();
            for (ThreadData data : mChatList) {
                if (data.isSelect) {
                    list.add(data.getThreadKey());
                }
            }
            if (list.size() > 0)
                return list;
            return null;
        }

        @NonNull
        @Override
        public ChatRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_chatting_item, parent, false);
            ChatRecyclerViewHolder holder = new ChatRecyclerViewHolder(view);
            // Same toggle and limit rule as the friend list, counted against the same shared
            // mSelectItemCount.
            holder.itemView.setOnClickListener(v -> {
                boolean isSelect = !mItems.get(holder.getAdapterPosition()).isSelect;
                if (mSelectItemCount >= MAX_SELECT_ITEM && isSelect) {
                    Toast.makeText(PassMessageActivity.this, "최대 " + MAX_SELECT_ITEM + "개의 대화방을 선택 할 수 있습니다.", Toast.LENGTH_SHORT).show();
                } else {
                    mItems.get(holder.getAdapterPosition()).isSelect = isSelect;

                    if (isSelect)
                        ++mSelectItemCount;
                    else
                        --mSelectItemCount;
                }

                notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ChatRecyclerViewHolder holder, int position) {
            String member = "";
            String isDirect = mItems.get(position).getIsDirect();
            // A thread in the open-chat map is named after its community. Other threads are named
            // by ChatManager as either a 1:1 or a group chat, based on getIsDirect.
            if (!mMyOpenChatListMap.containsKey(mItems.get(position).getThreadKey())) {
                if (isDirect.equals("Y")) {
                    //1:1
                    member = ChatManager.getChatting1To1Name(mItems.get(position).getThreadKey(), mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);
                } else {
                    //그룹 대화
                    member = ChatManager.getChattingName(mItems.get(position).getThreadKey(), mItems.get(position).getMembers());

                }
            } else {
                member = mMyOpenChatListMap.get(mItems.get(position).getThreadKey()).community_name;
            }

            holder.tvChatName.setText(member);
            // Sets the default icon first. The branch below then loads the final image into the
            // same view.
            Glide.with(PassMessageActivity.this).load(R.drawable.icon_user).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);

            JMessage msg = null;
            try {
                msg = MessageBodyController.parseStringMessage(mItems.get(position).getLastMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shows the parsed message text when parsing works, and the raw last-message string
            // otherwise.
            if(msg != null) {
                holder.textMsg.setText(msg.getText());
            } else {
                holder.textMsg.setText(mItems.get(position).getLastMessage());
            }

            // The alarm icon is shown when getAlarmSetting returns false and hidden when it
            // returns true.
            if(ChatManager.getAlarmSetting(mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid)) {
                holder.mImgAlarm.setVisibility(View.GONE);
            } else {
                holder.mImgAlarm.setVisibility(View.VISIBLE);
            }
            holder.imgChatCheck.setSelected(mItems.get(position).isSelect);
            int unReadCount = mItems.get(position).getUnReadCount();
            // The badge is made INVISIBLE rather than GONE when there are no unread messages, so
            // it keeps its space in the layout.
            if (unReadCount > 0) {
                holder.tvUnReadCount.setText(String.valueOf(unReadCount));
                holder.tvUnReadCount.setVisibility(View.VISIBLE);
            } else {
                holder.tvUnReadCount.setText("");
                holder.tvUnReadCount.setVisibility(View.INVISIBLE);
            }

            // Picks the thumbnail. The thread stored by Preferences.getMyChat shows the user's own
            // profile, other non-open threads use ChatManager's member image, and open-chat
            // threads use the community image. Each falls back to the default icon when its URL is
            // empty.
            if (!mMyOpenChatListMap.containsKey(mItems.get(position).getThreadKey())) {
                String myCommaChatTh = Preferences.getMyChat();
                if(myCommaChatTh.equals(mItems.get(position).getThreadKey())) {
                    User user = Preferences.getLoginUserInfo();
                    if(!TextUtils.isEmpty(user.user_profile_img_url)) {
                        Glide.with(PassMessageActivity.this).load(user.user_profile_img_url).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);
                    } else {
                        Glide.with(PassMessageActivity.this).load(R.drawable.icon_user).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);
                    }
                } else {
                    //user 1:1 프로필 이미지
                    String chattingImage = ChatManager.getChattingProfileImg(mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);
                    if(!TextUtils.isEmpty(chattingImage)) {
                        Glide.with(PassMessageActivity.this).load(chattingImage).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);
                    } else {
                        Glide.with(PassMessageActivity.this).load(R.drawable.icon_user).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);
                    }
                }
            } else {
                //openchat image
                String myOpenChatImage = mMyOpenChatListMap.get(mItems.get(position).getThreadKey()).community_image;
                // An empty community image falls back to the default icon, as the other branches
                // do.
                if(!TextUtils.isEmpty(myOpenChatImage)) {
                    Glide.with(PassMessageActivity.this).load(myOpenChatImage).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);
                } else {
                    Glide.with(PassMessageActivity.this).load(R.drawable.icon_user).placeholder(R.drawable.icon_user).centerCrop().into(holder.imgChatThumb);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
