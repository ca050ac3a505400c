package com.landarel.comma.activity.chatting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.ThreadPrevMessageApi;
import com.landarel.comma.message.api.chat.MessageImageApi;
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
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.welsalor.base.api.ApiBase;

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding>{

    private TranslationViewModel mTranslationViewModel;

    private MessageImageApi mMessageImageApi;


    private Uri photoUri;

    private List<Uri> mSelectPhoto;
    private boolean mIsPhotoUpload;

    private boolean mIsFile;
    private String mFileName;
    private boolean mIsVideo;

    private int mSelectPhotoIndex;

    private RecyclerViewAdapter mAdapter;

    private String mImageWidth;
    private String mImageHeight;
    private String mImagePath;
    private String mCameraphotonameTemp;

    private String mCameraPhotoName;

    private void requestFiles() {

        Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);

        String[] mimetypes = {"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "text/plain",
                "application/pdf",
                "application/zip"};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent_upload.setType("*/*");
            intent_upload.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            StringBuilder mimeTypes = new StringBuilder();
            for (int i = 0; i < mimetypes.length; i++) {
                mimeTypes.append(mimetypes[i]).append("|");
            }
            intent_upload.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        startActivityForResult(intent_upload, 8600);
    }

    private void setSyncData() {
        int mSyncSeq = 0;
        try {
            MessageData mLastMessage = MessageThreadManager.getInstance().getLastMessage(this, mThreadKey);
            if (mLastMessage != null) {
                mSyncSeq = mLastMessage.getSeq();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetchMessagesFromServer(mSyncSeq);
    }

    private void fetchMessagesFromServer(int mSyncSeq) {
        if (mSyncSeq == 0) {
            new TalkThreadsApi(this).request(new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
                @Override
                public void onSuccess(List<ThreadData> response) {
                    ThreadData syncData = null;
                    for (int idx = 0; idx < response.size(); idx++) {
                        String threadKey = response.get(idx).getThreadKey();
                        if (mThreadKey.equals(threadKey)) {
                            syncData = response.get(idx);
                            break;
                        }
                    }
                    if (syncData != null) {
                        requestThreadMessage(syncData.getThreadKey(), syncData.getLastSeq());
                    } else {
                        requestThreadMessage(mThreadKey, 0);
                    }
                }

                @Override
                public void onFailure(int code, byte[] body, Throwable e) {

                }
            });
        } else {
            MessageData msg = MessageThreadManager.getInstance().getFirstMessage(this, mThreadKey);
            int mSequence = msg.getSeq() - 1;
            requestThreadMessage(mThreadKey, mSequence);
        }
    }

    private void requestThreadMessage(String threadKey, int sequence) {
        new ThreadPrevMessageApi(this, threadKey, sequence).request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
            @Override
            public void onSuccess(List<MessageData> response) {

                runOnUiThread(() -> {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.GONE);
                });

                if (response != null) {
                    MessageThreadManager.getInstance().appendMessages(ChattingDetailActivity.this, threadKey, response);
                    threadStart(mThreadKey);
                }
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable e) {
                runOnUiThread(() -> {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                });
            }
        });
    }


    /**
     * 채팅방 맴버 요청
     */
    private void requestThreadMembers(String threadKey) {
        new ThreadMembersApi(this, threadKey).request(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
            @Override
            public void onSuccess(List<ThreadMember> response) {
                if (response != null) {
                    for (int idx = 0; idx < response.size(); idx++) {
                        ThreadMember item = response.get(idx);
                        ChatManager.getInstance().addChatMember(item.getXid(), item);
                    }
                }
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable e) {

            }
        });
    }


    private void requestTranslation(String originalText, String fromLanCode, String toLanCode) {

        MessageData messageData = new MessageData();
        messageData.setType(MessageConst.MSG_TYPE_USER_MESSAGE);
        messageData.setCategory(1);
        messageData.setXid(Preferences.getLoginUserInfo().user_xid);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setMessage(originalText);
        messageData.setTempMessage(true);

        mAdapter.addData(messageData);
        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);


        mTransType = "sendTrans";
        mTranslationViewModel.setGoogleTranslateValue(originalText, fromLanCode, toLanCode);
    }



    private void sendTextMsg(String message, String selectLanCode) {


        String messageType = "0";

        if (!TextUtils.isEmpty(mSelectEmojiUrl)) {
            messageType = "2";
        }

        try {
            mThreadController.sendMessage(MessageBodyController.normalTextMessage(message, messageType, mSelectEmojiUrl, "", "", selectLanCode, mToLanguageCode, mSenderInfo, "", ""), 1, Preferences.getLoginUserInfo().user_name);
        } catch (Exception e) {
            e.printStackTrace();
        }


        mBinding.editMessage.setText("");
        mSelectEmojiUrl = "";
        mBinding.layoutEmojiPreview.setVisibility(View.GONE);
        mBinding.layoutEmoji.setVisibility(View.GONE);
        mBinding.imgEmoji.setSelected(false);

        mIsListDown = false;
    }


    @Override
    public void onBackPressed() {

        if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
            return;
        }

        if (mBinding.layoutFailData.getVisibility() == View.VISIBLE) {
            finish();
        }

        if (mBinding.imgEmoji.isSelected()) {
            mBinding.imgEmoji.setSelected(false);
            mBinding.layoutEmoji.setVisibility(View.GONE);
        } else if (mBinding.imgAttach.isSelected()) {
            mBinding.imgAttach.setSelected(false);
            mBinding.layoutAttach.setVisibility(View.GONE);
        } else {
            isFinish();
        }


    }

    /*채팅방 리스너 해제*/
    public void finishActivity() {
        try {
            if (mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    private SenderInfo mSenderInfo;
    private SessionData mSessionData;
    private String mThreadKey;
    private String mTransType;
    private boolean mIsListDown;
    private String mToLanguageCode;

    private ThreadController mThreadController;

    private final ThreadController.ThreadEventListner threadEventListener;

    private void threadStart(String threadKey) {

        ThreadWithChannel threadWithChannel = new ThreadWithChannel();
        ChannelData channelData = new ChannelData();
        channelData.setIp(MessageConst.getChannelIp());
        channelData.setPort(3000);
        threadWithChannel.setChannelData(channelData);

        ArrayList<ThreadMember> thMembers = new ArrayList<>();
        thMembers.addAll(ChatManager.getInstance().getSelectThreadData().getMembers());
        threadWithChannel.setMembers(thMembers);
        threadWithChannel.setThreadData(ChatManager.getInstance().getSelectThreadData());

        mThreadController = new ThreadController(this, mSessionData, threadWithChannel);
        mThreadController.setCurrentThreadKey(mThreadKey);
        mThreadController.setThreadEventListener(threadEventListener);
        mThreadController.setThreadCallEventListener(threadCallEventListener);
        mThreadController.setThreadMoreEventListener(threadMoreEventListener);
        mThreadController.setMessageDecode(newDecode);

        mThreadController.connect();
    }

    private void reConnectChannel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;

                // 5초 뒤에 채널 재연결
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mThreadController != null) {
                            mThreadController.connect();
                        }
                    }
                }, 5000);

            }
        });
    }

    private MessageDecode newDecode;

    private final ThreadController.ThreadMoreEventListener threadMoreEventListener;

    private final ThreadController.ThreadCallEventListener threadCallEventListener;

    private void requestPhoto() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, null);
        pickPhoto.setType("image/*");
        pickPhoto.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickPhoto);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "");

        startActivityForResult(chooserIntent, 8100);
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


    public void requestTakePhotoRequest(int type) {
        File photoFile = null;
        Intent intent_tp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photoFile = createImageFile("image");
        } catch (IOException e) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            intent_tp.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent_tp.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(intent_tp, type);
        }
    }

    public void requestTakeVideoRequest(int type) {
        File videoFile = null;
        Intent intent_tv = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            videoFile = createImageFile("video");
        } catch (IOException e) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (videoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, videoFile);
            intent_tv.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent_tv.putExtra("android.intent.extra.showActionIcons", false);
            startActivityForResult(intent_tv, type);
        }
    }


    private File createImageFile(String fileType) throws IOException {
        String strTime = "IP" + new SimpleDateFormat("HHmmss").format(new Date()) + '_';

        File storageDirectory = FileCommon.createFile(this, null);

        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }

        File photoFile;
        if ("image".equals(fileType)) {
            photoFile = File.createTempFile(strTime, ".jpg", storageDirectory);
        } else {
            photoFile = File.createTempFile(strTime, ".mp4", storageDirectory);
        }


        mCameraPhotoName = photoFile.getName();
        return photoFile;
    }

    private String mSelectEmojiUrl;

    private void initApi() {
        mMessageImageApi = new MessageImageApi(this, new ApiBase.ApiCallBack<FileInfoModel>() {
            @Override
            public void onSuccess(int requestCode, FileInfoModel response) {

                if (response != null) {
                    try {
                        if (!mIsVideo) {
                            mThreadController.sendMessage(MessageBodyController.imageMessage(getString(R.string.chat_image_text), response.getName(), response.getType(), response.getUrl(), response.getThumbUrl(), response.getWidth(), response.getHeight(), response.getSize(), mSenderInfo), 2, Preferences.getLoginUserInfo().user_name);

                            mIsPhotoUpload = true;
                            mSelectPhotoIndex++;
                            mIsListDown = false;
                        } else {
                            mBinding.rlProgress.setVisibility(View.INVISIBLE);
                            if (mIsFile) {

                                String fileName = TextUtils.isEmpty(mFileName) ? response.getName() : mFileName;

                                mThreadController.sendMessage(MessageBodyController.imageMessage(getString(R.string.chat_file_text), fileName, response.getType(), response.getUrl(), response.getThumbUrl(), response.getWidth(), response.getHeight(), response.getSize(), mSenderInfo), 5, Preferences.getLoginUserInfo().user_name);

                            } else {
                                mThreadController.sendMessage(MessageBodyController.imageMessage(getString(R.string.chat_video_text), response.getName(), response.getType(), response.getUrl(), response.getThumbUrl(), response.getWidth(), response.getHeight(), response.getSize(), mSenderInfo), 3, Preferences.getLoginUserInfo().user_name);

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

                if (!mCameraphotonameTemp.equals("")) {
                    try {
                        // 업로드용 임시 파일 삭제
                        File renameFile = new File(mCameraphotonameTemp);
                        renameFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mCameraphotonameTemp = "";
                }

                mIsFile = false;
                mIsVideo = false;

            }

            @Override
            public void onFailure(int requestCode, String errorMsg) {
                mBinding.rlProgress.setVisibility(View.INVISIBLE);

                Toast.makeText(ChattingDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                mIsPhotoUpload = false;
                if (mSelectPhoto != null) {
                    mSelectPhoto.clear();
                }

                mIsFile = false;
                mIsVideo = false;

            }

            @Override
            public void onPreparation() {
                mBinding.rlProgress.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCancellation() {

            }
        });
    }


    private void uploadSelectPhoto() {

        mIsVideo = false;

        if ((mSelectPhoto == null) || (mSelectPhoto.size() == 0)) {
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

        Uri bitmapUri = mSelectPhoto.get(mSelectPhotoIndex);

        if (bitmapUri == null) {
            return;
        }

        CommonUtils.getMediaType(this, bitmapUri);

        String maPath = CommonUtils.getImageMediaPath(this, bitmapUri);

        try {
            ExifInterface ei = new ExifInterface(maPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Bitmap bitmap = BitmapFactory.decodeFile(maPath);
            Bitmap bitmapMini = CommonUtils.rotateBitmap(bitmap, orientation);

            String iMgPath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");

            if (saveBitmapToFileCache(bitmapMini, iMgPath)) {
                mCameraphotonameTemp = iMgPath;
                mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(iMgPath));
                mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(iMgPath));
                imageUploadRequest(iMgPath, "image/*");
                Log.e("@@@EPI", "index : " + mSelectPhotoIndex + ", " + maPath);
            }

        } catch (Exception e) {
            e.printStackTrace();

            mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(maPath));
            mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(maPath));
            imageUploadRequest(maPath, "image/*");
        }

    }

}
