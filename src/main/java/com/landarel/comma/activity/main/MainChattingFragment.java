/*
 * Shows the signed-in user's chat thread list and routes the user into direct, group,
 * open-community and voice chat screens. The list is fetched through TalkThreadsApi on every
 * resume and whenever the my-community observer reports success or error. The adapter sorts the
 * rows, and their unread counts are summed into the host activity's badge. Invitations left in the
 * shared ChatController are turned into a direct or group thread request. A long press opens a
 * dialog to rename a room, toggle its alarm or leave it. Leaving an open community goes through
 * the view model first, and mDeleteCommunityThreadKey carries the key until the out-community
 * observer fires.
 */
package com.landarel.comma.activity.main;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatController;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MyCommunityData;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.databinding.FragmentMainChattingBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.api.chat.ThreadsGroupApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.network.request.ChatJoinRequest;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the fragment_main_chatting layout through BaseFragment. initView builds the list,
 * setUIEventListener wires the buttons, and the network callbacks below update the same binding
 * views from the main thread.
 */
public class MainChattingFragment extends BaseFragment<FragmentMainChattingBinding> {

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;
    private ChatViewModel mChatViewModel;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    /**
     * Holds the latest my-community result, keyed by thread_key. It is cleared on every SUCCESS or
     * ERROR delivery, so it never mixes results from two fetches.
     */
    private HashMap<String, MyCommunityItem> mMyOpenChatListMap = new HashMap<>();
    /**
     * Key of the open community whose leave request is pending. It is set just before
     * requestOutCommunity and read by the out-community observer. It is reset to "" on that
     * observer's error, and after the thread exit succeeds or fails, so "" means nothing is
     * pending.
     */
    private String mDeleteCommunityThreadKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_chatting;
    }

    @Override
    protected void initializeUIComponent() {

    }


    @Override
    protected void initView() {

        // The observers are registered before the adapter exists, but every path from them to
        // mAdapter goes through an asynchronous network callback.
        initObserve();
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // A null list is accepted and leaves the adapter empty until requestDirectChatList
        // delivers data.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The top settings button is never shown on this screen.
        mBinding.btnTopSet.setVisibility(View.GONE);
    }

    @Override
    protected void setUIEventListener() {

        mBinding.btnTopAdd.setOnClickListener(view -> Navigator.goSelectChatFriend(getContext()));
        mBinding.btnTopSearch.setOnClickListener(view -> Navigator.goSearchChatting(getContext()));
        // Both this button and the floating button open the same open-community screen.
        mBinding.btnOpenCommunity.setOnClickListener(view -> Navigator.goOpenCommunity(getActivity()));
        mBinding.btnFloatingOpenChat.setOnClickListener(view -> Navigator.goOpenCommunity(getActivity()));

        // [Failed retry]
        mBinding.btnRetry.setOnClickListener(view -> {
            // The progress view is shown and the failure layout hidden before reloading. Both
            // outcomes of requestDirectChatList hide the progress again, and on failure they bring
            // the failure layout back.
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            // refresh reloads only the thread list, not the my-community list.
            refresh();
        });
    }

    /**
     * The community-list observer is bound to the view lifecycle owner. The out-community observer
     * is bound to the fragment itself, so it outlives a destroyed view.
     */
    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(getActivity());
        mOpenCommunityViewModel.getListMyOpenCommunity().observe(getViewLifecycleOwner(), new Observer<Resource<MyCommunityData>>() {
            @Override
            public void onChanged(Resource<MyCommunityData> responseResource) {
                // SUCCESS and ERROR both end in a thread-list reload and an invitation check, so a
                // failed community fetch does not block the chat list. Any other status does
                // nothing.
                if (responseResource.status == Status.SUCCESS) {
                    mMyOpenChatListMap.clear();
                    // Missing data or an empty community list leaves the map empty after the clear
                    // above.
                    if (responseResource != null && responseResource.data != null && responseResource.data.my_community_list != null && responseResource.data.my_community_list.size() > 0) {
                        for (MyCommunityItem myCommunityItem : responseResource.data.my_community_list) {
                            // If two items share a thread_key, the later one replaces the earlier.
                            mMyOpenChatListMap.put(myCommunityItem.thread_key, myCommunityItem);
                        }
                    }
                    requestDirectChatList();
                    checkInviteFriend();
                } else if (responseResource.status == Status.ERROR) {
                    mMyOpenChatListMap.clear();
                    requestDirectChatList();
                    checkInviteFriend();
                }
            }
        });

        mOpenCommunityViewModel.getOutCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> stringResource) {
                // The community has been left on the server side, and now the chat thread itself
                // is exited using the key stored by showManageDialog.
                if (stringResource.status == Status.SUCCESS) {
                    outThreadRequest(mDeleteCommunityThreadKey);
                } else if (stringResource.status == Status.ERROR) {
                    showAlertDialog(stringResource.message);
                    // The pending key is dropped so a later success cannot act on a stale key.
                    mDeleteCommunityThreadKey = "";
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and pending invitations are rechecked on every resume. The community observer
        // triggers the same pair of calls, so both can run close together.
        requestDirectChatList();
        checkInviteFriend();
    }


    public void requestMyCommunityList() {

        // An empty string is pushed as the view model's input. Any list the view model publishes
        // in response arrives through the getListMyOpenCommunity observer in initObserve.
        mOpenCommunityViewModel.setListMyOpenCommunityValue("");
    }

    /**
     * 초대 친구 검사
     */
    public void checkInviteFriend() {

        // A pending invitation takes precedence over a single selected friend. Only when none is
        // pending does checkSelectFriendXid run.
        if (ChatController.getInstance().isEnableInviteFriend()) {
            //1 대 1 >>
            ArrayList<Friend> inviteList = new ArrayList<>();
            // The friends are copied into a local list before initialize() runs on the shared
            // controller, so the requests below use this copy and not the controller's later
            // state.
            inviteList.addAll(ChatController.getInstance().getInviteFriendData());
            ChatController.getInstance().initialize();

            // One friend opens a direct thread. Two or more become a group request, e.g. three
            // friends give a members array of three user_xid values. With zero friends nothing is
            // requested, but the controller has still been initialized.
            if (inviteList.size() == 1) {
                requestDirectThread(inviteList.get(0).user_xid);

            } else if (inviteList.size() >= 2) {

                int selectFriendCnt = inviteList.size();
                String[] members = new String[selectFriendCnt];

                for (int i = 0; i < inviteList.size(); i++) {
                    members[i] = inviteList.get(i).user_xid;
                }
                if (selectFriendCnt > 0) {
                    requestCreateGroupThread(members);
                }
            }

        } else {
            // Reached only when no invitation is pending.
            checkSelectFriendXid();
        }
    }

    public void checkSelectFriendXid() {
        // The xid is read before initialize() is called. initialize() runs in both branches, so a
        // selection is handled at most once per call.
        if (ChatController.getInstance().isSelectFriend()) {
            String xid = ChatController.getInstance().getSelectFriendXid();
            ChatController.getInstance().initialize();

            requestDirectThread(xid);

        } else {
            ChatController.getInstance().initialize();
        }

    }

    /**
     * 1:1 채팅방 조회
     */
    private void requestDirectThread(String xid) {
        // Needs a stored login user, since its user_xid is read directly. On success the thread
        // becomes the ChatManager's selected thread before the chat detail opens, so the detail
        // screen can read it.
        User user = Preferences.getLoginUserInfo();
        String userXId = user.user_xid;
        new ThreadsDirectApi(getActivity(), userXId, xid, String.valueOf("1"))
                .request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
                    @Override
                    public void onSuccess(ThreadData result) {

                        String chatName = ChatManager.getChattingName(result.getThreadKey(), result.getMembers());

                        ChatManager.getInstance().setSelectThreadData(result);
                        Navigator.goChattingDetail(getActivity(), result.getThreadKey(), chatName, false);
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        // A failure only shows a short toast; no retry is made.
                        Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 그룹 채팅방 생성 또는 조회
     */
    private void requestCreateGroupThread(String[] members) {
        // Like requestDirectThread, but for several members. A null result and any failure are
        // both ignored silently.
        User user = Preferences.getLoginUserInfo();
        String userXId = user.user_xid;
        // 그룹친구 추가
        new ThreadsGroupApi(getActivity(), userXId, members, 2)
                .request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
                    @Override
                    public void onSuccess(ThreadData result) {
                        if (result != null) {
                            String chatName = ChatManager.getChattingName(result.getThreadKey(), result.getMembers());
                            ChatManager.getInstance().setSelectThreadData(result);
                            Navigator.goChattingDetail(getActivity(), result.getThreadKey(), chatName, false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

                    }
                });
    }

    // threadKey를 이용해서  id와 name정보 세팅
    public void requestThreadInfo(String threadKey) {

        new TalkThreadInfoApi(getActivity(), threadKey)
                .request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
                    @Override
                    public void onSuccess(ThreadData res) {

                        if (res != null) {
                            // Screen and badge work is posted with runOnUiThread, whatever thread
                            // delivers the API callback.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // !! ** 중요 ** !!
                                    // ThreadKey 초기화 : ThreadKey 사용한 푸시 동작을 위해 사용한 ThreadKey는 초기화 시킨다.
                                    CommaApplication.initPushThreadKey();

                                    // 그룹메시지인 경우 쓰레드 이름을 따로 세팅
                                    String chatName = "";
                                    if ("Y".equals(res.getIsDirect())) {
                                        chatName = ChatManager.getChatting1To1Name(res.getThreadKey(),
                                                res.getMembers(),
                                                Preferences.getLoginUserInfo().user_xid);

                                    } else {
                                        chatName = ChatManager.getChattingName(res.getThreadKey(), res.getMembers());
                                    }

                                    ChatManager.getInstance().setSelectThreadData(res);

                                    if (res.getThreadType() == 4) { //음성 채팅방
                                        boolean isJoined = false;
                                        // The voice room name starts as the computed chat name. It
                                        // is replaced by the community name only when the user is
                                        // a member and the alias parses. The join path therefore
                                        // always uses the computed name.
                                        String name = chatName;
                                        User userInfo = Preferences.getLoginUserInfo();
                                        if (userInfo != null) {
                                            // 채팅방의 친구 목록 중 로그인 유저가 포함되어 있는지 확인
                                            for (ThreadMember d : res.getMembers()) {
                                                if (d.getXid().equals(userInfo.user_xid)) {
                                                    isJoined = true;

                                                    OpenChatAliasData openChatAliasData = OpenChatRepository.parseToOpenChatAlias(res.getAlias());
                                                    if (openChatAliasData != null) {
                                                        name = openChatAliasData.community_name;
                                                    }
                                                    Navigator.goVoiceChattingDetail(getActivity(), res.getThreadKey(), name);
                                                }
                                            }
                                            // 채팅방의 친구 목록에 로그인 유저가 존재하는 경우 채팅방을 열고 아닌 경우 참여를 요청함
                                            if (isJoined == false) {
                                                // userInfo is non-null here because of the enclosing
                                                // check. With no login user, a type-4 thread opens
                                                // nothing at all.
                                                requestToJoinThread(userInfo.user_xid, res.getThreadKey(), name);
                                            }
                                        }

                                    } else {
                                        Navigator.goChattingDetail(getActivity(), res.getThreadKey(), chatName, false);
                                    }

                                    // The app icon badge is lowered by this thread's unread count,
                                    // since the thread is now being opened. For example, a stored
                                    // total of 10 and 3 unread in this thread give a badge of 7.
                                    // Nothing is applied when the stored total is 0 or less.
                                    int pushBadgeCount = Preferences.getPushBadgeCount();
                                    if (pushBadgeCount > 0) {
                                        //★ 뱃지카운트 ★ [안읽은 메시지 전체 갯수] : totalUnReadMsgCount
                                        //[1]해당 스레드의 유저 안읽음  : unReadCount
                                        ShortcutBadger.applyCount(CommaApplication.getAppContext(), pushBadgeCount - res.getUnReadCount());
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        try {
                            // On failure the ChatManager is reset. Any exception from that reset
                            // is only printed.
                            ChatManager.init();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

    // 사용자가 음성 채팅방에 없는 경우 초대 함수 호출
    private void requestToJoinThread(String userXId, String threadKey, String name) {
        // Retrofit calls onResponse for any HTTP response, error statuses included, so the voice
        // screen opens whenever the server answers. Only a transport failure, which is just
        // logged, keeps it closed.
        VoiceChatQuery.join(threadKey, new ChatJoinRequest(threadKey, userXId), new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Navigator.goVoiceChattingDetail(getActivity(), threadKey, name);
            }

            @Override
            public void onFailure(Call call, Throwable e) {
                e.printStackTrace();
            }
        });
    }

    // threadKey를 이용해서  id와 name정보 세팅[OpenCommunity 검색채팅방]
    public void requestThreadInfoOpenCommunity(String threadKey) {

        new TalkThreadInfoApi(getActivity(), threadKey)
                .request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
                    @Override
                    public void onSuccess(ThreadData res) {

                        if (res != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // !! ** 중요 ** !!
                                    // ThreadKey 초기화 : ThreadKey 사용한 푸시 동작을 위해 사용한 ThreadKey는 초기화 시킨다.
                                    CommaApplication.initPushThreadKey();

                                    String chatName = "";
                                    if ("Y".equals(res.getIsDirect())) {
                                        chatName = ChatManager.getChatting1To1Name(res.getThreadKey(),
                                                res.getMembers(),
                                                Preferences.getLoginUserInfo().user_xid);

                                    } else {
                                        chatName = ChatManager.getChattingName(res.getThreadKey(), res.getMembers());
                                    }

                                    ChatManager.getInstance().setSelectThreadData(res);
                                    Navigator.goOpenChattingDetail(getActivity(), res.getThreadKey());

                                    int pushBadgeCount = Preferences.getPushBadgeCount();
                                    if (pushBadgeCount > 0) {
                                        //★ 뱃지카운트 ★ [안읽은 메시지 전체 갯수] : totalUnReadMsgCount
                                        ShortcutBadger.applyCount(CommaApplication.getAppContext(), pushBadgeCount - res.getUnReadCount());
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        try {
                            ChatManager.init();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Reloads only the thread list.
     */
    public void refresh() {
        requestDirectChatList();
    }

    /**
     * Fetches all threads. It hides the progress view, fills or clears the adapter, toggles the
     * empty and failure views, and pushes the unread total to MainActivity.
     */
    private void requestDirectChatList() {

        new TalkThreadsApi(getActivity())
                .request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
                    @Override
                    public void onSuccess(List<ThreadData> res) {

                        // The fragment may already be detached when the response arrives; without
                        // an activity there is nothing to update, so the response is dropped.
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.rlProgress.setVisibility(View.GONE);
                            }
                        });

                        // A non-null but empty list still takes this branch: the adapter is
                        // emptied, the empty-data view stays hidden and the badge is set to 0.
                        if (res != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.layoutFailData.setVisibility(View.GONE);

                                    if (res != null) {
                                        mAdapter.setData(res);
                                        mBinding.emptyData.setVisibility(View.GONE);
                                    } else {
                                        mAdapter.clear();
                                        mBinding.emptyData.setVisibility(View.VISIBLE);
                                    }


                                    // The unread counts of all threads are summed, e.g. 2, 0 and 5
                                    // give 7, and the sum is sent to the host activity's chat tab
                                    // badge.
                                    int totalUnReadMsgCount = 0;
                                    for (int i = 0; i < res.size(); i++) {
                                        totalUnReadMsgCount += res.get(i).getUnReadCount();
                                    }

                                    setChatBadgeCount(totalUnReadMsgCount);
                                }
                            });
                        } else {
                            // A null result is treated as "no threads": the list is cleared and
                            // the empty-data view shown instead of the failure layout.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.rlProgress.setVisibility(View.GONE);
                                    mAdapter.clear();
                                    mBinding.layoutFailData.setVisibility(View.GONE);
                                    mBinding.emptyData.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

                        // On failure the list is cleared and the failure layout with its retry
                        // button is shown, but only while an activity is still attached.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    mAdapter.clear();

                                    mBinding.rlProgress.setVisibility(View.GONE);
                                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        e.printStackTrace();
                    }
                });

    }

    // 멤버 닉네임을 쉼표로 연결
    private String getMembersName(List<ThreadMember> members) {
        // Joins the nicknames with a bare comma, e.g. A, B and C give "A,B,C". An empty list gives
        // "".
        String names = "";
        for (int i = 0; i < members.size(); i++) {
            if (i == 0) {
                names = members.get(i).getNickName();
            } else {
                names = names + "," + members.get(i).getNickName();
            }
        }
        return names;
    }

    /**
     * Keeps its own list of threads, so the list handed to setData can change later without
     * affecting the rows.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private List<ThreadData> mItems = new ArrayList<>();
        private SimpleDateFormat mDtFormat = new SimpleDateFormat("yyyy년 MM월 dd일");

        public RecyclerViewAdapter(ArrayList<ThreadData> items) {
            if (items != null) {
                mItems.addAll(items);
            }
        }

        /**
         * Sorts the caller's list in place with DateUtils.byLastDate before copying it. The
         * caller's list is therefore reordered too. notifyDataSetChanged rebinds every row.
         */
        public void setData(List<ThreadData> items) {
            // 마지막 날짜 기준 정렬
            Collections.sort(items, DateUtils.byLastDate);

            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_chatting_item, parent, false);
            RecyclerViewHolder holder = new RecyclerViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, int position) {

            final ThreadData threadData = mItems.get(position);

            // 쓰레드 이름 세팅
            String threadName = "";
            String isDirect = threadData.getIsDirect();

            OpenChatAliasData openChatAliasData = null;

            // A thread alias that fails to parse is logged and left null, so the row is shown as
            // an ordinary chat, not an open community.
            try {
                openChatAliasData = OpenChatRepository.parseToOpenChatAlias(threadData.getAlias());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The thread matching Preferences.getMyChat is the chat with oneself. In both branches
            // it gets the "chatting to me" title and the me icon, regardless of alias.
            if (isDirect.equals("Y")) {
                //1 대 1 채팅방
                if (Preferences.getMyChat().equals(threadData.getThreadKey())) {
                    threadName = getString(R.string.chatting_to_me);
                    holder.textUserCount.setText("");
                    holder.textUserCount.setVisibility(View.GONE);
                    holder.imgTypeIcon.setImageResource(R.drawable.ic_chat_me);
                    holder.imgTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    // Without a community alias, a direct row shows the other member's name and no
                    // type icon. With an alias, it shows the community name and icon.
                    if (openChatAliasData == null) {
                        holder.imgTypeIcon.setVisibility(View.GONE);
                        threadName = ChatManager.getChatting1To1Name(threadData.getThreadKey(), threadData.getMembers(), Preferences.getLoginUserInfo().user_xid);
                        holder.textUserCount.setText("");
                        holder.textUserCount.setVisibility(View.GONE);
                    } else {
                        holder.textUserCount.setText("");
                        threadName = openChatAliasData.community_name;
                        holder.imgTypeIcon.setImageResource(R.drawable.ic_chat_opencommu);
                        holder.imgTypeIcon.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                //그룹 채팅방
                if (Preferences.getMyChat().equals(threadData.getThreadKey())) {
                    threadName = getString(R.string.chatting_to_me);
                    holder.textUserCount.setText("");
                    holder.textUserCount.setVisibility(View.GONE);
                    holder.imgTypeIcon.setImageResource(R.drawable.ic_chat_me);
                    holder.imgTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    // A group without an alias shows its member count, e.g. five members give "5"
                    // next to the group icon.
                    if (openChatAliasData == null) {
                        threadName = ChatManager.getChattingName(threadData.getThreadKey(), threadData.getMembers());
                        holder.textUserCount.setText(String.valueOf(threadData.getMembers().size()));
                        holder.textUserCount.setVisibility(View.VISIBLE);

                        holder.imgTypeIcon.setImageResource(R.drawable.ic_chat_group);
                        holder.imgTypeIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.textUserCount.setText("");
                        threadName = openChatAliasData.community_name;
                        holder.imgTypeIcon.setImageResource(R.drawable.ic_chat_opencommu);
                        holder.imgTypeIcon.setVisibility(View.VISIBLE);
                    }
                    // Type 4 overrides the icon with the mic image. Its name becomes the raw alias
                    // string, falling back to the generated name when the alias is empty. A parsed
                    // community alias still supplies the community name.
                    if (threadData.getThreadType() == 4) {
                        holder.imgTypeIcon.setImageResource(R.drawable.mic);
                        holder.imgTypeIcon.setVisibility(View.VISIBLE);

                        if (openChatAliasData == null) {
                            // 그룹 채팅방인 경우 별칭이 존재하면 별칭으로 이름 설정
                            threadName = threadData.getAlias();
                            if (TextUtils.isEmpty(threadName)) {
                                threadName = ChatManager.getChattingName(threadData.getThreadKey(), threadData.getMembers());
                            }
                        } else {
                            // 오픈 커뮤니티인 경우 openChatAliasData에서 이름을 가져옴
                            threadName = openChatAliasData.community_name;
                        }
                    }
                }
            }
            holder.textName.setText(threadName);

            // 읽지 않은 카운트 세팅
            int unReadCount = threadData.getUnReadCount();
            // Zero or negative counts hide the badge with INVISIBLE, so the row layout keeps its
            // space.
            if (unReadCount > 0) {
                holder.textUnreadCount.setText(String.valueOf(unReadCount));
                holder.textUnreadCount.setVisibility(View.VISIBLE);
            } else {
                holder.textUnreadCount.setText("");
                holder.textUnreadCount.setVisibility(View.INVISIBLE);
            }

            // 아이콘 이미지 세팅
            if (openChatAliasData == null) {

                String myChatKey = Preferences.getMyChat();
                if (threadData.getThreadType() == 4) {
                    Glide.with(getActivity())
                            .load(R.drawable.profile_basic_bg)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(holder.imgThumb);
                } else if (myChatKey.equals(threadData.getThreadKey())) {
                    User loginUser = Preferences.getLoginUserInfo();
                    if (!TextUtils.isEmpty(loginUser.user_profile_img_url)) {
                        Glide.with(getActivity())
                                .load(loginUser.user_profile_img_url)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    } else {
                        Glide.with(getActivity())
                                .load(R.drawable.icon_user)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    }
                } else {
                    String imageUrl = ChatManager.getChattingProfileImg(threadData.getMembers(), Preferences.getLoginUserInfo().user_xid);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(getActivity())
                                .load(imageUrl)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    } else {
                        Glide.with(getActivity())
                                .load(R.drawable.icon_user)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    }
                }
            } else {
                // Open-community rows use the community image from the alias, or icon_user when it
                // is empty.
                String image_url = openChatAliasData.community_image;
                if (!TextUtils.isEmpty(image_url)) {
                    Glide.with(getActivity())
                            .load(image_url)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(holder.imgThumb);
                } else {
                    Glide.with(getActivity())
                            .load(R.drawable.icon_user)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(holder.imgThumb);
                }
            }

            String lastMessage = threadData.getLastMessage();
            holder.textMsg.setText(lastMessage);

            // The thread is stored as the row's tag, and both listeners read it back from the
            // view. The click handler also captures threadData from this bind for the
            // selected-thread state.
            holder.itemView.setTag(threadData);
            final OpenChatAliasData finalOpenChatAliasData = openChatAliasData;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ThreadData data = (ThreadData) v.getTag();
                    ChatManager.getInstance().setSelectThreadData(threadData);

                    TextView textName = (TextView) v.findViewById(R.id.text_name);
                    // The title is read back from the row's text_name view, so the next screen
                    // gets exactly the name shown in the list.
                    String name = textName.getText().toString();

                    if (threadData.getThreadType() == 4) { //음성 채팅방
                        Navigator.goVoiceChattingDetail(getActivity(), data.getThreadKey(), name);
                    } else {
                        if (finalOpenChatAliasData == null) {
                            Navigator.goChattingDetail(getActivity(), data.getThreadKey(), name, false);
                        } else {
                            Navigator.goOpenChattingDetail(getActivity(), data.getThreadKey());
                        }
                    }

                    // !! ** 중요 ** !!
                    NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    // Cancels the notification posted with this thread key as tag and id 0, so
                    // opening the thread clears its pending notification.
                    nm.cancel(data.getThreadKey(), 0);

                    // [안읽은 메시지 전체 갯수]
                    int pushBadgeCount = Preferences.getPushBadgeCount();

                    // The icon badge is lowered by this thread's unread count, using the same
                    // calculation as requestThreadInfo.
                    if (pushBadgeCount > 0) {
                        //★ 뱃지카운트 ★ [안읽은 메시지 전체 갯수] : totalUnReadMsgCount
                        ShortcutBadger.applyCount(CommaApplication.getAppContext(), pushBadgeCount - data.getUnReadCount());
                    }
                }
            });

            // The alarm image is shown only when Preferences.getChatAlarm returns false for this
            // thread.
            if (Preferences.getChatAlarm(threadData.getThreadKey())) {
                holder.imgAlarm.setVisibility(View.GONE);
            } else {
                holder.imgAlarm.setVisibility(View.VISIBLE);
            }

            // Captures the row name for the dialog title. Returning true below consumes the long
            // press, so the click handler does not also fire.
            final String name = threadName;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final ThreadData data = (ThreadData) v.getTag();
                    boolean isChatAlarm = Preferences.getChatAlarm(data.getThreadKey());

                    showManageDialog(name, data, isChatAlarm);

                    return true;
                }
            });

            // The date is formatted only while the fragment is attached, because formatDateChange
            // needs the activity as context.
            if (getActivity() != null) {
                holder.textDate.setText(DateUtils.formatDateChange(getActivity(), threadData.getLastDate()));
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Caches the row's views once per inflated layout. The text fields are blanked here so a new
     * holder shows nothing before its first bind.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        TextView textName;
        TextView textUnreadCount;
        ImageView imgAlarm;
        TextView textMsg;
        TextView textDate;
        TextView textUserCount;
        ImageView imgTypeIcon;

        RecyclerViewHolder(View itemView) {
            super(itemView);

            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textUnreadCount = (TextView) itemView.findViewById(R.id.tv_un_read_count);
            imgAlarm = (ImageView) itemView.findViewById(R.id.img_alarm);
            textName.setText("");
            textMsg = (TextView) itemView.findViewById(R.id.text_msg);
            textMsg.setText("");
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textDate.setText("");
            textUserCount = (TextView) itemView.findViewById(R.id.text_user_count);
            imgTypeIcon = (ImageView) itemView.findViewById(R.id.iv_type_icon);
        }
    }

    /**
     * The dialog items come from one of two string arrays chosen by the current alarm state. Index
     * 0 renames the room, index 1 flips the alarm, and index 2 leaves it.
     */
    private void showManageDialog(String chatName, ThreadData threadData, boolean isChatAlarm) {

        int resId;
        if (isChatAlarm == false) {
            resId = R.array.chat_list_alarm_on_manage_dialog_list_;
        } else {
            resId = R.array.chat_list_alarm_off_manage_dialog_list_;
        }

        CommaListDialog dialog = new CommaListDialog(getActivity(),
                chatName, getResources().getStringArray(resId), index -> {
            if (index == 0) {   //채팅방명 변경하기

                // The rename screen gets the community name and image when the alias parses.
                // Otherwise it gets the generated room name and an empty image URL.
                String originChatName = ChatManager.getChattingName(threadData.getThreadKey(), threadData.getMembers());

                OpenChatAliasData alias = null;
                try {
                    alias = OpenChatRepository.parseToOpenChatAlias(threadData.getAlias());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String chatting_name = alias != null ? alias.community_name : originChatName;
                String image_url = alias != null ? alias.community_image : "";

                Navigator.goChangeChatName(getActivity(), threadData.getThreadKey(), chatting_name, image_url);

            } else if (index == 1) {    // 채팅방 알림 켜기/끄기
                if (isChatAlarm == false) {   //알림 켜기
                    // The alarm preference is stored as the opposite of the state the dialog was
                    // opened with. The whole list is then rebound so the alarm icon updates.
                    Preferences.setChatAlarm(threadData.getThreadKey(), true);

                    mAdapter.notifyDataSetChanged();
                } else {    //알림 끄기
                    Preferences.setChatAlarm(threadData.getThreadKey(), false);

                    mAdapter.notifyDataSetChanged();
                }
            } else if (index == 2) {    // 채팅방 나가기 | 커뮤니티 나가기

                OpenChatAliasData alias = null;
                try {
                    alias = OpenChatRepository.parseToOpenChatAlias(threadData.getAlias());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Ordinary rooms are exited right away. For direct rooms the last sequence number
                // is also saved at once, before the server has answered.
                if (alias == null) {   // 채팅방 나가기 요청(1:1 or 그룹 채팅방)
                    outThreadRequest(threadData.getThreadKey());
                    if ("Y".equals(threadData.getIsDirect())) {
                        Preferences.setExit1to1Chat(threadData.getThreadKey(), threadData.getLastSeq());
                    }
                } else { // 오픈 커뮤니티 나가기 요청
                    // Open communities are left in two steps. The key is stored here, and the
                    // out-community observer calls outThreadRequest with it once the view model
                    // reports success.
                    mDeleteCommunityThreadKey = threadData.getThreadKey();
                    requestOutCommunity(mDeleteCommunityThreadKey);

                }
            }

        });
        dialog.show();
    }

    /**
     * Exits the thread on the server. On success it runs exitThread locally, reloads the list and
     * clears the pending community key on the main thread. A failure only clears the key, with no
     * message shown.
     */
    private void outThreadRequest(String threadKey) {
        new ChatThreadOutApiApi(getContext(), threadKey)
                .request(new BaseHttpRequest.APICallbackListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MessageThreadManager.getInstance().exitThread(getContext(), threadKey);
                                refresh();
                                mDeleteCommunityThreadKey = "";
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        mDeleteCommunityThreadKey = "";
                    }
                });
    }

    /**
     * Assumes the host activity is MainActivity; any other host makes this cast throw.
     */
    private void setChatBadgeCount(int totalUnReadMsgCount) {
        ((MainActivity) getActivity()).setChatBadgeCount(totalUnReadMsgCount);
    }

    private void requestOutCommunity(String threadKey) {
        // The outcome arrives through the getOutCommunity observer registered in initObserve.
        mOpenCommunityViewModel.setOutCommunityValue(threadKey);
    }

}
