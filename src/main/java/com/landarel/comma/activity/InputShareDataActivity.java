/*
 * Receives content shared from another app through an ACTION_SEND intent and forwards it as a chat
 * message to one friend or one existing chat thread. Shared images and videos are first copied
 * into app storage so that a file path exists. They are then uploaded through MessageImageApi,
 * whose success callback posts an image or video message to every collected thread key. Plain text
 * skips the upload and is posted directly. The user picks a target from two tabs that share one
 * RecyclerView, a friend list and a chat list, each with single selection and a search filter;
 * picking a friend first resolves that friend's direct thread key. The share state (media flags,
 * file path, text) is filled once at start and read when the confirm button is pressed.
 */
package com.landarel.comma.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MyCommunityData;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityInputShareDataBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ChatThreadMessageApiApi;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUriUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.welsalor.base.api.ApiBase;

import org.json.JSONException;
import org.json.JSONObject;

public class InputShareDataActivity extends BaseActivity<ActivityInputShareDataBinding>{
    private ChatRecyclerViewAdapter mChatAdapter;

    private final int MAX_SELECT_ITEM = 1;
    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Request code matched in onRequestPermissionsResult, so only this storage request leads to
     * requestShare.
     */
    private static final int IMAGE_PERMISSION_REQUEST_CODE = 2000;
    private static final String TAG = InputShareDataActivity.class.getSimpleName();
    private OpenCommunityViewModel mOpenCommunityViewModel;
    /**
     * Storage permissions checked before the shared stream is read and copied into external
     * storage by getConvertUri.
     */
    private static final String[] IMAGE_PERMISSIONS =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Active tab index: 0 shows friends through mAdapter and 1 shows chats through mChatAdapter.
     * The search watcher and the confirm button both branch on it.
     */
    private int mSelectTabPosition = 0;
    /**
     * Full friend list loaded from FriendManager. setFriendData copies references from it into
     * mAdapter, so isSelect flags set through the adapter are the same flags seen here.
     */
    private ArrayList<Friend> mFriendList = new ArrayList<>();
    /**
     * Full thread list from TalkThreadsApi, filled asynchronously. It reaches the screen only when
     * the chat tab is opened or searched, through setChatData.
     */
    private List<ThreadData> mChatList = new ArrayList<>();
    private String mSelectFriendXid = "";
    private String mSelectThreadKey = "";
    /**
     * Open-chat communities keyed by thread_key. A thread found here is shown with its community
     * name and image instead of a member-derived name and picture.
     */
    private HashMap<String, MyCommunityItem> mMyOpenChatListMap = new HashMap<>();

    private boolean mIsVideo = false;

    private Uri mShareUri = null;
    /**
     * Local path of the copied shared file. It stays empty if no stream was shared or the copy
     * produced no file.
     */
    private String mFilePath = "";
    private String mShareText = "";
    /**
     * Separates an upload-then-message share (image or video) from a direct text message.
     */
    private boolean mIsMedia = false;

    /**
     * Friends whose direct threads must be resolved, walked in order by requestDirectThread using
     * mRequestFriendPosition. Their thread keys collect in mSelectThreadList, which is the list
     * the upload callback iterates.
     */
    private ArrayList<Friend> mSelectFriendList = new ArrayList<>();
    private int mRequestFriendPosition = 0;
    private ArrayList<String> mSelectThreadList = new ArrayList<>();
    /**
     * Created in initObserve. Its callback does the actual sending of image and video messages
     * once the upload returns file info.
     */
    private MessageImageApi mMessageImageApi;

    public InputShareDataActivity() {
    }

