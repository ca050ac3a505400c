/*
 * Lets the user pick friends from the locally loaded friend list, either to start a chat or to
 * choose open-chat members. initView reads the mode flag, copies current open-chat members into a
 * lookup map, loads friends through setupFriendList and shows them with setFriendData, which
 * filters by search text into the adapter. Selection lives on each Friend's isSelect flag, so the
 * full list and the adapter's filtered copy share it. The OK button reads the selection back from
 * the full list and either requests a direct thread for one friend or a group thread for several,
 * or writes the members back to OpenChatRepository.
 */
package com.landarel.comma.activity.chatting;

import android.content.Context;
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
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.Friend;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivitySelectChatFriendBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.api.chat.ThreadsGroupApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectChatFriendActivity extends BaseActivity<ActivitySelectChatFriendBinding> {
    /**
     * Intent extra key; when true, the screen edits open-chat members instead of creating a
     * thread.
     */
    public static final String ARG_OPEN_CHAT = "arg_open_chat";

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;

    /**
     * Full, unfiltered friend list; the adapter only ever holds a filtered subset of these same
     * Friend objects.
     */
    private ArrayList<Friend> mFriendList;

    private boolean mIsOpenChat;

    /**
     * Used as a set of member ids (key and value are the same id) to preselect friends in
     * open-chat mode; emptied once setupFriendList has applied it.
     */
    private HashMap<String, String> mOpenChatMemberSelectMap;

    public SelectChatFriendActivity() {
        mFriendList = new ArrayList<Friend>();
        mIsOpenChat = false;

        mOpenChatMemberSelectMap = new HashMap<String, String>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_chat_friend;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        // A missing intent or extras leaves the default false, so the screen behaves as a normal
        // chat picker.
        if(getIntent() != null && getIntent().getExtras() != null) {
            mIsOpenChat = getIntent().getExtras().getBoolean(ARG_OPEN_CHAT, false);
        }

        // The member map must be filled before setupFriendList runs, because that method reads it
        // to set each friend's isSelect flag.
        if(mIsOpenChat) {
            mOpenChatMemberSelectMap.clear();
            for(String xid : OpenChatRepository.getInstance().getMembers()) {
                mOpenChatMemberSelectMap.put(xid, xid);
            }
        } else {
            mOpenChatMemberSelectMap.clear();
        }

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // Loads friends first, then passes an empty search string so the adapter starts with the
        // whole list.
        setupFriendList();
        setFriendData("");
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which resets the adapter to the full
                // list.
                mBinding.editSearch.setText("");
            }
        });

        /////////////////////////////////////////////////////////
        //Select finish button click event.
        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection comes from the full list, so friends hidden by the current search
                // are still included.
                ArrayList<Friend> selectFriendList = mAdapter.getSelectFriendList();
                // An empty selection does nothing and the screen stays open.
                if(selectFriendList != null && selectFriendList.size() > 0) {
                    if(!mIsOpenChat) {
                        // Example: picking 3 friends builds a 3-element id array for a group
                        // thread; picking exactly 1 goes to requestDirectThread instead.
                        if(selectFriendList.size() > 1) {
                            String[] memberArray = new String[selectFriendList.size()];
                            for(int i = 0;i < selectFriendList.size();i++) {
                                memberArray[i] = selectFriendList.get(i).user_xid;
                            }
                            requestCreateGroupThread(memberArray);
                        } else {
                            requestDirectThread(selectFriendList.get(0).user_xid);
                        }
                    } else {
                        // The repository's members are replaced rather than merged, so friends
                        // left unticked here are dropped from the open chat.
                        OpenChatRepository.getInstance().clearMember();
                        for(int i = 0;i < selectFriendList.size();i++) {
                            OpenChatRepository.getInstance().addMember(selectFriendList.get(i).user_xid);
                        }
                        finish();
                    }
                }
            }
        });

        /////////////////////////////////////////////////////////
        //On Change listener for searching friend list.
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = s.toString();
                // Filters on every keystroke; no separate submit step is needed.
                setFriendData(searchStr);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /////////////////////////////////////////////////////////
        //Search button click event.
        mBinding.imgSearch.setOnClickListener((view)->{
            // The search button only hides the keyboard, because filtering has already happened as
            // the user typed.
            CommonUtils.hideKeypad(SelectChatFriendActivity.this, mBinding.editSearch);
        });
    }

    /**
     * Rebuilds mFriendList from FriendManager; in open-chat mode with preselected members, every
     * friend's isSelect is set true or false from the member map.
     */
    public void setupFriendList() {
        mFriendList.clear();
        if(mIsOpenChat) {
            // With an empty member map, open-chat mode loads the friends without touching their
            // isSelect flags.
            if(mOpenChatMemberSelectMap.size() > 0) {
                ArrayList<Friend> _fList = new ArrayList<Friend>();
                for(Friend friend : FriendManager.getInstance().loadAllFriendList()) {
                    if(mOpenChatMemberSelectMap.containsKey(friend.user_xid)) {
                        friend.isSelect = true;
                    } else {
                        friend.isSelect = false;
                    }
                    _fList.add(friend);
                }
                mFriendList.addAll(_fList);
                // Clearing the map means a later call to this method will not reapply the initial
                // preselection.
                mOpenChatMemberSelectMap.clear();
            } else {
                mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
            }
        } else {
            mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
        }
    }

    /**
     * Builds a new list rather than filtering in place, so mFriendList stays complete and the
     * adapter gets a fresh copy.
     */
    public void setFriendData(String text) {
        ArrayList<Friend> items = new ArrayList<Friend>();

        // An empty string shows every friend.
        if (text.equals("")) {/*Data reset*/
            items.addAll(mFriendList);
        } else {/*Data Search*/
            for (int i = 0; i < mFriendList.size(); i++) {
                String name = mFriendList.get(i).user_name;
                // Substring match is case-sensitive: searching "li" matches "Alice" but "al" does
                // not.
                if (name.contains(text) == true) {
                    items.add(mFriendList.get(i));
                }
            }
        }
        mAdapter.setData(items);
    }

    /**
     * Asks the server for a one-to-one thread between the logged-in user and xid; on success it
     * stores the thread, opens its chat screen and closes this one.
     */
    private void requestDirectThread(String xid) {
        String userXid = Preferences.getLoginUserInfo().user_xid;

        // The caller's own id comes from the stored login info, not from the selection list.
        ThreadsDirectApi api = new ThreadsDirectApi(this, userXid, xid, "1");
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData object) {
                String key = object.getThreadKey();
                // The title is derived from the thread key and members relative to the logged-in
                // user, so it names the other person.
                String title = ChatManager.getChatting1To1Name(key, object.getMembers(),
                        Preferences.getLoginUserInfo().user_xid);
                // Stores the thread in ChatManager before navigating, so the chat detail screen
                // can read it.
                ChatManager.getInstance().setSelectThreadData(object);
                Navigator.goChattingDetail(SelectChatFriendActivity.this, key, title, false);

                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                // Failure only shows a short toast; the screen stays open so the user can retry.
                Toast.makeText(SelectChatFriendActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a group thread for the selected ids and, when a thread comes back, opens it the
     * same way as the direct case.
     */
    private void requestCreateGroupThread(String[] xidList) {
        String selfXid = Preferences.getLoginUserInfo().user_xid;
        ThreadsGroupApi api = new ThreadsGroupApi(this, selfXid, xidList, 2);
        api.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData object) {
                // A null thread leaves the screen open with no navigation.
                if (object != null) {
                    String key = object.getThreadKey();
                    String title = ChatManager.getChattingName(key, object.getMembers());
                    ChatManager.getInstance().setSelectThreadData(object);
                    Navigator.goChattingDetail(SelectChatFriendActivity.this, key, title, false);

                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * Filtered view of mFriendList; holds references to the same Friend objects, so toggling
         * here changes the full list too.
         */
        private ArrayList<Friend> mItems = new ArrayList<>();

        public RecyclerViewAdapter() {}

        public RecyclerViewAdapter(ArrayList<Friend> myDataList) {
            mItems.clear();
            mItems.addAll(myDataList);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.chat_friend_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            Friend item = mItems.get(position);
            // Only the first row shows the header, and its count is the number of currently
            // filtered rows, not all friends.
            if (position == 0) {
                holder.textGroupType.setVisibility(View.VISIBLE);
                holder.textGroupCount.setVisibility(View.VISIBLE);

                holder.textGroupType.setText(getString(R.string.friend));
                holder.textGroupCount.setText(String.valueOf(getItemCount()));
            } else {
                holder.textGroupType.setVisibility(View.GONE);
                holder.textGroupCount.setVisibility(View.GONE);
            }

            String rawUrl = mItems.get(position).user_profile_img_url;
            // An empty or null URL loads the default user icon directly instead of a remote image.
            if (!TextUtils.isEmpty(rawUrl)) {
                Glide.with(SelectChatFriendActivity.this).load(rawUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(SelectChatFriendActivity.this).load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            holder.textName.setText(item.user_name);
            holder.cCode.setText(item.cCode);

            // The Friend is tagged on the row view so other code can retrieve it from the view.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Friend friend = item;
                    // Flips the friend's selection; because the object is shared,
                    // getSelectFriendList sees the change even after the filter changes.
                    boolean selected = !friend.isSelect;
                    mItems.get(position).isSelect = selected;

                    // Refreshes every row so both the tick icon and the header count are redrawn.
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The tick image reflects the selection through the view's selected state rather than
            // a separate image.
            holder.imgCheck.setSelected(item.isSelect);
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

        /**
         * Scans mFriendList rather than mItems, so the result covers all selected friends
         * regardless of the search filter.
         */
        public ArrayList<Friend> getSelectFriendList() {
            ArrayList<Friend> list = new ArrayList<Friend>();
            for(int i = 0;i < mFriendList.size();i++){
                if(mFriendList.get(i).isSelect){
                    list.add(mFriendList.get(i));
                }
            }
            return list;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupType, textGroupCount;
        ImageView imgThumb;
        TextView textName, cCode;
        ImageView imgCheck;

        ItemViewHolder(View itemView) {
            super(itemView);
            textGroupType = itemView.findViewById(R.id.text_group_type);
            textGroupCount = itemView.findViewById(R.id.text_group_count);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            cCode = itemView.findViewById(R.id.text_c_code);
            imgCheck = itemView.findViewById(R.id.img_check);
            // The tick image is forced visible for every row inflated from the shared item layout.
            imgCheck.setVisibility(View.VISIBLE);
        }
    }
}
