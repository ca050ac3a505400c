package com.landarel.comma.activity.chatting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.landarel.comma.ChatController;
import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.openchat.OpenChatAliasData;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {

    String mTargetLangCode;
    private MessageData mPassMessageData;

    private String mCameraPhotoName;
    private MessageImageApi mMessageImageApi;

    private SenderInfo mSenderInfo;
    private String mProfileImgUrl;
    private boolean mIsVideo;

    private boolean mIsFile;

    private List<Uri> mSelectPhoto;
    private int mSelectPhotoIndex;
    private boolean mIsBottomBarShowing;
    private String mLongPressLink;
    private String mSelectEmojiUrl;
    private String mImageWidth;
    private String mImageHeight;
    private String mCameraphotonameTemp;
    RecyclerViewAdapter mAdapter;
    private String mFileName;
    ThreadController mThreadController;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8400 && resultCode == Activity.RESULT_OK) { // 연락처 전송

            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);

            c.moveToFirst();
            String name = c.getString(0);
            String number = c.getString(1);
            c.close();

            try {
                String messageData = MessageBodyController.normalTextMessage("", "1", "", name, number, "",
                        mTargetLangCode, mSenderInfo, "", "");

                mThreadController.sendMessage(messageData, 1, Preferences.getLoginUserInfo().user_name);
            }catch (Exception e){e.printStackTrace();}

            mSelectEmojiUrl = "";
            mBinding.layoutEmojiPreview.setVisibility(View.GONE);
            mBinding.layoutEmoji.setVisibility(View.GONE);

        } else if (requestCode == 6003 && resultCode == Activity.RESULT_OK) { // 링크 전달

            if (data != null && data.getExtras() != null) {
                ArrayList<String> threadKeyList = (ArrayList<String>) data.getSerializableExtra("threadKey");
                String sendLinkText = data.getExtras().getString("link", mLongPressLink);

                if (threadKeyList != null) {
                    for (String threadKey : threadKeyList) {
                        if (!TextUtils.isEmpty(threadKey)) {
                            String messageData = MessageBodyController.normalTextMessage(sendLinkText, "0", "", "", "", sendLinkText,
                                    mTargetLangCode, mSenderInfo, "", "");

                            mThreadController.sendMessage(makeSendMessage(messageData, 1, Preferences.getLoginUserInfo().user_name), threadKey);
                        }
                    }
                    Toast.makeText(VoiceChattingDetailActivity.this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
                }
                mLongPressLink = "";
            }
        } else if (requestCode == 8100 && resultCode == RESULT_OK) {
            mIsVideo = false;
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                CommonUtils.getMediaType(VoiceChattingDetailActivity.this, selectedImageUri);
                String path = CommonUtils.getImageMediaPath(this, selectedImageUri);

                try {
                    ExifInterface ei = new ExifInterface(path);
                    int orientation =
                            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);

                    Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(path), orientation);

                    String fileName = "tmp_up_" + System.currentTimeMillis() + ".jpg";
                    String fileCachePath = FileCommon.getExternalPath(this, fileName);

                    if (saveBitmapToFileCache(bitmap, fileCachePath)) {
                        mCameraphotonameTemp = fileCachePath;
                        mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(fileCachePath));
                        mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(fileCachePath));
                        imageUploadRequest(fileCachePath, "image/*");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(path));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(path));
                    imageUploadRequest(path, "image/*");
                }
            }
        } else if (requestCode == 8101 && resultCode == RESULT_OK) {
            mIsVideo = false;
            mSelectPhoto = Matisse.obtainResult(data);
            if (mSelectPhoto != null && mSelectPhoto.size() > 0) {
                mSelectPhotoIndex = 0;
            }
            uploadSelectPhoto();

        } else if (requestCode == 8200 && resultCode == RESULT_OK) {
            mIsVideo = false;

            Navigator.goSendImagePreview(VoiceChattingDetailActivity.this, FileCommon.getExternalPath(this, mCameraPhotoName), 8001);
        } else if (requestCode == 8001 && resultCode == RESULT_OK) { // 이미지 전송
            mIsVideo = false;
            String path = data.getExtras().getString("arg_file_path", "");

            if (data != null && data.getExtras() != null) {
                path = data.getExtras().getString("arg_file_path", "");
            }
            File file = new File(path);
            Bitmap bt = BitmapFactory.decodeFile(file.getPath());
            if (bt != null) {
                ExifInterface ei = null;
                try{
                    ei = new ExifInterface(file.getPath());
                }catch (Exception e){
                    e.printStackTrace();
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));
                    imageUploadRequest(file.getPath(), "image/*");
                }

                int orientation =
                        ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                Bitmap rotatedBitmap = CommonUtils.rotateBitmap(bt, orientation);

                String fileName = "bm_" + mCameraPhotoName;
                String fileCachePath = FileCommon.getExternalPath(this, fileName);
                if (saveBitmapToFileCache(rotatedBitmap, fileCachePath)) {

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(fileCachePath));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(fileCachePath));
                    mCameraphotonameTemp = fileCachePath;

                    imageUploadRequest(fileCachePath, "image/*");
                } else {

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));

                    imageUploadRequest(file.getPath(), "image/*");
                }
            } else {
                mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));

                imageUploadRequest(file.getPath(), "image/*");
            }

        } else if (requestCode == 8002 && resultCode == RESULT_OK) { // 영상 전송
            mIsVideo = true;

            String pathr = data.getExtras().getString("arg_file_path", "");
            File file = new File(pathr);
            long length = file.length();
            if (length < 1024 * 1024 * 100 && length > 0) {
                Log.e("@@@TAG_VIDEO", "video file ; " + file.getPath());
                imageUploadRequest(file.getPath(), "video/*");
            } else {
                mIsVideo = false;
                Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
            }


        } else if (requestCode == 8201 && resultCode == RESULT_OK) { // 동영상 촬영
            mIsVideo = true;

            Navigator.goSendVideoPreview(this, FileCommon.getExternalPath(this, mCameraPhotoName), 8002);

        } else if (requestCode == 8500 && resultCode == RESULT_OK) { // 음성 인식 결과
            String result = data.getStringArrayListExtra("android.speech.extra.RESULTS").get(0);

        } else if (requestCode == 8300 && resultCode == RESULT_OK) {
            mIsVideo = true;

            Uri selectedImageUri = null;
            String path = "";

            if (Matisse.obtainResult(data) != null && Matisse.obtainResult(data).size() > 0) {
                selectedImageUri = Matisse.obtainResult(data).get(0);
            } else {
                Toast.makeText(VoiceChattingDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }

            if (selectedImageUri != null) {
                Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, selectedImageUri);
                if (fileInfo == null) {
                    Toast.makeText(this, getResources().getString(R.string.upload_failed_msg_mov), Toast.LENGTH_LONG).show();
                    mIsVideo = false;
                    return;
                }

                path = (String) fileInfo.get("path");
                int size = 0;

                try {
                    size = (int) fileInfo.get("size");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (size < 1024 * 1024 * 100 && size > 0) {
                    Log.e("@@@TAG", "file ; " + path);
                    imageUploadRequest(path, "video/*");
                } else {
                    mIsVideo = false;
                    Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();

                }

            }

        }  else if (requestCode == 8600 && resultCode == RESULT_OK) { //일반파일 선택
            final Uri uri = data.getData();
            Log.e("@@@RESULT_FILE", "uri : " + uri.toString());

            showAlertDialog(getString(R.string.chat_file_upload_msg), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    if (uri != null) {
                        String path = FileCommon.getRealPath(VoiceChattingDetailActivity.this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            mFileName = chooseFileName(path);

                            File file = new File(path);
                            long length = file.length();
                            if (length < 1024 * 1024 * 100 && length > 0) {
                                mIsVideo = true;
                                mIsFile = true;
                                imageUploadRequest(path, "file/*");
                            } else {
                                Toast.makeText(VoiceChattingDetailActivity.this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            mFileName = "";
                            mIsVideo = false;
                            mIsFile = false;
                        }

                    }

                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mFileName = "";
                    mIsVideo = false;
                    mIsFile = false;
                }
            });

        } else if (requestCode == 7001) {

            setupBackground();
            OpenChatAliasData aliasData = OpenChatRepository.parseToOpenChatAlias(ChatManager.getInstance().getSelectThreadData().getAlias());

            mProfileImgUrl = aliasData == null ? "" : aliasData.community_image;
            AppContext.setImageWithGlideException(mProfileImgUrl, mBinding.sideMenu.ivThumbImage, R.drawable.profile_basic_bg);
            mAdapter.notifyDataSetChanged();

            if (data != null && data.getExtras() != null) {
                String chatName = data.getExtras().getString("chatName","");
                if (!TextUtils.isEmpty(chatName)) {
                    mBinding.textTitle.setText(chatName);
                    mBinding.sideMenu.textThreadName.setText(chatName);
                }
                String threadKey = data.getExtras().getString("outThread","");
                if (!TextUtils.isEmpty(threadKey)) {
                    outThreadRequest(threadKey);
                }

            }
            if (resultCode == RESULT_OK) {
                finish();
            }

        }else if (requestCode == 3001) { // 수신 통화
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                String action = data.getExtras().getString("result", "");
                String receiverId = data.getExtras().getString("offerId", "");
                String receiverName = data.getExtras().getString("offerName", "");
                String roomId = data.getExtras().getString("roomId", "");
                String callType = data.getExtras().getString("callType", "");
                if (action.equals("accept")) {
                    if (callType.equals("Video")) {
                        Navigator.goVideoCall(VoiceChattingDetailActivity.this,
                                receiverId, receiverName, roomId, callType, false);
                    } else {
                        Navigator.goVoiceCall(VoiceChattingDetailActivity.this,
                                receiverId, receiverName, roomId, callType, false);
                    }
                } else if (action.equals("reject")) {
                    if (callType.equals("Video")) {

                    } else {

                    }
                }
            }

        } else if (requestCode == 6001) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                String receiverId = data.getExtras().getString("result_arg_friend_xid", "");
                ChatController.getInstance().initialize();
                ChatController.getInstance().setSelectFriend(true);
                ChatController.getInstance().setSelectFriendXid(receiverId);
                finishActivity();
            }
        } else if (requestCode == 6002 && resultCode == RESULT_OK) { // 메시지 전달
            if (data != null && data.getExtras() != null) {
                ArrayList<String> threadKeyList = (ArrayList<String>) data.getSerializableExtra("threadKey");
                for (String threadKey : threadKeyList) {
                    if (!TextUtils.isEmpty(threadKey)) {
                        mPassMessageData.setCategory(1);
                        JMessage parse = MessageBodyController.parseStringMessage(mPassMessageData.getMessage());
                        parse.setSenderName(Preferences.getLoginUserInfo().user_name);
                        parse.setSenderHp(Preferences.getLoginUserInfo().user_phone);
                        parse.setSenderProfileUrl(Preferences.getLoginUserInfo().user_profile_img_url);
                        parse.setSenderNationCode(Preferences.getLoginUserInfo().nation_number);

                        mPassMessageData.setMessage(new Gson().toJson(parse).toString());
                        mPassMessageData.setNickName(Preferences.getLoginUserInfo().user_name);
                        mPassMessageData.setXid(Preferences.getLoginUserInfo().user_xid);
                        mPassMessageData.setSeq(Integer.MAX_VALUE);
                        mPassMessageData.setSendDate(System.currentTimeMillis());

                        mThreadController.sendMessage(mPassMessageData, threadKey);
                    }
                }
                Toast.makeText(VoiceChattingDetailActivity.this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
            }
        }

        mPassMessageData = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2021) {
            if (hasGrantedRecordingPermission()) {
                mBinding.record.callOnClick();
            }
        }
    }

    private MessageData makeSendMessage(String message, int viewType, String mUserBySenderName) {
        MessageData messageData = new MessageData();
        messageData.setCategory(viewType);
        messageData.setMessage(message);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setType((short) ThreadController.MessageType.MESSAGE_TYPE_USER.getValue());
        messageData.setXid(mThreadController.getCurrentMemberSession().getXid());
        messageData.setSeq(Integer.MAX_VALUE);
        messageData.setNickName(mUserBySenderName);

        return messageData;
    }

    private String chooseFileName(String path) {
        try {
            String fileName = path.substring(path.lastIndexOf('/') + 1);

            return fileName;
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    private void outThreadRequest(final String threadKey) {
        ChatThreadOutApiApi api = new ChatThreadOutApiApi(this, threadKey);

        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                MessageThreadManager.getInstance().exitThread(VoiceChattingDetailActivity.this, threadKey);

                finishActivity();
            }

            @Override
            public void onFailure(int httpStatusCode, byte[] bytes, Throwable e) {

            }

        });
    }

    // 이미지, 영상, 파일 업로드
    private void imageUploadRequest(String path, String type) {
        mMessageImageApi.execute(VoiceChattingDetailActivity.this, new File(path), type);
    }


    private boolean saveBitmapToFileCache(Bitmap bitmap, String strFilePath) {

        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);

        } catch (Exception e) {
            e.printStackTrace();
            return false;

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    private void showChatDialog() {
        new CommaListDialog(VoiceChattingDetailActivity.this, R.string.chat_bubble, getResources().getStringArray(R.array.chat_dialog_list), new CommaListDialog.OnItemClickListener() {
            @Override
            public void onSelect(int position) {
                Toast.makeText(VoiceChattingDetailActivity.this, "clicked : " + position, Toast.LENGTH_SHORT).show();
            }
        }).show();
    }

    private void showBottomBarUpAnimation() {

        if (mIsBottomBarShowing) {
            return;
        }

        mIsBottomBarShowing = true;

        int bottomAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height);
        int soundBtnAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_sound_btn_animation_height);

        mBinding.bottomBar.setTranslationY(bottomAnimationHeight);
        mBinding.soundBtn.setTranslationY(soundBtnAnimationHeight);

        ObjectAnimator bottomBarUpAnimation = ObjectAnimator.ofFloat(mBinding.bottomBar, "translationY",
                bottomAnimationHeight, 0);

        ObjectAnimator soundBtnUpAnimation = ObjectAnimator.ofFloat(mBinding.soundBtn, "translationY",
                soundBtnAnimationHeight, 0);


        bottomBarUpAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.equalizerLayout.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet bottomBarUpAnimationSet = new AnimatorSet();
        bottomBarUpAnimationSet.setDuration(200).playTogether(bottomBarUpAnimation, soundBtnUpAnimation);
        bottomBarUpAnimationSet.start();
    }

    final void showBottomBarDownAnimation() {

        if (!mIsBottomBarShowing) {
            return;
        }

        mIsBottomBarShowing = false;

        int bottomAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_bottom_bar_animation_height);
        int soundBtnAnimationHeight = getResources().getDimensionPixelSize(R.dimen.voice_chatting_sound_btn_animation_height);

        mBinding.bottomBar.setTranslationY(0);
        mBinding.soundBtn.setTranslationY(0);

        ObjectAnimator bottomBarDownAnimation = ObjectAnimator.ofFloat(mBinding.bottomBar, "translationY",
                0, bottomAnimationHeight);

        ObjectAnimator soundBtnDownAnimation = ObjectAnimator.ofFloat(mBinding.soundBtn, "translationY",
                0, soundBtnAnimationHeight);

        bottomBarDownAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.equalizerLayout.setVisibility(View.GONE);
            }
        });

        AnimatorSet bottomBarUpAnimationSet = new AnimatorSet();
        bottomBarUpAnimationSet.setDuration(200).playTogether(bottomBarDownAnimation, soundBtnDownAnimation);
        bottomBarUpAnimationSet.start();
    }

    private RelativeLayout.LayoutParams getMaxWidthLayoutParms(int width, int height){
        int maxWidth = PixelUtil.dpToPx(233);
        int _maxWidth = height * maxWidth / width;
        int _maxHeight = width * _maxWidth / height;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(_maxHeight, _maxWidth);

        return layoutParams;
    }

    private RelativeLayout.LayoutParams getWidthLayoutParms(int width, int height){
        int maxWidth = PixelUtil.dpToPx(width/3);
        int _maxWidth = PixelUtil.dpToPx(height/3);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(maxWidth, _maxWidth);

        return layoutParams;
    }

}
