package com.landarel.comma.activity.openchat.chat;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.ThreadPrevMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadsApi;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.manager.MessageDecode;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.ChannelData;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.message.model.ThreadWithChannel;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.EmojiTabLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {

    private RecyclerViewAdapter mAdapter;
    private SenderInfo mSenderInfo;
    String mThreadKey;
    private ArrayList<Emoji> mEmojiList;
    private boolean mIsListDown;

    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private OnItemClickListener mEmojiListener;
    private String mSelectEmojiUrl;
    private TranslationViewModel mTranslationViewModel;

    private ThreadController mThreadController;
    private SessionData mSessionData;
    private String mFromLanguageCode;
    private String mToLanguageCode;
    private String mTransType;
    private boolean mIsUseTranslation;
    private boolean mIsLanguageAutoDetect;
    private int mLastSeq;
    private int mChatListLastSeq;


    @Override
    protected void initializeUIComponent() {
        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        User loginUserInfo = Preferences.getLoginUserInfo();
        mSessionData = new SessionData();
        mSessionData.setXid(loginUserInfo.user_xid);
        mSessionData.setNickName(loginUserInfo.user_name);
        mSessionData.setToken("token");
        mSessionData.setProfileImage(loginUserInfo.user_profile_img_url);

        mSenderInfo = new SenderInfo(
                mFromLanguageCode,
                loginUserInfo.user_name,
                loginUserInfo.user_phone,
                loginUserInfo.user_profile_img_url,
                loginUserInfo.nation_number
        );

        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmojiListener);
        mBinding.chat.emojiRecyclerView.setAdapter(mEmojiAdapter);

        mBinding.chat.viewPagerNotice.setClipToPadding(false);
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.width_60);
        int pagerMargin = getResources().getDimensionPixelSize(R.dimen.width_15);
        mBinding.chat.viewPagerNotice.setPadding(defaultMargin, 0, defaultMargin, 0);
        mBinding.chat.viewPagerNotice.setPageMargin(pagerMargin);
    }

    private void requestFile() {
        Intent requestIntent = new Intent(Intent.ACTION_GET_CONTENT);

        String mimeTypes[] = {
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // doc, docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // ppt, pptx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // xls, xlsx
                "text/plain",
                "application/pdf",
                "application/zip"};


        if (Build.VERSION.SDK_INT >= 19) {
            requestIntent.setType("*/*");
            requestIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            String mimeTypesStr = "";
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypesStr += mimeTypes[i] + "|";
            }
            requestIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        startActivityForResult(requestIntent, 8600);
    }

    private OnItemClickListener mEmojiTabListener;

    private void setupEmojiTab() {
        mBinding.chat.layoutEmojiTab.removeAllViews();
        for (int i = 0; i < mEmojiList.size(); i++) {
            EmojiTabLayout itemLayout = new EmojiTabLayout(this);
            itemLayout.setData(i, mEmojiList.get(i));
            itemLayout.setOnItemClickListener(mEmojiTabListener);
            mBinding.chat.layoutEmojiTab.addView(itemLayout);
        }
    }
    private void setSyncData(){
        int lastMsgSeq = 0;
        try{
            MessageData messageData = MessageThreadManager.getInstance().getLastMessage(this, mThreadKey);
            if(messageData != null) lastMsgSeq = messageData.getSeq();
        }catch (Exception e){
            e.printStackTrace();
        }

        ThreadData currentThreadData = ChatManager.getInstance().getSelectThreadData();
        mChatListLastSeq = currentThreadData.getLastSeq() ;
        Log.e("@@@CHECK", "chattingList Last Seq : " + mChatListLastSeq);
        Log.e("@@@CHECK", "local Last Seq : " + lastMsgSeq);
        if(mChatListLastSeq > lastMsgSeq){
            mLastSeq = lastMsgSeq;
        }

        fetchMessagesFromServer(lastMsgSeq);
    }

    private void fetchMessagesFromServer(int lastMsgSeq){
        if(lastMsgSeq == 0){
            TalkThreadsApi talkThreadsApi = new TalkThreadsApi(OpenChattingDetailActivity.this);
            talkThreadsApi.request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
                @Override
                public void onSuccess(List<ThreadData> body) {
                    ThreadData threadData = null;
                    for(int i = 0; i < body.size(); i++){
                        String threadKey = body.get(i).getThreadKey();
                        if(mThreadKey.equals(threadKey)){
                            threadData = body.get(i);
                            break;

                        }
                    }
                    if(threadData != null){
                        requestThreadMessage(threadData.getThreadKey(),threadData.getLastSeq());
                    }else{
                        requestThreadMessage(mThreadKey,0);
                    }
                }

                @Override
                public void onFailure(int statusCode, byte[] errorRes, Throwable error) {

                }
            });
        }else{
            MessageData messageData = MessageThreadManager.getInstance().getFirstMessage(OpenChattingDetailActivity.this,mThreadKey);
            int topSeq = messageData.getSeq();
            int seq = topSeq-1;
            requestThreadMessage(mThreadKey, seq);
        }

    }


    private void requestThreadMessage(String threadKey, int seq){
        ThreadPrevMessageApi threadPrevMessageApi = new ThreadPrevMessageApi(this, threadKey, seq);
        threadPrevMessageApi.request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
            @Override
            public void onSuccess(List<MessageData> body) {
                runOnUiThread(()->{
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.GONE);
                });

                if(body != null){
                    MessageThreadManager.getInstance().appendMessages(OpenChattingDetailActivity.this,threadKey,body);
                    threadStart(mThreadKey);

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorRes, Throwable error) {
                runOnUiThread(()->{
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);

                });
            }
        });
    }

    private void requestThreadMembers(String threadKey){
        ThreadMembersApi threadMembersApi = new ThreadMembersApi(this,threadKey);
        threadMembersApi.request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> body) {
                if(body != null){
                    for(int i = 0; i < body.size(); i++){
                        ThreadMember threadMember = body.get(i);
                        ChatManager.getInstance().addChatMember(threadMember.getXid(), threadMember);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorRes, Throwable error) {

            }
        });

    }

    private void requestTranslation(String originMessage, String fromLanguageCode, String toLanguageCode){
        MessageData messageData = new MessageData();
        messageData.setType(MessageConst.MSG_TYPE_USER_MESSAGE);
        messageData.setCategory(1);
        messageData.setXid(Preferences.getLoginUserInfo().user_xid);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setMessage(originMessage);
        messageData.setTempMessage(true);
        mAdapter.addData(messageData);
        mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount()-1);

        mTransType = "sendTrans";
        String detectLanguage = "";
        if(!mIsLanguageAutoDetect){
            detectLanguage = fromLanguageCode;
        }
        mTranslationViewModel.setGoogleTranslateValue(originMessage, detectLanguage, toLanguageCode);
    }

    private void sendTextMsg(String msg) {
        String text = mBinding.chat.editMessage.getText().toString();

        // "0" plain text, "2" emoji
        String msgType = "0";
        if (!TextUtils.isEmpty(mSelectEmojiUrl)) {
            msgType = "2";
        }
        try {
            if (("0".equals(msgType) && TextUtils.isEmpty(text) && TextUtils.isEmpty(msg))) {
                mBinding.chat.editMessage.setText("");
                mSelectEmojiUrl = "";
                mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
                setScrollButton(mBinding.chat.btnScrollDown, -1);

                mBinding.chat.layoutEmoji.setVisibility(View.GONE);
                mBinding.chat.imgEmoji.setSelected(false);
                mIsListDown = true;
                return;
            }

            MessageData messageData = MessageBodyController.normalTextMessage(text, msgType, mSelectEmojiUrl,"", "", msg, mToLanguageCode, mSenderInfo,"","");
            mThreadController.sendMessage(messageData,1, Preferences.getLoginUserInfo().user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.chat.editMessage.setText("");
        mSelectEmojiUrl = "";
        mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
        setScrollButton(mBinding.chat.btnScrollDown, -1);

        mBinding.chat.layoutEmoji.setVisibility(View.GONE);
        mBinding.chat.imgEmoji.setSelected(false);
        mIsListDown = true;
    }

    @Override
    public void onBackPressed() {
        if(mBinding.drawableLayoutMenu.isDrawerOpen(Gravity.RIGHT)){
            mBinding.drawableLayoutMenu.closeDrawer(Gravity.RIGHT);
            return;
        }else if(mBinding.rlProgress.getVisibility() == View.VISIBLE){
            return;
        }else if (mBinding.chat.imgEmoji.isSelected()) {
            mBinding.chat.imgEmoji.setSelected(false);
            mBinding.chat.layoutEmoji.setVisibility(View.GONE);
            return;
        } else if (mBinding.chat.imgAttach.isSelected()) {
            mBinding.chat.imgAttach.setSelected(false);
            mBinding.chat.layoutAttach.setVisibility(View.GONE);
            return;
        }
        isFinish();
    }

    public void finishActivity(){
        try{
            if(mThreadController != null){
                mThreadController.stop();
                mThreadController.disconnect();
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        finish();
    }

    private final ThreadController.ThreadEventListner threadEventListener;

    private void threadStart(String threadKey){
        ThreadWithChannel threadWithChannel = new ThreadWithChannel();
        ChannelData channelData = new ChannelData();
        channelData.setIp(MessageConst.getChannelIp());
        channelData.setPort(3000);
        threadWithChannel.setChannelData(channelData);
        ArrayList<ThreadMember> memberList = new ArrayList<>();
        memberList.addAll(ChatManager.getInstance().getSelectThreadData().getMembers());

        threadWithChannel.setMembers(memberList);
        threadWithChannel.setThreadData(ChatManager.getInstance().getSelectThreadData());

        mThreadController = new ThreadController(this, mSessionData, threadWithChannel);
        mThreadController.setCurrentThreadKey(mThreadKey);
        mThreadController.setThreadEventListener(threadEventListener);
        mThreadController.setThreadMoreEventListener(threadMoreEventListener);
        mThreadController.setThreadCallEventListener(threadCallEventListener);
        mThreadController.setMessageDecode(newDecode);
        mThreadController.setDataChangeListener(mDataChangeListener);
        mThreadController.connect();
    }

    private final ThreadController.ThreadMoreEventListener threadMoreEventListener;

    private final ThreadController.ThreadCallEventListener threadCallEventListener;

    private final ThreadController.DataChangeListener mDataChangeListener;

    private MessageDecode newDecode;

    private void reConnectChannel(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    // reconnect after a 5 second delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(mThreadController != null){
                                mThreadController.connect();
                            }
                        }
                    }, 5000);
                }
            }
        });
    }

    private Uri photoUri;
    private void requestPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "");

        startActivityForResult(chooser, 8100);
    }

    private int findMessageFlagPosition(List<MessageData> messageList, int seq) {
        int ret = -1;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getSeq() == seq) ret = i + 1;
        }
        return ret;
    }

    private void requestPhotoPicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(8101);
    }

    private void requestVideoPicker() {
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(8101);
    }

    private String mCameraPhotoName;

    public void requestTakePhotoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile("image");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    public void requestTakeVideoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile("video");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    private File createImageFile(String type) throws IOException {

        String currentTime = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + currentTime + "_";
        File storageDir = FileCommon.createFile(this, null);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = null;
        if ("image".equals(type)) {
            image = File.createTempFile(imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    storageDir /* directory */
            );
        } else {
            image = File.createTempFile(imageFileName, /* prefix */
                    ".mp4", /* suffix */
                    storageDir /* directory */
            );
        }
        mCameraPhotoName = image.getName();

        return image;
    }


}
