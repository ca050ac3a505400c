package com.landarel.comma.activity.chatting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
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
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.api.chat.ThreadMembersApi;
import com.landarel.comma.message.api.chat.ThreadsMessageV2Api;
import com.landarel.comma.message.manager.MessageDecode;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.ChannelData;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.message.model.ThreadWithChannel;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.CommonUtils;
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

import kr.co.welsalor.base.api.ApiBase;
import retrofit2.Callback;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {

    private TranslationViewModel mTranslateModel;

    private ArrayList<Emoji> mEmojiList;
    private OnItemClickListener mEmojiTabListener;
    private String mCameraPhotoName;

    private List<Uri> mSelectPhoto;     // 선택된 사진
    boolean mIsPhotoUpload; // 사진 업로드중인지 여부
    private int mSelectPhotoIndex;

    private String mSelectEmojiUrl; // 설정된 이모지 URL
    private String mSelfLangCode;
    String mTargetLangCode;
    boolean mIsListDown;   // 리스트 이동이 완료되었는지 여부 (List Down)
    String mNextSpeakerXid; // 내 다음에 말하고 싶은 사람의 대화방 xid

    ThreadController mThreadController;
    private SessionData mSessionData;// 세션 정보
    private SenderInfo mSenderInfo;
    private final ThreadController.ThreadCallEventListener threadCallEventListener;
    final ThreadController.ThreadEventListner threadEventListener;

    String mThreadKey; // 대화방 ID
    String mMyXid;        // 내 XID

    // 메시지 파싱용 디코더
    private MessageDecode newDecode;

    private String mImageWidth;
    private String mImageHeight;
    private String mImagePath;
    private MessageImageApi mMessageImageApi; // 이미지 파일 업로드 API

    private boolean mIsFile;   // 파일 선택 여부
    private String mFileName;  // 선택된 파일명
    private String mCameraphotonameTemp = "";
    private boolean mIsVideo;  // 동영상 선택 여부
    boolean mIsSendingEndOfSpeaking; // '발언 종료' 전송 여부
    private Uri photoUri;

    private void setupEmojiTab(){
        mBinding.layoutEmojiTab.removeAllViews();
        final int size = mEmojiList.size();
        for (int i = 0; i < size; i++) {
            EmojiTabLayout tab = new EmojiTabLayout(VoiceChattingDetailActivity.this);
            tab.setData(i, mEmojiList.get(i));
            tab.setOnItemClickListener(mEmojiTabListener);
            mBinding.layoutEmojiTab.addView(tab);
        }
    }

    private void setSyncData(){
        int beforeSeq = 0;

        // 마지막 메시지를 찾기
        try {
            MessageData msg = MessageThreadManager.getInstance().getLastMessage(this, mThreadKey);
            if (msg != null) {
                beforeSeq = msg.getSeq();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestThreadMessage(mThreadKey, beforeSeq);
    }

    // 대화방에서 대화목록을 가져오는 API
    private void requestThreadMessage(String threadKey, int seq) {
        ThreadsMessageV2Api api = new ThreadsMessageV2Api(this, threadKey, seq, mMyXid);
        api.request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
            @Override
            public void onSuccess(List<MessageData> datas) {
                if (datas != null) {
                    MessageThreadManager.getInstance().appendMessages(VoiceChattingDetailActivity.this, threadKey, datas);
                    threadStart(mThreadKey);
                }
            }

            @Override
            public void onFailure(int status, byte[] errResponse, Throwable e) {

            }
        });
    }

    // 대화방 참여자 리스트를 가져오는 API
    private void requestThreadMembers(String threadKey) {
        ThreadMembersApi api = new ThreadMembersApi(this, threadKey);
        api.request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> threadMembers) {
                if (threadMembers != null && threadMembers.size() > 0) {
                    for (int i = 0; i < threadMembers.size(); i++) {
                        ThreadMember member = threadMembers.get(i);
                        ChatManager.getInstance().addChatMember(member.getXid(), member);
                    }
                }
            }

            @Override
            public void onFailure(int status, byte[] errResponse, Throwable e) {

            }
        });
    }

    private void requestTranslation(String srcLang, String targetLang, String sentence, Callback callBack) {
        mTranslateModel.setGoogleTranslateValue(srcLang, targetLang, sentence);
        VoiceChatQuery.requestTranslation(new GoogleTranslateRequest(srcLang, targetLang, sentence), callBack);
    }

    // 메시지 전송
    private void sendTextMsg(String text, String totranslateMsg) {
        String emojiStatus = "";
        if (!TextUtils.isEmpty(mSelectEmojiUrl)) {
            emojiStatus = "2";
        } else {
            emojiStatus = "0";
        }
        try {
            mThreadController.sendMessage(MessageBodyController.normalTextMessage(text, emojiStatus,
                    mSelectEmojiUrl, "", "", totranslateMsg, mSelfLangCode, mTargetLangCode, mSenderInfo, "",""),
                    7, Preferences.getLoginUserInfo().user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSelectEmojiUrl = "";
        mBinding.layoutEmojiPreview.setVisibility(View.GONE);
        mBinding.layoutEmoji.setVisibility(View.GONE);
        mIsListDown = false;
    }

    @Override
    public void onBackPressed() {
        if(mBinding.drawerLayoutMenu.isDrawerOpen(Gravity.RIGHT)){
            mBinding.drawerLayoutMenu.closeDrawer(Gravity.RIGHT);
            return;
        }
        // 업로드중 대기 체크
        if(mBinding.rlProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        if(mBinding.layoutFailData.getVisibility() == View.VISIBLE) {
            finish();
        }
        finishActivity();
    }

    public void finishActivity() {
        disconnectThread();
        finish();
    }

    final void disconnectThread() {
        if (!mIsSendingEndOfSpeaking) {
            try {
                if (mThreadController != null) {
                    mThreadController.stop();
                    mThreadController.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 연결 소켓을 열어주면 수신된 메시지가 도착한다.
    private void threadStart(String threadKey) {
        ThreadWithChannel info = new ThreadWithChannel();
        ChannelData channelinfo = new ChannelData();
        channelinfo.setIp(MessageConst.getChannelIp());
        channelinfo.setPort(3000);
        info.setChannelData(channelinfo);
        ArrayList<ThreadMember> members = new ArrayList<ThreadMember>();
        members.addAll(ChatManager.getInstance().getSelectThreadData().getMembers());
        info.setMembers(members);
        info.setThreadData(ChatManager.getInstance().getSelectThreadData());

        mThreadController = new ThreadController(this, mSessionData,
                info);
        mThreadController.setCurrentThreadKey(mThreadKey);

        mThreadController.setThreadEventListener(threadEventListener);
        mThreadController.setThreadCallEventListener(threadCallEventListener);

        mThreadController.setMessageDecode(newDecode);

        mThreadController.connect();
    }

    final int getPosition(MessageData messageData) {
        for (int i = 0; i < mThreadController.getMessages().size(); i++) {
            if (((MessageData) mThreadController.getMessages().get(i)).getSeq().intValue() == messageData.getSeq().intValue()) {
                return i;
            }
        }
        return -1;
    }

    // '다음 발언 예약' 취소
    final void removeReservedPersonUi() {
        mNextSpeakerXid = "";
        runOnUiThread(()-> {
                mBinding.nextPerson.setImageResource(R.drawable.btn_2);
                mBinding.handsUpBtn.setSelected(false);
                mBinding.reservedUsername.setText("");
        });
    }

    final void reConnectChannel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mThreadController != null) {
                                mThreadController.connect();
                            }
                        }
                    }, 5000);
                }
            }
        });
    }

    private void requestPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "");
        startActivityForResult(chooser, 8100);	// 이미지 선택

    }

    private void requestPhotoPicker() {
        Matisse.from(VoiceChattingDetailActivity.this)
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

    public void requestTakePhotoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile("image");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    public void requestTakeVideoRequest(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File videoFile = null;
        try {
            videoFile = createImageFile("video");
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        // Continue only if the File was successfully created
        if (videoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, videoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(takePictureIntent, requestCode);
        }
    }

    private File createImageFile(String type) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + timeStamp + "_";

        File storageDir = FileCommon.createFile(this, null);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image;
        if("image".equals(type)) {
            image = File.createTempFile(
                    imageFileName,    /* prefix */
                    ".jpg",           /* suffix */
                    storageDir        /* directory */
            );
        } else {
            image = File.createTempFile(
                    imageFileName,    /* prefix */
                    ".mp4",           /* suffix */
                    storageDir        /* directory */
            );
        }
        mCameraPhotoName = image.getName();
        return image;
    }

    private void initApi() {
        mMessageImageApi = new MessageImageApi(VoiceChattingDetailActivity.this, new ApiBase.ApiCallBack<FileInfoModel>() {
            @Override
            public void onPreparation() {
                mBinding.rlProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, FileInfoModel fileInfo) {
                if (fileInfo != null) {
                    try {
                        if (!mIsVideo) {
                            mThreadController.sendMessage(MessageBodyController.imageMessage(
                                    getString(R.string.chat_image_text), fileInfo.getName(), fileInfo.getType(), fileInfo.getUrl()
                                    , fileInfo.getThumbUrl(), fileInfo.getWidth(), fileInfo.getHeight(), fileInfo.getSize(),mSenderInfo
                            ), 2, Preferences.getLoginUserInfo().user_name);
                            mIsPhotoUpload = true;
                            mSelectPhotoIndex++;
                            mIsListDown = false;
                        } else {
                            mBinding.rlProgress.setVisibility(View.INVISIBLE);
                            if(mIsFile) {
                                String filename = TextUtils.isEmpty(mFileName) ? fileInfo.getName() : mFileName;
                                mThreadController.sendMessage(MessageBodyController.imageMessage(
                                        getString(R.string.chat_file_text), filename, fileInfo.getType(), fileInfo.getUrl()
                                        , fileInfo.getThumbUrl(), fileInfo.getWidth(), fileInfo.getHeight(), fileInfo.getSize(), mSenderInfo
                                ), 5, Preferences.getLoginUserInfo().user_name);
                            } else {
                                mThreadController.sendMessage(MessageBodyController.imageMessage(
                                        getString(R.string.chat_video_text), fileInfo.getName(), fileInfo.getType(), fileInfo.getUrl()
                                        , fileInfo.getThumbUrl(), fileInfo.getWidth(), fileInfo.getHeight(),
                                        fileInfo.getSize(), mSenderInfo
                                ), 3, Preferences.getLoginUserInfo().user_name);
                            }
                            mIsListDown = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBinding.rlProgress.setVisibility(View.INVISIBLE);
                    }
                    mImageWidth = "";
                    mImageHeight = "";
                    mImagePath = "";
                }
                if(!mCameraphotonameTemp.equals("")) {
                    try {
                        new File(mCameraphotonameTemp).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mCameraphotonameTemp = "";
                }
                mIsFile = false;
                mIsVideo = false;

            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                mBinding.rlProgress.setVisibility(View.INVISIBLE);
                Toast.makeText(VoiceChattingDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                mIsPhotoUpload = false;
                if(mSelectPhoto != null) {
                    mSelectPhoto.clear();
                }
                mIsFile = false;
                mIsVideo = false;
            }

            @Override
            public void onCancellation() {

            }
        });
    }

    final void uploadSelectPhoto() {
        mIsVideo = false;
        if (mSelectPhoto == null || mSelectPhoto.size() == 0) {
            mIsPhotoUpload = false;
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            return;
        }
        if (mSelectPhotoIndex >= mSelectPhoto.size()) {
            mIsPhotoUpload = false;
            mSelectPhotoIndex = -1;
            mSelectPhoto.clear();
            mBinding.rlProgress.setVisibility(View.INVISIBLE);
            return;
        }
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Uri photoUri = mSelectPhoto.get(mSelectPhotoIndex);
        if (photoUri != null) {
            CommonUtils.getMediaType(this, photoUri);
            String filepath = CommonUtils.getImageMediaPath(this, photoUri);
            try {
                ExifInterface exif = new ExifInterface(filepath);
                int exifOrientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                bitmap = CommonUtils.rotateBitmap(bitmap, exifOrientation);
                String newFilepath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");
                if (saveBitmapToFileCache(bitmap, newFilepath)) {
                    mCameraphotonameTemp = newFilepath;
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(newFilepath));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(newFilepath));
                    imageUploadRequest(newFilepath, "image/*");
                    Log.e("@@@EPI", "index : "+ mSelectPhotoIndex+ ", "+ filepath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(filepath));
                mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(filepath));
                imageUploadRequest(filepath, "image/*");
            }
        }
    }

}
