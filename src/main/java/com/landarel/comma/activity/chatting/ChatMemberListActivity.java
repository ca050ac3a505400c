/*
 * Shows the members of a chat thread, fetched from the server by thread key, and opens a member's
 * profile when their row is tapped. Other screens launch it through startActivity, which puts the
 * key in the intent. initView leaves at once if the key is empty; otherwise it requests
 * ThreadMembersApi. A successful response is passed to the adapter on the UI thread. Each row
 * shows the local friend name where FriendManager has one, and the member's own nickname
 * otherwise.
 */
package com.landarel.comma.activity.chatting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityChatMemberListBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class ChatMemberListActivity extends BaseActivity<ActivityChatMemberListBinding> {

    private RecyclerViewAdapter mAdapter;

    private static final String ARG_THREAD_KEY = "arg_thread_key";
    private String mThreadKey;

    /**
     * Use this helper to launch the screen, so the extra is stored under the same key that
     * initView reads.
     */
    public static void startActivity(Context context, String threadKey) {
        Intent intent = new Intent(context, ChatMemberListActivity.class);
        intent.putExtra(ARG_THREAD_KEY, threadKey);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");

        // The adapter is created before the request starts, so the success callback always has an
        // adapter to fill.
        initializeUIComponent();

        // An empty thread key closes the screen before any request is made.
        if (TextUtils.isEmpty(mThreadKey)) {
            finish();
            return;
        }
        requestThreadMembers(mThreadKey);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void requestThreadMembers(String threadKey) {
        new ThreadMembersApi(this, threadKey).request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> res) {
                // A null result leaves the list as it was. So does a failure, which is ignored,
                // leaving the list empty on first load.
                if (res != null) {
                    // The adapter is updated only on the UI thread, whichever thread delivers the
                    // response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(res);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_member_list;
    }

    /**
     * Holds its own copy of the members. setData replaces the whole list and redraws every row.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<ThreadMember> mItems;

        public RecyclerViewAdapter(List<ThreadMember> items) {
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
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_friend_item, viewGroup, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
            ThreadMember member = mItems.get(position);

            // Only the first row carries the header, and its count is the total number of members
            // in the list.
            if (position == 0) {
                viewHolder.textGroupType.setVisibility(View.VISIBLE);
                viewHolder.textGroupCount.setVisibility(View.VISIBLE);

                viewHolder.textGroupType.setText(ChatMemberListActivity.this.getString(R.string.friend));
                viewHolder.textGroupCount.setText(String.valueOf(getItemCount()));
            } else {
                viewHolder.textGroupType.setVisibility(View.GONE);
                viewHolder.textGroupCount.setVisibility(View.GONE);
            }

            String imagePath = member.getProfileImageUrl();
            // With no profile URL, the default user icon is loaded.
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(ChatMemberListActivity.this)
                        .load(imagePath) // 이미지 URL
                        .placeholder(R.drawable.icon_user)  // Placeholder 이미지
                        .centerCrop()
                        .into(viewHolder.imgThumb);
            } else {
                Glide.with(ChatMemberListActivity.this)
                        .load(R.drawable.icon_user)  // Placeholder 이미지
                        .placeholder(R.drawable.icon_user)  // Placeholder 이미지
                        .centerCrop()
                        .into(viewHolder.imgThumb);
            }

            // A name saved for this xid in the local friend list is shown in place of the member's
            // own nickname. If none is found, the nickname is used.
            String nickName = FriendManager.getInstance().searchUserName(member.getXid());
            if (TextUtils.isEmpty(nickName)) {
                viewHolder.textName.setText(member.getNickName());
            } else {
                viewHolder.textName.setText(nickName);
            }

            // Member rows show no status line.
            viewHolder.textMsg.setVisibility(View.GONE);

            // The member is stored on the row view at every bind, so a recycled view's click
            // handler always reads the member it currently shows.
            viewHolder.itemView.setTag(member);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThreadMember tagInfo = (ThreadMember) v.getTag();
                    if (tagInfo == null) {
                        return;
                    }

                    // Tapping your own row opens your profile settings. Tapping anyone else opens
                    // their friend profile by xid.
                    if (Preferences.getLoginUserInfo().user_xid.equals(tagInfo.getXid())) {
                        Navigator.goSettingProfile(ChatMemberListActivity.this);
                    } else {
                        Navigator.goFriendProfile(ChatMemberListActivity.this, tagInfo.getXid());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(List<ThreadMember> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textGroupType, textGroupCount;
        ImageView imgThumb;
        ImageView imgNationFlag;
        TextView textName, textMsg;

        ItemViewHolder(View itemView) {
            super(itemView);

            textGroupType = itemView.findViewById(R.id.text_group_type);
            textGroupCount = itemView.findViewById(R.id.text_group_count);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
            textName = itemView.findViewById(R.id.text_name);
            textMsg = itemView.findViewById(R.id.text_msg);
        }
    }

}
