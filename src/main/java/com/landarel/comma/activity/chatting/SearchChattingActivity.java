/*
 * Lets the user search chat rooms by name, last message or community tag. initView loads the full
 * thread list once through TalkThreadsApi into mChatList, and setChatData with an empty word then
 * shows it unfiltered. Typing, the search icon and the keyboard search action each call
 * setChatData, which builds a filtered copy of mChatList and hands it to the adapter's setData,
 * leaving mChatList itself unchanged. Each row takes its name and image from open-chat alias data
 * when that parses, otherwise from ChatManager. Tapping a row stores the thread in ChatManager,
 * opens the direct or open chat screen and closes this one.
 */
package com.landarel.comma.activity.chatting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.databinding.ActivitySearchChattingBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class SearchChattingActivity extends BaseActivity<ActivitySearchChattingBinding> {

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    /**
     * Master list from the server; filtering only reads it, and only requestChatList replaces its
     * contents.
     */
    private List<ThreadData> mChatList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_chatting;
    }

    @Override
    protected void initView() {

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        // Until the request succeeds mChatList is empty, so any search made before then matches
        // nothing.
        requestChatList();
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on every edit, so the list filters live as the user types; clearing the
                // field restores the full list.
                String searchName = charSequence.toString();
                setChatData(searchName);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonUtils.hideKeypad(SearchChattingActivity.this,mBinding.editSearch);

                String searchName = mBinding.editSearch.getText().toString();
                setChatData(searchName);
            }
        });

        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                if (i ==EditorInfo.IME_ACTION_SEARCH) {

                    String searchName = mBinding.editSearch.getText().toString();
                    setChatData(searchName);

                    CommonUtils.hideKeypad(SearchChattingActivity.this,mBinding.editSearch);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Builds a new result list each call. An empty word copies every thread; otherwise a thread is
     * kept when its name, last message text or community tag contains the word, compared in upper
     * case. For example, the word "ab" keeps a room named "Abc" because "ABC" contains "AB".
     * searchWord must not be null.
     */
    public void setChatData(String searchWord)  {

        List<ThreadData> list = new ArrayList<>();

        if (searchWord.equals("")) {

            list.addAll(mChatList);

        } else {
            for (int i = 0; i < mChatList.size(); i++) {

                String onetoone = mChatList.get(i).getIsDirect();
                OpenChatAliasData aliasData;
                try {
                    // A parse failure is treated the same as no alias, so the room falls back to
                    // ChatManager naming.
                    aliasData = OpenChatRepository.parseToOpenChatAlias(mChatList.get(i).getAlias());
                }  catch (Exception e) {
                    e.printStackTrace();
                    aliasData = null;
                }


                // Name priority: the community name for alias rooms; otherwise IsDirect "Y" picks
                // one-to-one naming against the logged-in user's xid, and any other value picks
                // group naming.
                String name;
                if (aliasData != null) {
                    name =  aliasData.community_name;

                } else {
                    if ( onetoone.equals("Y")) {
                        name = ChatManager.getChatting1To1Name(mChatList.get(i).getThreadKey(),mChatList.get(i).getMembers(), Preferences.getLoginUserInfo().user_xid);
                    } else {
                        name = ChatManager.getChattingName(mChatList.get(i).getThreadKey(),mChatList.get(i).getMembers());
                    }
                }
               // If the last message parses into a JMessage, its text is searched; otherwise the
               // raw stored string is searched.
               JMessage jMessage = MessageBodyController.parseStringMessage(mChatList.get(i).getLastMessage());
                String msg  =             jMessage != null ? jMessage.getText() : mChatList.get(i).getLastMessage();
                // Rooms without alias data get an empty tag, so for a non-empty word only their
                // name or message can match.
                String tag = aliasData != null ? aliasData.community_tag : "";
                if (name.toUpperCase().contains(searchWord.toUpperCase()) || msg.toUpperCase().contains(searchWord.toUpperCase()) || tag.toUpperCase().contains(searchWord.toUpperCase())) {
                    list.add(mChatList.get(i));
                }
            }
        }
        // Always replaces the adapter contents, including with an empty list when nothing matches.
        mAdapter.setData(list);
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * The adapter keeps its own list and copies items into it, so later changes to the
         * caller's list do not reach the rows.
         */
        private List<ThreadData> mItems = new ArrayList<>();

        public RecyclerViewAdapter() {

        }

        public RecyclerViewAdapter(List<ThreadData> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_friend_item, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            // Row 0 doubles as a section header showing a label and the total result count. Both
            // branches set visibility because holders are recycled, and GONE on other rows removes
            // the header's space.
            if (position == 0) {

                holder.textGroupType.setVisibility(View.VISIBLE);
                holder.textGroupCount.setVisibility(View.VISIBLE);
                holder.textGroupType.setText("채팅방");
                holder.textGroupCount.setText(String.valueOf(getItemCount()));
            } else {
                holder.textGroupType.setVisibility(View.GONE);
                holder.textGroupCount.setVisibility(View.GONE);
            }

            String onetoone = mItems.get(position).getIsDirect();
            OpenChatAliasData aliasData;
            try {
                aliasData = OpenChatRepository.parseToOpenChatAlias(mItems.get(position).getAlias());
            }  catch (Exception e) {
                e.printStackTrace();
                aliasData = null;
            }


            final String name;

            // Uses the same naming rules as setChatData, so the displayed name is the one the
            // search matched.
            if (aliasData != null) {
                name = aliasData.community_name;
            } else {
                if ( onetoone.equals("Y")) {
                    name = ChatManager.getChatting1To1Name(mItems.get(position).getThreadKey(),mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);
                } else {
                    name = ChatManager.getChattingName(mItems.get(position).getThreadKey(),mItems.get(position).getMembers());
                }
            }
            int unReadCount = mItems.get(position).getUnReadCount();


            // Zero or fewer unread messages clears and hides the badge, so a recycled holder does
            // not keep an old count.
            if (unReadCount > 0) {
                holder.textUnreadCount.setText(String.valueOf(unReadCount));
                holder.textUnreadCount.setVisibility(View.VISIBLE);
            } else {
                holder.textUnreadCount.setText("");
                holder.textUnreadCount.setVisibility(View.GONE);
            }

            holder.textName.setText(name);
            String url;
            // An alias room's community image wins; an empty one falls back to the members'
            // profile image, and an empty final URL loads the default user icon.
            if (aliasData != null) {
                url =  aliasData.community_image;

                if (TextUtils.isEmpty(url)) {
                    url = ChatManager.getChattingProfileImg(mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);
                }

            } else {
                url  = ChatManager.getChattingProfileImg(mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);

            }
            if (!TextUtils.isEmpty(url)) {
                Glide.with(SearchChattingActivity.this).load(url)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(SearchChattingActivity.this).load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            // The thread rides on the row view so the click handler can read it back from the
            // clicked view.
            holder.itemView.setTag(mItems.get(position));
            // Copied to a final local so the anonymous listener can capture the alias result for
            // this bind.
            final OpenChatAliasData finalAliasData = aliasData;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ThreadData threadData = (ThreadData) view.getTag();
                    ChatManager.getInstance().setSelectThreadData(mItems.get(position));

                    // The name is read back from the row's own text view, so the chat screen gets
                    // exactly what was displayed.
                    TextView textName = (TextView) view.findViewById(R.id.text_name);
                    String name = textName.getText().toString();
                    // Rooms without alias data open the regular chat screen with key and name;
                    // alias rooms open the open chat screen with the key only.
                    if (finalAliasData == null) {

                        Navigator.goChattingDetail(SearchChattingActivity.this, threadData.getThreadKey(), name, false);
                    } else{
                        Navigator.goOpenChattingDetail(SearchChattingActivity.this,threadData.getThreadKey());
                    }


                    // Closes the search screen, so leaving the chat does not come back to it.
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Copies the items and rebinds every row, which also refreshes the result count shown in
         * row 0.
         */
        public void setData(List<ThreadData> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView textGroupType;
        TextView textGroupCount;

        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        TextView textUnreadCount;
        ImageView imgCheck;

        public ItemViewHolder(View v) {
            super(v);

            textGroupType = (TextView) v.findViewById(R.id.text_group_type);
            textGroupCount = (TextView) v.findViewById(R.id.text_group_count);
            textUnreadCount = (TextView) v.findViewById(R.id.tv_un_read_count);
            imgThumb = (ImageView) v.findViewById(R.id.img_thumb);
            textName = (TextView) v.findViewById(R.id.text_name);
            textMsg = (TextView) v.findViewById(R.id.text_msg);
            imgCheck = (ImageView) v.findViewById(R.id.img_check);
            // The check icon in this shared row layout is hidden for every search result.
            imgCheck.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Fetches all threads once; success refills mChatList and redraws through setChatData with an
     * empty word.
     */
    private void requestChatList() {
        TalkThreadsApi api = new TalkThreadsApi(this);
        api.request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
            @Override
            public void onSuccess(List<ThreadData> data) {
                // A null result keeps whatever list was already loaded.
                if(data != null) {

                    mChatList.clear();
                    mChatList.addAll(data);
                    setChatData("");
                }
            }

            // A failure leaves mChatList and the shown rows as they were.
            @Override
            public void onFailure(int code, byte[] errorResponse, Throwable t) {

            }
        });
    }
}
