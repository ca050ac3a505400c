/*
 * Lets the user pick friends for a voice chat, starting from friend ids passed in by the caller,
 * then either creates a voice chat room or hands the selection back. initView loads all friends,
 * shows them unfiltered and then marks the preselected ids; search text filters the shown rows
 * without losing selection, since the flags live on shared Friend objects. The OK button sends a
 * create request capped at 50 participants including the user, and on success opens the voice chat
 * and closes with RESULT_CANCELED. The back button and system back both return the current
 * selection with RESULT_OK.
 */
package com.landarel.comma.activity.chatting;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivitySelectVoiceChatFriendBinding;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.network.request.VoiceChatCreateRequest;
import com.landarel.comma.network.response.VoiceChatCreateResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectVoiceChatFriendActivity extends BaseActivity<ActivitySelectVoiceChatFriendBinding> {

    /**
     * Intent extra key used both for the incoming preselected friend ids and for the ids returned
     * to the caller.
     */
    public static final String ARG_SELECTED_XID = "arg_selected_xid";
    /**
     * Alias string passed in by the caller and sent unchanged in the create request.
     */
    public static final String ARG_ALIAS = "arg_alias";

    private RecyclerViewAdapter mAdapter;

    private ArrayList<Friend> mFriendList;

    private String mAlias;

    private ArrayList<String> mSelectedXids;

    public SelectVoiceChatFriendActivity() {
        mFriendList = new ArrayList<Friend>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_voice_chat_friend;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {

        // Ids read here are applied to the friend flags only after the adapter has been filled.
        mSelectedXids = getIntent().getStringArrayListExtra(ARG_SELECTED_XID);
        mAlias = getIntent().getStringExtra(ARG_ALIAS);

        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);

        // Loads friends and fills the adapter before setSelectedFriends, which walks the adapter's
        // items; with empty search text those are all friends.
        setupFriendList();
        setFriendData("");

        mAdapter.setSelectedFriends(mSelectedXids);
        // setSelectedFriends changes flags without notifying, so the rows are redrawn here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.editSearch.setText("");
            }
        });

        /////////////////////////////////////////////////////////
        //Select finish button click event.
        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects ids from the full list, so friends hidden by the current search are
                // still sent.
                ArrayList<Friend> selectFriendList = mAdapter.getSelectFriendList();
                ArrayList<String> list = new ArrayList<String>();
                for(Friend f: selectFriendList){
                    list.add(f.user_xid);
                }
                CommonUtils.hideKeypad(SelectVoiceChatFriendActivity.this, mBinding.editSearch);

                // The request carries only the picked friends; the user's own id is added
                // separately inside requestCreateGroupThread.
                requestCreateGroupThread(mAlias, listToArray(list));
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
                // Filters on every keystroke, so the search button only needs to hide the
                // keyboard.
                setFriendData(searchStr);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /////////////////////////////////////////////////////////
        //Search button click event.
        mBinding.imgSearch.setOnClickListener((view)->{
            CommonUtils.hideKeypad(SelectVoiceChatFriendActivity.this, mBinding.editSearch);
        });

        mBinding.btnBack.setOnClickListener(v -> returnWithFriendsList());
    }

    /**
     * Shared by the back button and system back, so leaving the screen always delivers the current
     * selection, even an empty one.
     */
    private void returnWithFriendsList() {
        ArrayList<Friend> selectFriendList = mAdapter.getSelectFriendList();
        ArrayList<String> list = new ArrayList<String>();
        for(Friend f: selectFriendList){
            list.add(f.user_xid);
        }
        CommonUtils.hideKeypad(SelectVoiceChatFriendActivity.this, mBinding.editSearch);

        returnWithResult(list);
    }

    private String[] listToArray(List<String> members) {
        // Passing a correctly sized array lets toArray fill it directly.
        return members.toArray(new String[members.size()]);
    }

    /**
     * Creates a voice chat room for the user plus xidList, using the given alias; on a success
     * response with thread info it stores the thread, tries to open the voice chat screen and then
     * closes.
     */
    private void requestCreateGroupThread(String alias, String[] xidList) {
        String selfXid = Preferences.getLoginUserInfo().user_xid;

        // The extra 1 counts the user: 49 friends plus the user gives 50 and is allowed, while 50
        // friends gives 51 and is refused before any request.
        if(xidList.length + 1 > 50){
            Toast.makeText(this,R.string.can_not_make_room_more_than_50,Toast.LENGTH_SHORT).show();
            return;
        }

        VoiceChatQuery.createVoiceChat(new VoiceChatCreateRequest(selfXid, xidList, 4, alias), new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatCreateResponse result = (VoiceChatCreateResponse) response.body();
                    // Code 200 with thread info proceeds; code 5000 shows the same 50-member
                    // message as the local check; other codes leave the screen open with no
                    // message.
                    switch (result.code){
                        case 200:
                            if (result.info != null) {

                                ThreadData object = result.info;

                                // Stores the thread in ChatManager before navigating, so the voice
                                // chat screen can read it.
                                ChatManager.getInstance().setSelectThreadData(object);
                                OpenChatAliasData openChatData = null;
                                // Any exception from reading or parsing the alias is printed and
                                // leaves openChatData null.
                                try {
                                    String alias = object.getAlias();
                                    openChatData = OpenChatRepository.parseToOpenChatAlias(alias);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                                // Without parsed alias data there is no title, so navigation is
                                // skipped, but the screen still closes below.
                                if(openChatData != null) {
                                    String title = openChatData.community_name;
                                    Navigator.goVoiceChattingDetail(SelectVoiceChatFriendActivity.this, object.getThreadKey(), title);
                                }
                                // Closes with RESULT_CANCELED so the caller gets no selection list
                                // after a room was created.
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                            break;
                        case 5000:
                            Toast.makeText(SelectVoiceChatFriendActivity.this,R.string.can_not_make_room_more_than_50,Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
            }
        });
    }

    /**
     * Reloads every friend from FriendManager with no preselection; flags are set afterwards by
     * setSelectedFriends.
     */
    private void setupFriendList() {
        mFriendList.clear();
        mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
    }

    /**
     * Builds a fresh filtered list so mFriendList stays complete.
     */
    private void setFriendData(String text) {
        ArrayList<Friend> items = new ArrayList<Friend>();

        // An empty string shows every friend.
        if (text.equals("")) {/*Data reset*/
            items.addAll(mFriendList);
        } else {/*Data Search*/
            for (int i = 0; i < mFriendList.size(); i++) {
                String name = mFriendList.get(i).user_name;
                // Case-sensitive substring match: "li" matches "Alice" but "al" does not.
                if (name.contains(text)) {
                    items.add(mFriendList.get(i));
                }
            }
        }
        mAdapter.setData(items);
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * Holds the caller's id list as passed in; it is only read while setting flags.
         */
        private ArrayList<String> mSelectedFriends;
        /**
         * Filtered view holding the same Friend objects as mFriendList, so selection changes made
         * here show up in the full list.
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

        /**
         * Sets every friend currently in mItems to selected or not by whether its id is in the
         * list, so flags reflect only the passed ids; friends outside mItems are not touched.
         */
        public void setSelectedFriends(ArrayList<String> selectedFriends) {
            this.mSelectedFriends = selectedFriends;

            for(Friend f: mItems) {
                if (mSelectedFriends.contains(f.user_xid)) {
                    f.isSelect = true;
                }else{
                    f.isSelect = false;
                }
            }
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            Friend item = mItems.get(position);
            // Only the first row shows the header, and its count is the number of filtered rows.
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
            // An empty or null URL loads the default user icon instead of a remote image.
            if (!TextUtils.isEmpty(rawUrl)) {
                Glide.with(SelectVoiceChatFriendActivity.this).load(rawUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(SelectVoiceChatFriendActivity.this).load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            holder.textName.setText(item.user_name);

            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Friend friend = item;
                    // Flips the shared flag, so the selection survives later filtering and is read
                    // back from mFriendList.
                    boolean selected = !friend.isSelect;
                    mItems.get(position).isSelect = selected;

                    // Redraws all rows so the tick icon and header count refresh.
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The tick image shows selection through the view's selected state.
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
         * Scans mFriendList rather than mItems, returning selected friends regardless of the
         * search filter.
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
        TextView textGroupType;
        TextView textGroupCount;
        ImageView imgThumb;
        TextView textName;
        ImageView imgCheck;
        TextView cCode;

        ItemViewHolder(View itemView) {
            super(itemView);
            textGroupType = itemView.findViewById(R.id.text_group_type);
            textGroupCount = itemView.findViewById(R.id.text_group_count);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            imgCheck = itemView.findViewById(R.id.img_check);
            cCode = itemView.findViewById(R.id.text_c_code);
            imgCheck.setVisibility(View.VISIBLE);
            // The code field is hidden but keeps its space in the row layout, because INVISIBLE,
            // unlike GONE, still takes room.
            cCode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the id list under the same key used for input, with RESULT_OK, and closes the
     * screen.
     */
    private void returnWithResult(ArrayList<String> selectFriendList) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(ARG_SELECTED_XID, selectFriendList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * System back goes through the same path as the back button, so the caller always receives the
     * current selection instead of a plain cancel.
     */
    @Override
    public void onBackPressed() {
        returnWithFriendsList();
    }
}