    /**
     * Copies the content behind uri into a file named fileName under FileCommon's external path,
     * in 1024-byte chunks, and returns a file Uri to it. The copy counts as done only when the
     * file is longer than zero bytes. If the stream could not be opened, nothing is written;
     * File.length() returns 0 for a missing file, so null is returned. An IOException is printed
     * and also yields null.
     */
    private Uri getConvertUri(Uri uri, String fileName) {
        File file;

        try {
            file = new File(FileCommon.getExternalPath(this, fileName));
            InputStream in = getContentResolver().openInputStream(uri);
            if (in != null) {
                OutputStream out = new FileOutputStream(file);

                byte[] buf = new byte[1024];
                int len;
                // Loops until read returns -1 at end of stream, writing only the len bytes
                // actually filled on each pass.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
            }

            // 파일 복사가 된경우 file의 크기가 > 0
            if (file.length() > 0) {
                Uri.Builder builder = new Uri.Builder();
                // A file-scheme Uri of the absolute path, which handleSendImage and
                // handleSendVideo pass to FileUriUtils.getFileInfo to read the path back.
                builder.scheme("file").path(file.getAbsolutePath());
                return builder.build();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the launching intent and fills the share state. Only ACTION_SEND with a non-null MIME
     * type is handled: exactly text/plain goes to text, and image/ or video/ prefixes go to media.
     * Any other action or type, such as text/html, leaves the defaults (not media, empty text,
     * empty path). Called once permissions are in place, either from initView or from
     * onRequestPermissionsResult.
     */
    private void requestShare() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent); // Handle text being sent
            } else if (type.startsWith("image/")) {
                handleSendImage(intent); // Handle single image being sent
            } else if (type.startsWith("video/")) {
                handleSendVideo(intent);
            }
        }
    }

    /**
     * Marks the share as text. EXTRA_TEXT is stored as is and later sent by requestTextMessage.
     */
    void handleSendText(Intent intent) {
        mIsMedia = false;
        mShareText = intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    void handleSendImage(Intent intent) {
        mIsMedia = true;
        mIsVideo = false;
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            Log.e("@@@InputShareData", "image not null");
            Log.e("@@@InputShareData", "uri : " + imageUri.toString());
            String fileName = chooseFileName(imageUri.toString());
            if (!fileName.contains(".")) {
                fileName = fileName + ".jpg";
            }

            Uri contentUri = getConvertUri(imageUri, fileName);
            if (contentUri != null) {
                // Only the path entry of the info returned by getFileInfo is kept.
                mFilePath = (String) FileUriUtils.getFileInfo(this, contentUri).get("path");
                Log.e("@@@InputShare", "File Path  : " + mFilePath);

            } else {
                Log.e("@@@InputShare", "contentUri null");
            }
        } else {
            Log.e("@@@InputShareData", "image null");
        }
    }

    void handleSendVideo(Intent intent) {
        mIsMedia = true;
        mIsVideo = true;
        Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (videoUri != null) {
            String fileName = chooseFileName(videoUri.toString());
            if (!fileName.contains(".")) {
                fileName = fileName + ".mov";
            }

            Uri contentUri = getConvertUri(videoUri, fileName);
            if (contentUri != null) {
                mFilePath = (String) FileUriUtils.getFileInfo(this, contentUri).get("path");
            }
        }
    }

    void handleSendMultipleImages(Intent intent) {
        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_share_data;
    }

    /**
     * Sets up the screen in a fixed order. The observer and upload API are created first. A
     * missing login then closes the screen; return is needed because finish does not stop this
     * method. Share data is read now if permissions are already granted, otherwise after the
     * permission dialog. Both adapters are created before requestMyCommunityList, because the
     * community-list observer calls setFriendData, which writes into mAdapter.
     */
    @Override
    protected void initView() {
        initObserve();

        if (Preferences.getLoginUserInfo() == null) {
            // The send paths below read the logged-in user's xid, name and profile, so the screen
            // cannot continue without them.
            Toast.makeText(this, "로그인 후 이용 해주세요", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (PermissionUtils.haveToRequestPermission(this, IMAGE_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, IMAGE_PERMISSIONS, IMAGE_PERMISSION_REQUEST_CODE);
        } else {
            requestShare();
        }

        initializeUIComponent();
        // Friends are loaded synchronously here but shown only once the community result or a tab
        // click calls setFriendData.
        setupFriendList();
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mChatAdapter = new ChatRecyclerViewAdapter();

        requestMyCommunityList();


        mBinding.imgClear.setOnClickListener(view -> {
            // Clearing the text fires the search watcher, which restores the unfiltered list of
            // the active tab.
            mBinding.editSearch.setText("");
        });
    }

    /**
     * Asks the view model for the user's open-chat communities. The observer set in initObserve
     * then rebuilds mMyOpenChatListMap, shows friends and loads the chat list.
     */
    public void requestMyCommunityList() {
        mOpenCommunityViewModel.setListMyOpenCommunityValue("");
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommunityViewModel.getListMyOpenCommunity().observe(this, new Observer<Resource<MyCommunityData>>() {
            @Override
            public void onChanged(Resource<MyCommunityData> myCommunityDataResource) {

                // SUCCESS and ERROR both refresh the friend list and start the chat-list request.
                // ERROR leaves the community map empty, so every thread is titled from its
                // members. Any other status is ignored.
                if (myCommunityDataResource.status == Status.SUCCESS) {
                    mMyOpenChatListMap.clear();
                    if (myCommunityDataResource.data != null && myCommunityDataResource.data.my_community_list != null && myCommunityDataResource.data.my_community_list.size() > 0) {
                        for (MyCommunityItem item : myCommunityDataResource.data.my_community_list) {
                            // A repeated thread_key keeps the last item put.
                            mMyOpenChatListMap.put(item.thread_key, item);
                        }
                    }
                    setFriendData("");
                    // Threads are fetched only after the community map has been rebuilt, so rows
                    // bound later can find open-chat titles and images in it.
                    requestDirectChatList();

                } else if (myCommunityDataResource.status == Status.ERROR) {
                    mMyOpenChatListMap.clear();
                    setFriendData("");
                    requestDirectChatList();
                }
            }
        });

        mMessageImageApi = new MessageImageApi(this, new ApiBase.ApiCallBack<FileInfoModel>() {
            @Override
            public void onPreparation() {
                // Shows the progress overlay while the file uploads.
                mBinding.rlProgress.setVisibility(View.VISIBLE);
            }

            // Uses the uploaded file's info to post one message per thread key in
            // mSelectThreadList, video or image according to mIsVideo, then shows success and
            // closes. The message requests are only started here; their own results are just
            // logged. A null fileInfoModel sends nothing and leaves the screen open with the
            // overlay hidden.
            @Override
            public void onSuccess(int statusCode, FileInfoModel fileInfoModel) {
                if (fileInfoModel != null) {
                    try {
                        if (!mIsVideo) {
                            for (String threadKey : mSelectThreadList) {
                                requestImageMessage(threadKey, fileInfoModel);
                            }

                            Toast.makeText(InputShareDataActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            for (String threadKey : mSelectThreadList) {
                                requestVideoMessage(threadKey, fileInfoModel);
                            }

                            Toast.makeText(InputShareDataActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBinding.rlProgress.setVisibility(View.INVISIBLE);
                    }
                }

                mIsVideo = false;
                mBinding.rlProgress.setVisibility(View.INVISIBLE);
            }

            // Upload failed: the overlay is hidden, the server's error text is shown and the
            // screen stays open.
            @Override
            public void onFailure(int statusCode, String errorMessage) {

                mBinding.rlProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(InputShareDataActivity.this, errorMessage, Toast.LENGTH_SHORT).show();

                mIsVideo = false;
            }

            @Override
            public void onCancellation() {

            }
        });
    }

    /**
     * Wires the search box and the confirm button. Searching re-filters the active tab's full list
     * on every change, and confirming starts the send flow for the current selection.
     */
    @Override
    protected void setUIEventListener() {

        mBinding.editSearch.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Tab 0 filters friends by name; tab 1 filters chats by title, last message or
                // hashtag.
                if (mSelectTabPosition == 0) {
                    setFriendData(search);

                } else {
                    setChatData(search);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });


        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Friend tab: the selected friend's direct thread has to be resolved first, so
                // sending continues in requestDirectThread's callback. The lists and index are
                // reset so a second press does not carry over keys from an earlier attempt. With
                // no friend selected, the press does nothing.
                if (mSelectTabPosition == 0) {
                    mSelectFriendList.clear();
                    mSelectThreadList.clear();
                    mRequestFriendPosition = 0;

                    Friend friend = mAdapter.getSelectFriend();
                    if (friend != null) {
                        mSelectFriendList.add(friend);
                        requestDirectThread(mSelectFriendList.get(mRequestFriendPosition).user_xid);
                    }

                } else {
                    // Chat tab: the selected thread key is used directly. An empty string means no
                    // row is selected, and this block sends nothing.
                    String threadKey = mChatAdapter.getSelectChatList();
                    if (!TextUtils.isEmpty(threadKey)) {
                        mSelectThreadList.clear();
                        mSelectThreadList.add(threadKey);

                        if (mSelectThreadList.size() > 0) {
                            if (mIsMedia) {
                                if (mIsVideo) {
                                    // The upload runs asynchronously. The message is posted per
                                    // thread and the screen closed in mMessageImageApi's
                                    // onSuccess.
                                    imageUploadRequest(mFilePath, "video/*");

                                } else {
                                    imageUploadRequest(mFilePath, "image/jpeg");
                                }

                            } else {
                                // Text needs no upload, so a message is started for each key and
                                // the screen finishes at once. requestTextMessage's own success
                                // callback then also shows a toast and calls finish.
                                for (String key : mSelectThreadList) {
                                    requestTextMessage(key, mShareText);
                                }

                                Toast.makeText(InputShareDataActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                                finish();

                            }
                        }
                    }

                    if (!TextUtils.isEmpty(mSelectThreadKey)) {
                        if (mIsMedia) {
                            if (mIsVideo) {
                                imageUploadRequest(mFilePath, "video/*");
                            } else {
                                imageUploadRequest(mFilePath, "image/jpeg");
                            }
                        } else {
                            requestTextMessage(mSelectThreadKey, mShareText);
                        }
                    }
                }
            }
        });
    }

    /**
     * Attaches a vertical LinearLayoutManager and builds the two tabs, friends (tag 0) and chats
     * (tag 1), from the same item layout. Each tab's tag is its index, read back on click to set
     * mSelectTabPosition. The friends tab starts selected.
     */
    @Override
    protected void initializeUIComponent() {
        mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        int count = 2;
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.recm_comma_friend_tabs_item, null);
            TextView textCategory = (TextView) view.findViewById(R.id.text_category);
            String textValue = "";
            if (i == 0) {
                textValue = getString(R.string.pass_category_friend);
            } else {
                textValue = getString(R.string.pass_category_chat);
            }
            textCategory.setText(textValue);
            textCategory.setTag(i);
            textCategory.setOnClickListener(view1 -> {
                // The position is updated before the search is cleared, so any watcher call
                // triggered by setText filters the newly chosen tab.
                mSelectTabPosition = (Integer) view1.getTag();
                mBinding.editSearch.setText("");


                unSelectAllCategory();
                // view is the inflated tab root captured from the loop, not the clicked TextView,
                // so the whole tab shows the selected state.
                view.setSelected(true);

                if (mSelectTabPosition == 0) {
                    // Switching to friends drops every chat selection, so the confirm button only
                    // sees a selection made in the visible tab.
                    mSelectFriendXid = "";
                    mSelectThreadKey = "";
                    for (int i1=0;i1<mChatList.size(); i1++) {
                        ThreadData data = mChatList.get(i1);
                        data.isSelect = false;
                    }
                    // Rebinds the full unfiltered friend list and swaps the shared RecyclerView
                    // back to the friend adapter.
                    setFriendData("");
                    mBinding.recyclerView.setAdapter(mAdapter);

                } else {
                    // Switching to chats clears the flags on mFriendList. Because the adapter
                    // holds the same Friend objects, the friend tab comes back unselected.
                    mSelectFriendXid = "";
                    mSelectThreadKey = "";
                    for (int i1=0;i1<mFriendList.size(); i1++) {
                        Friend data = mFriendList.get(i1);
                        data.isSelect = false;
                    }
                    // The chat adapter is filled from mChatList, which requestDirectChatList
                    // populates. If that request has not returned yet, the list is empty.
                    setChatData("");
                    mBinding.recyclerView.setAdapter(mChatAdapter);
                }
            });

            mBinding.layoutCategory.addView(view);
            if (i == 0) {
                view.setSelected(true);
            }
        }
    }

    /**
     * Clears the selected state on every tab view, so only the one selected afterwards appears
     * active.
     */
    private void unSelectAllCategory() {
        int count = mBinding.layoutCategory.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mBinding.layoutCategory.getChildAt(i);
            view.setSelected(false);
        }
    }

    /**
     * Replaces mFriendList with all friends from FriendManager. The adapter is not touched until
     * setFriendData runs.
     */
    public void setupFriendList() {
        mFriendList.clear();
        mFriendList.addAll(FriendManager.getInstance().loadAllFriendList());
    }

    /**
     * Fills mAdapter with friends whose user_name contains filter, ignoring case by upper-casing
     * both sides. For example, filter "ki" keeps a friend named "Kim". An empty filter copies
     * every friend.
     */
    public void setFriendData(String filter) {
        ArrayList<Friend> viewItems = new ArrayList<Friend>();
        if (filter.equals("")) {
            viewItems.addAll(mFriendList);

        } else {
            int length = mFriendList.size();
            for (int i = 0; i < length; i++) {
                if (mFriendList.get(i).user_name.toUpperCase().contains(filter.toUpperCase())) {
                    viewItems.add(mFriendList.get(i));
                }
            }
        }
        mAdapter.setData(viewItems);
    }

    /**
     * Fills mChatAdapter with threads whose title, last message text or hashtag contains filter,
     * ignoring case; an empty filter keeps every thread. The title here comes from the thread's
     * open-chat alias when it parses, otherwise from ChatManager's 1:1 or group naming. Rows on
     * screen take open-chat titles from mMyOpenChatListMap instead.
     */
    public void setChatData(String filter) {
        List<ThreadData> viewItems = new ArrayList<ThreadData>();
        if (filter.equals("")) {
            viewItems.addAll(mChatList);

        } else {
            int length = mChatList.size();
            for (int i = 0; i < length; i++) {
                String isDirect = mChatList.get(i).getIsDirect();
                OpenChatAliasData aliasData = null;
                try {
                    // A parse failure is logged and the thread is treated as a regular chat with
                    // no alias.
                    aliasData = OpenChatRepository.parseToOpenChatAlias(mChatList.get(i).getAlias());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String title = "";
                if (aliasData != null) {
                    // 오픈 채팅
                    title = aliasData.community_name;
                } else {
                    // Direct threads are named relative to the logged-in user, so that user's xid
                    // is passed; other threads use the members alone.
                    if (isDirect.equals("Y")) {
                        title = ChatManager.getChatting1To1Name(mChatList.get(i).getThreadKey(), mChatList.get(i).getMembers(), Preferences.getLoginUserInfo().user_xid);
                    } else {
                        title = ChatManager.getChattingName(mChatList.get(i).getThreadKey(), mChatList.get(i).getMembers());
                    }
                }

                String lastMsg = "";
                try {
                    // Uses the parsed message text when the last message parses, the raw string
                    // otherwise. It stays empty if parsing throws.
                    JMessage jMessage = MessageBodyController.parseStringMessage(mChatList.get(i).getLastMessage());
                    if (jMessage != null) {
                        lastMsg = jMessage.getText();
                    } else {
                        lastMsg = mChatList.get(i).getLastMessage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String hashTag = "";
                if (aliasData != null) {
                    hashTag = aliasData.community_tag;
                }

                // Keeps the thread if any of the three fields contains the filter. For example,
                // filter "trip" keeps a thread whose last message is "Trip photos".
                if (title.toUpperCase().contains(filter.toUpperCase()) || lastMsg.toUpperCase().contains(filter.toUpperCase()) || hashTag.toUpperCase().contains(filter.toUpperCase())) {
                    viewItems.add(mChatList.get(i));
                }
            }
        }
        mChatAdapter.setData(viewItems);
    }

    /**
     * Fetches the user's threads and replaces mChatList with them. No adapter is refreshed here,
     * so the threads appear when the chat tab is opened or searched. A null response keeps the old
     * list, and failures change nothing.
     */
    private void requestDirectChatList() {
        TalkThreadsApi talkThreadsApi = new TalkThreadsApi(this);
        talkThreadsApi.request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
            @Override
            public void onSuccess(List<ThreadData> response) {
                if (response != null) {
                    mChatList.clear();
                    mChatList.addAll(response);
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {

            }
        });
    }

    /**
     * Row views for the friend list. The check icon is shown on every row, and its selected state
     * marks the chosen friend.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView textGroupType;
        TextView textGroupCount;

        ImageView imgThumb;
        TextView cCodeTextView;
        TextView textName;
        ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            textGroupType = (TextView) itemView.findViewById(R.id.text_group_type);
            textGroupCount = (TextView) itemView.findViewById(R.id.text_group_count);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            cCodeTextView = itemView.findViewById(R.id.text_c_code);
            imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
            imgCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row views for the chat list. The name and message start blank until bound.
     */
    private class ChatRecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        ImageView imgAlarm;
        ImageView imgCheck;
        TextView textUnreadCount;

        public ChatRecyclerViewHolder(View itemView) {
            super(itemView);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
            textUnreadCount = (TextView) itemView.findViewById(R.id.tv_un_read_count);
            imgAlarm = (ImageView) itemView.findViewById(R.id.img_alarm);

            textName.setText("");
            textMsg = itemView.findViewById(R.id.text_msg);
            textMsg.setText("");
        }
    }

    /**
     * Single-selection friend adapter over its own list of Friend references. Selection lives in
     * each Friend's isSelect flag rather than in the adapter, so it survives re-filtering and is
     * read back by getSelectFriend.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

        private ArrayList<Friend> mItems = new ArrayList<Friend>();
        private int lastSelectedPosition = -1;

        public RecyclerViewAdapter() {
        }

        public RecyclerViewAdapter(ArrayList items) {
            mItems.clear();
            mItems.addAll(items);
        }

        /**
         * Returns the first flagged friend among the currently shown items, or null when none of
         * them is flagged.
         */
        public Friend getSelectFriend() {
            for (Friend item : mItems) {
                if (item.isSelect) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Clears the flag only on friends in the current filtered items. A flagged friend hidden
         * by the filter keeps its flag.
         */
        private void clearSelected() {
            int count = mItems.size();
            for (int i = 0; i < count; i++) {
                mItems.get(i).isSelect = false;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.chat_friend_item, parent, false);
            ViewHolder holder = new ViewHolder(view);

            // The click handler is set once per holder and reads the holder's adapter position at
            // click time, so a recycled holder selects its current row. A position of -1 during a
            // layout change selects nothing but still clears the old selection.
            // notifyDataSetChanged rebinds every row so the previous check mark goes away.
            holder.itemView.setOnClickListener(view1 -> {
                clearSelected();
                int pos = holder.getAdapterPosition();
                lastSelectedPosition = pos;
                if (pos >= 0) {
                    mItems.get(pos).isSelect = true;
                }
                notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Friend item = mItems.get(position);
            // The first row also carries a header with the friend label and the count of items
            // currently shown; for example, a search leaving 3 friends shows 3. Other rows hide
            // the header explicitly, because holders are recycled.
            if (position == 0) {
                holder.textGroupType.setVisibility(View.VISIBLE);
                holder.textGroupCount.setVisibility(View.VISIBLE);
                holder.textGroupType.setText(getString(R.string.friend));
                holder.textGroupCount.setText(String.valueOf(getItemCount()));

            } else {
                holder.textGroupType.setVisibility(View.GONE);
                holder.textGroupCount.setVisibility(View.GONE);
            }

            String imageUrl = mItems.get(position).user_profile_img_url;
            // Rows without a profile URL load the default icon, so a recycled holder never keeps
            // another friend's picture.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(InputShareDataActivity.this)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(InputShareDataActivity.this)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            holder.textName.setText(item.user_name);
            String userStatus = item.user_status_msg;
            // The status line is hidden when empty, and its text is reset so recycled rows show no
            // stale text.
            if (!TextUtils.isEmpty(userStatus)) {
                holder.cCodeTextView.setText(userStatus);
                holder.cCodeTextView.setVisibility(View.VISIBLE);

            } else {
                holder.cCodeTextView.setText("");
                holder.cCodeTextView.setVisibility(View.GONE);

            }
            holder.imgCheck.setSelected(item.isSelect ? true : false);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Replaces the rows with the given list and redraws everything.
         */
        public void setData(ArrayList<Friend> dataArrayList) {
            mItems.clear();
            mItems.addAll(dataArrayList);
            notifyDataSetChanged();
        }

    }

    /**
     * Single-selection chat adapter. As with friends, selection is the isSelect flag on each
     * ThreadData shared with mChatList, and getSelectChatList returns the first flagged thread's
     * key or an empty string.
     */
    private class ChatRecyclerViewAdapter extends RecyclerView.Adapter<ChatRecyclerViewHolder> {

        private List<ThreadData> mItems = new ArrayList<>();
        private int lastSelectedPosition = -1;

        public ChatRecyclerViewAdapter() {
        }

        public ChatRecyclerViewAdapter(ArrayList<ThreadData> items) {
            if (items != null) {
                mItems.addAll(items);
            }
        }

        public void setData(List<ThreadData> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        public String getSelectChatList() {
            for (ThreadData item : mItems) {
                if (item.isSelect) {
                    return item.getThreadKey();
                }
            }
            return "";
        }

        private void clearSelected() {
            int count = mItems.size();
            for (int i = 0; i < count; i++) {
                mItems.get(i).isSelect = false;
            }
        }

        @NonNull
        @Override
        public ChatRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.select_chatting_item, parent, false);
            ChatRecyclerViewHolder holder = new ChatRecyclerViewHolder(view);
            // Same single-selection click handling as the friend adapter, with the same -1 guard.
            holder.itemView.setOnClickListener(view1 -> {
                clearSelected();
                int pos = holder.getAdapterPosition();
                lastSelectedPosition = pos;
                if (pos >= 0) {
                    mItems.get(pos).isSelect = true;
                }
                notifyDataSetChanged();
            });

            return holder;
        }

        /**
         * Binds one thread. Threads found in mMyOpenChatListMap show the community name and image.
         * Others are named through ChatManager, and 1:1 naming needs the logged-in xid. The unread
         * badge, alarm icon and check state are set on every bind, because holders are recycled.
         */
        @Override
        public void onBindViewHolder(@NonNull ChatRecyclerViewHolder holder, int position) {

            String title;
            String isDirect = mItems.get(position).getIsDirect();
            if (!mMyOpenChatListMap.containsKey(mItems.get(position).getThreadKey())) {
                if (isDirect.equals("Y")) {
                    title = ChatManager.getChatting1To1Name(mItems.get(position).getThreadKey(), mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);
                } else {
                    title = ChatManager.getChattingName(mItems.get(position).getThreadKey(), mItems.get(position).getMembers());
                }
            } else {
                MyCommunityItem item = mMyOpenChatListMap.get(mItems.get(position).getThreadKey());
                title = item.community_name;
            }

            holder.textName.setText(title);

            int unreadCount = mItems.get(position).getUnReadCount();
            if (unreadCount > 0) {
                holder.textUnreadCount.setText(String.valueOf(unreadCount));
                holder.textUnreadCount.setVisibility(View.VISIBLE);

            } else {
                holder.textUnreadCount.setText("");
                // INVISIBLE rather than GONE keeps the badge's space in the row layout.
                holder.textUnreadCount.setVisibility(View.INVISIBLE);
            }

            // The default icon is loaded first; the branches below replace it with the thread's
            // own image when there is one.
            Glide.with(InputShareDataActivity.this)
                    .load(R.drawable.icon_user)
                    .placeholder(R.drawable.icon_user)
                    .centerCrop()
                    .into(holder.imgThumb);

            JMessage message = null;
            try {
                // Same parse-or-raw rule as setChatData for the preview line. A parse exception
                // leaves message null, so the raw string is shown.
                message = MessageBodyController.parseStringMessage(mItems.get(position).getLastMessage());

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (message != null) {
                holder.textMsg.setText(message.getText());

            } else {
                holder.textMsg.setText(mItems.get(position).getLastMessage());
            }

            // The alarm icon is hidden when getAlarmSetting returns true for the logged-in user
            // and shown when it returns false.
            if (ChatManager.getAlarmSetting(mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid)) {
                holder.imgAlarm.setVisibility(View.GONE);
            } else {
                holder.imgAlarm.setVisibility(View.VISIBLE);
            }

            holder.imgCheck.setSelected(mItems.get(position).isSelect ? true : false);

            if (!mMyOpenChatListMap.containsKey(mItems.get(position).getThreadKey())) {
                // A thread whose key equals Preferences.getMyChat shows the logged-in user's own
                // profile picture.
                if (Preferences.getMyChat().equals(mItems.get(position).getThreadKey())) {
                    User userInfo = Preferences.getLoginUserInfo();
                    String imageUrl = userInfo.user_profile_img_url;
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(InputShareDataActivity.this)
                                .load(userInfo.user_profile_img_url)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    } else {
                        Glide.with(InputShareDataActivity.this)
                                .load(R.drawable.icon_user)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    }
                } else {
                    String imageUrl = ChatManager.getChattingProfileImg(mItems.get(position).getMembers(), Preferences.getLoginUserInfo().user_xid);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(InputShareDataActivity.this)
                                .load(imageUrl)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);

                    } else {
                        Glide.with(InputShareDataActivity.this)
                                .load(R.drawable.icon_user)
                                .placeholder(R.drawable.icon_user)
                                .centerCrop()
                                .into(holder.imgThumb);
                    }
                }
            } else {
                String chatImage = mMyOpenChatListMap.get(mItems.get(position).getThreadKey()).community_image;
                if (!TextUtils.isEmpty(chatImage)) {
                    Glide.with(InputShareDataActivity.this)
                            .load(chatImage)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(holder.imgThumb);

                } else {
                    Glide.with(InputShareDataActivity.this)
                            .load(R.drawable.icon_user)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(holder.imgThumb);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Resolves the direct thread between the logged-in user and xid, appends its key to
     * mSelectThreadList, then either moves on to the next friend or, after the last one, sends.
     * With one selected friend, mRequestFriendPosition 0 equals size - 1 = 0, so sending starts
     * after the first response. Each request starts from the previous success. Any failure shows
     * ERROR and closes without sending, and a null response stops the chain.
     */
    private void requestDirectThread(String xid) {
        String myXid = Preferences.getLoginUserInfo().user_xid;

        ThreadsDirectApi threadsDirectApi = new ThreadsDirectApi(this, myXid, xid, "1");
        threadsDirectApi.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData response) {
                if (response != null) {
                    String threadKey = response.getThreadKey();
                    mSelectThreadList.add(threadKey);

                    if (mRequestFriendPosition == mSelectFriendList.size() - 1) {
                        if (mSelectThreadList.size() > 0) {
                            if (mIsMedia) {
                                if (mIsVideo) {
                                    // Media goes through the upload callback, which posts to every
                                    // collected key.
                                    imageUploadRequest(mFilePath, "video/*");
                                } else {
                                    imageUploadRequest(mFilePath, "image/jpeg");
                                }
                            } else {
                                for (String key : mSelectThreadList) {
                                    requestTextMessage(key, mShareText);
                                }

                                Toast.makeText(InputShareDataActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    } else {
                        // The index is advanced before recursing, so the next response is compared
                        // against the friend just requested.
                        mRequestFriendPosition++;
                        requestDirectThread(mSelectFriendList.get(mRequestFriendPosition).user_xid);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                Toast.makeText(InputShareDataActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Builds an image message body from the uploaded file's name, type, URLs, dimensions and size
     * plus the sender's profile. It posts the body to threadKey as category 2 with the localized
     * image preview text. Called once per thread from the upload callback; the result is only
     * logged, and the activity does not wait for it.
     */
    private void requestImageMessage(String threadKey, FileInfoModel fileInfoModel) {
        Log.e("@@@InputShare", "i1");
        JSONObject owner = new JSONObject();
        JSONObject msg = new JSONObject();
        String message = "";

        User myInfo = Preferences.getLoginUserInfo();
        try {
            SenderInfo senderInfo = new SenderInfo(Preferences.getAppLanguage(), myInfo.user_name, myInfo.user_phone, myInfo.user_profile_img_url, myInfo.nation_number);
            message = MessageBodyController.imageMessage(getString(R.string.chat_image_text),
                    fileInfoModel.getName(),
                    fileInfoModel.getType(),
                    fileInfoModel.getUrl(),
                    fileInfoModel.getThumbUrl(),
                    fileInfoModel.getWidth(),
                    fileInfoModel.getHeight(),
                    fileInfoModel.getSize(),
                    senderInfo);

            owner.put("xid", myInfo.user_xid);
            owner.put("nickName", myInfo.user_name);
            owner.put("profileImage", myInfo.user_profile_img_url);
            owner.put("clientId", "");

            msg.put("dbIndex", "");
            msg.put("threadKey", threadKey);
            msg.put("previewText", getString(R.string.chat_image_text));
            msg.put("category", 2);
            msg.put("message", message);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("@@@InputShare", "1-1");
        }

        Log.e("@@@InputShare", "2");
        ChatThreadMessageApiApi chatThreadMessageApi = new ChatThreadMessageApiApi(InputShareDataActivity.this, myInfo.user_xid, myInfo.user_name, myInfo.user_profile_img_url, threadKey, getString(R.string.chat_image_text), String.valueOf(2), message);
        chatThreadMessageApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // runOnUiThread runs the callback work on the main thread, whichever thread
                // delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("@@@InputShare", "3");
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("@@@InputShare", "4");
                    }
                });
            }
        });
    }

    /**
     * Works like requestImageMessage for video. The body is still built by imageMessage from the
     * uploaded file info, but with the video preview text and category 3.
     */
    private void requestVideoMessage(String threadKey, FileInfoModel fileInfoModel) {
        Log.e("@@@InputShare", "v1");
        JSONObject owner = new JSONObject();
        JSONObject msg = new JSONObject();
        String message = "";

        User myInfo = Preferences.getLoginUserInfo();
        try {
            SenderInfo senderInfo = new SenderInfo(Preferences.getAppLanguage(), myInfo.user_name, myInfo.user_phone, myInfo.user_profile_img_url, myInfo.nation_number);
            message = MessageBodyController.imageMessage(getString(R.string.chat_video_text),
                    fileInfoModel.getName(),
                    fileInfoModel.getType(),
                    fileInfoModel.getUrl(),
                    fileInfoModel.getThumbUrl(),
                    fileInfoModel.getWidth(),
                    fileInfoModel.getHeight(),
                    fileInfoModel.getSize(),
                    senderInfo);

            owner.put("xid", myInfo.user_xid);
            owner.put("nickName", myInfo.user_name);
            owner.put("profileImage", myInfo.user_profile_img_url);
            owner.put("clientId", "");

            msg.put("dbIndex", "");
            msg.put("threadKey", threadKey);
            msg.put("previewText", getString(R.string.chat_video_text));
            msg.put("category", 3);
            msg.put("message", message);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("@@@InputShare", "1-1");
        }

        Log.e("@@@InputShare", "2");
        ChatThreadMessageApiApi chatThreadMessageApi = new ChatThreadMessageApiApi(InputShareDataActivity.this, myInfo.user_xid, myInfo.user_name, myInfo.user_profile_img_url, threadKey, getString(R.string.chat_video_text), String.valueOf(3), message);
        chatThreadMessageApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("@@@InputShare", "3");
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("@@@InputShare", "4");
                    }
                });
            }
        });
    }

    /**
     * Posts shareText to threadKey as a category 1 message, using it both as the body text and as
     * the preview. On success it shows the success toast and finishes, on the main thread.
     */
    private void requestTextMessage(String threadKey, String shareText) {
        Log.e("@@@InputShare", "t1");
        JSONObject owner = new JSONObject();
        JSONObject msg = new JSONObject();
        String message = "";

        User myInfo = Preferences.getLoginUserInfo();
        try {
            SenderInfo senderInfo = new SenderInfo(Preferences.getAppLanguage(), myInfo.user_name, myInfo.user_phone, myInfo.user_profile_img_url, myInfo.nation_number);
            message = MessageBodyController.normalTextMessage(shareText, "0", "", "", "", shareText, "", senderInfo, "", "");

            owner.put("xid", myInfo.user_xid);
            owner.put("nickName", myInfo.user_name);
            owner.put("profileImage", myInfo.user_profile_img_url);
            owner.put("clientId", "");

            msg.put("dbIndex", "");
            msg.put("threadKey", threadKey);
            msg.put("previewText", shareText);
            msg.put("category", 1);
            msg.put("message", message);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("@@@InputShare", "t1-1");
        }

        Log.e("@@@InputShare", "2");
        ChatThreadMessageApiApi chatThreadMessageApi = new ChatThreadMessageApiApi(InputShareDataActivity.this, myInfo.user_xid, myInfo.user_name, myInfo.user_profile_img_url, threadKey, shareText, String.valueOf(1), message);
        chatThreadMessageApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(InputShareDataActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String errorMessage = new String(body);
                    }
                });
            }
        });
    }

    private void imageUploadRequest(String path, String mimeType) {
        mMessageImageApi.execute(this, new File(path), mimeType);
    }

    private String chooseFileName(String path) {
        try {
            String lastFileName = path.substring(path.lastIndexOf('/') + 1);

            return lastFileName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the storage request is handled. The grant is rechecked through PermissionUtils rather
     * than read from grantResults, and the share intent is read only when the permissions are
     * granted; other request codes go only to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case IMAGE_PERMISSION_REQUEST_CODE:
                if (PermissionUtils.haveGrantedPermission(this, IMAGE_PERMISSIONS)) {
                    requestShare();
                }
                return;
        }
    }
}
