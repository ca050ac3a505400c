package com.landarel.comma.activity.openchat.chat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.landarel.comma.ChatController;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FileInfoModel;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kr.co.welsalor.base.api.ApiBase;

public class OpenChattingDetailActivity
  extends BaseActivity<ActivityOpenChattingDetailBinding>
{
  private String mCameraPhotoName;
  private String mCameraphotonameTemp;
  private String mFileName;
  private String mImageHeight;
  private String mImagePath;
  private String mImageWidth;
  private boolean mIsFile;
  private boolean mIsListDown;
  private boolean mIsPhotoUpload;
  private boolean mIsRefresh;
  private boolean mIsVideo;
  private String mLongPressLink;
  private MessageData mPassMessageData;
  private MessageImageApi mMessageImageApi;
  private SenderInfo mSenderInfo;
  private List<Uri> mSelectPhoto;
  private String mSelectEmojiUrl;
  private int mSelectPhotoIndex;
  private String mToLanguageCode;
  private ThreadController mThreadController;
  
  private void initApi() {
    mMessageImageApi = new MessageImageApi(this, new ApiBase.ApiCallBack<FileInfoModel>()
    {
      public void onCancellation() {}
  
      public void onFailure(int errorCode, String msg) {
        ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.INVISIBLE);
        Toast.makeText(OpenChattingDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        OpenChattingDetailActivity.this.mIsPhotoUpload = false;
        if (OpenChattingDetailActivity.this.mSelectPhoto != null) {
          OpenChattingDetailActivity.this.mSelectPhoto.clear();
        }
        OpenChattingDetailActivity.this.mIsFile = false;
        OpenChattingDetailActivity.this.mIsVideo = false;
      }
      
      public void onPreparation() {
        ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.VISIBLE);
      }
      
      public void onSuccess(int responseCode, FileInfoModel fileInfoModel) {
        if (fileInfoModel != null) {
          try {
            if (!OpenChattingDetailActivity.this.mIsVideo) {
              OpenChattingDetailActivity.this.mThreadController.sendMessage(
                      MessageBodyController.imageMessage(
                              OpenChattingDetailActivity.this.getString(R.string.chat_image_text),
                              fileInfoModel.getName(), fileInfoModel.getType(), fileInfoModel.getUrl(),
                              fileInfoModel.getThumbUrl(), fileInfoModel.getWidth(), fileInfoModel.getHeight(), fileInfoModel.getSize(), OpenChattingDetailActivity.this.mSenderInfo), 2, Preferences.getLoginUserInfo().user_name);
              OpenChattingDetailActivity.this.mIsPhotoUpload = true;
              OpenChattingDetailActivity chattingDetailActivity = OpenChattingDetailActivity.this;
              chattingDetailActivity.mSelectPhotoIndex = (1 + chattingDetailActivity.mSelectPhotoIndex);
              OpenChattingDetailActivity.this.mIsListDown = true;
            } else {
              ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.INVISIBLE);
              if (OpenChattingDetailActivity.this.mIsFile) {
                String fileName = TextUtils.isEmpty(OpenChattingDetailActivity.this.mFileName) ? fileInfoModel.getName() : OpenChattingDetailActivity.this.mFileName;
                OpenChattingDetailActivity.this.mThreadController.sendMessage(MessageBodyController.imageMessage(OpenChattingDetailActivity.this.getString(R.string.chat_file_text), fileName, fileInfoModel.getType(), fileInfoModel.getUrl(), fileInfoModel.getThumbUrl(), fileInfoModel.getWidth(), fileInfoModel.getHeight(), fileInfoModel.getSize(), OpenChattingDetailActivity.this.mSenderInfo), 5, Preferences.getLoginUserInfo().user_name);
              } else {
                OpenChattingDetailActivity.this.mThreadController.sendMessage(MessageBodyController.imageMessage(OpenChattingDetailActivity.this.getString(R.string.chat_video_text), fileInfoModel.getName(), fileInfoModel.getType(), fileInfoModel.getUrl(), fileInfoModel.getThumbUrl(), fileInfoModel.getWidth(), fileInfoModel.getHeight(), fileInfoModel.getSize(), OpenChattingDetailActivity.this.mSenderInfo), 3, Preferences.getLoginUserInfo().user_name);
              }
              OpenChattingDetailActivity.this.mIsListDown = true;
            }
          } catch (Exception e) {
            e.printStackTrace();
            ((ActivityOpenChattingDetailBinding)OpenChattingDetailActivity.this.mBinding).rlProgress.setVisibility(View.INVISIBLE);
          }
          OpenChattingDetailActivity.this.mImageWidth = "";
          OpenChattingDetailActivity.this.mImageHeight = "";
          OpenChattingDetailActivity.this.mImagePath = "";
        } 
        if (!OpenChattingDetailActivity.this.mCameraphotonameTemp.equals("")) {
          try {
            (new File(OpenChattingDetailActivity.this.mCameraphotonameTemp)).delete();
          } catch (Exception exception) {
            exception.printStackTrace();
          } 
          OpenChattingDetailActivity.this.mCameraphotonameTemp = "";
        } 
        OpenChattingDetailActivity.this.mIsFile = false;
        OpenChattingDetailActivity.this.mIsVideo = false;
      }
    });
  }
  
  private void uploadSelectPhoto() {
    mIsVideo = false;
    if (mSelectPhoto != null && mSelectPhoto.size() != 0) {
      if (mSelectPhotoIndex >= mSelectPhoto.size()) {
        mIsPhotoUpload = false;
        mSelectPhotoIndex = -1;
        mSelectPhoto.clear();
        ((ActivityOpenChattingDetailBinding)mBinding).rlProgress.setVisibility(View.INVISIBLE);
        return;
      } 
      ((ActivityOpenChattingDetailBinding)mBinding).rlProgress.setVisibility(View.VISIBLE);
      Uri uri = mSelectPhoto.get(mSelectPhotoIndex);
      if (uri != null) {
        CommonUtils.getMediaType(this, uri);
        String imageMediaPath = CommonUtils.getImageMediaPath(this, uri);
        try {
          ExifInterface exifInterface = new ExifInterface(imageMediaPath);
          int orientation = exifInterface.getAttributeInt("Orientation", 0);
          Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(imageMediaPath), orientation);
          String externalPath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");
          if (saveBitmapToFileCache(bitmap, externalPath)) {
            mCameraphotonameTemp = externalPath;
            mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(externalPath));
            mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(externalPath));
            imageUploadRequest(externalPath, "image/*");
            Log.e("@@@EPI", "index : " + mSelectPhotoIndex + ", " + imageMediaPath);
          } 
        } catch (Exception exception) {
          exception.printStackTrace();
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(imageMediaPath));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(imageMediaPath));
          imageUploadRequest(imageMediaPath, "image/*");
        } 
      } 
    } else {
      mIsPhotoUpload = false;
      ((ActivityOpenChattingDetailBinding)mBinding).rlProgress.setVisibility(View.INVISIBLE);
    } 
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 8400 && resultCode == RESULT_OK) {
      Cursor cursor = getContentResolver().query(data.getData(), new String[]{"display_name", "data1"}, null, null, null);
      cursor.moveToFirst();
      String displayName = cursor.getString(0);
      String phoneNumber = cursor.getString(1);
      cursor.close();
      try {
        ThreadController threadController = mThreadController;
        String messageBody = MessageBodyController.normalTextMessage("", "1", "", displayName, phoneNumber, "", mToLanguageCode, mSenderInfo, "", "");
        String userName = Preferences.getLoginUserInfo().user_name;
        threadController.sendMessage(messageBody, 1, userName);
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
      ((ActivityOpenChattingDetailBinding)mBinding).chat.editMessage.setText("");
      mSelectEmojiUrl = "";
      ((ActivityOpenChattingDetailBinding)mBinding).chat.layoutEmojiPreview.setVisibility(View.GONE);
      setScrollButton(((ActivityOpenChattingDetailBinding)mBinding).chat.btnScrollDown, -1);
      ((ActivityOpenChattingDetailBinding)mBinding).chat.layoutEmoji.setVisibility(View.GONE);
    } else if (requestCode == 8100 && resultCode == RESULT_OK) {
      mIsVideo = false;
      Uri uri = data.getData();
      if (uri != null) {
        CommonUtils.getMediaType(this, uri);
        String imageMediaPath = CommonUtils.getImageMediaPath(this, uri);
        try {
          ExifInterface exifInterface = new ExifInterface(imageMediaPath);
          int orientation = exifInterface.getAttributeInt("Orientation", 0);
          Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(imageMediaPath), orientation);
          String externalPath = FileCommon.getExternalPath(this, "tmp_up_" + System.currentTimeMillis() + ".jpg");
          if (saveBitmapToFileCache(bitmap, externalPath)) {
            mCameraphotonameTemp = externalPath;
            mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(externalPath));
            mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(externalPath));
            imageUploadRequest(externalPath, "image/*");
          } 
        } catch (Exception exception) {
          exception.printStackTrace();
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(imageMediaPath));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(imageMediaPath));
          imageUploadRequest(imageMediaPath, "image/*");
        } 
      } 
    } else if (requestCode == 8101 && resultCode == RESULT_OK) {
      mIsVideo = false;
      mSelectPhoto = Matisse.obtainResult(data);
      if (mSelectPhoto != null && mSelectPhoto.size() > 0)
        mSelectPhotoIndex = 0; 
      uploadSelectPhoto();
    } else if (requestCode == 8200 && resultCode == RESULT_OK) {
      mIsVideo = false;
      String photoPath = FileCommon.getExternalPath(this, mCameraPhotoName);
      Navigator.goSendImagePreview(this, photoPath, 8001);
    } else if (requestCode == 8001 && resultCode == RESULT_OK) {
      mIsVideo = false;
      String extraPath = data.getExtras().getString("arg_file_path", "");
      String filePath = extraPath;
      if (data != null) {
        filePath = extraPath;
        if (data.getExtras() != null)
          filePath = data.getExtras().getString("arg_file_path", ""); 
      } 
      File file = new File(filePath);
      Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
      if (bitmap != null) {
        ExifInterface exifInterface;
        try {
          exifInterface = new ExifInterface(file.getPath());
        } catch (Exception exception) {
          exception.printStackTrace();
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));
          imageUploadRequest(file.getPath(), "image/*");
          exifInterface = null;
        } 
        int orientation = exifInterface.getAttributeInt("Orientation", 0);
        bitmap = CommonUtils.rotateBitmap(bitmap, orientation);
        filePath = FileCommon.getExternalPath(this, "bm_" + mCameraPhotoName);
        if (saveBitmapToFileCache(bitmap, filePath)) {
          mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(filePath));
          mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(filePath));
          mCameraphotonameTemp = filePath;
          imageUploadRequest(filePath, "image/*");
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
    } else if (requestCode == 8002 && resultCode == RESULT_OK) {
      mIsVideo = true;
      String videoPath = data.getExtras().getString("arg_file_path", "");
      File file = new File(videoPath);
      long length = file.length();
      if (length < 104857600L && length > 0L) {
        Log.e("@@@TAG_VIDEO", "video file ; " + file.getPath());
        imageUploadRequest(file.getPath(), "video/*");
      } else {
        mIsVideo = false;
        Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
      } 
    } else if (requestCode == 8201 && resultCode == RESULT_OK) {
      mIsVideo = true;
      String videoPath = FileCommon.getExternalPath(this, mCameraPhotoName);
      Navigator.goSendVideoPreview(this, videoPath, 8002);
    } else {
      if (requestCode == 8500 && resultCode == RESULT_OK) {
        String spokenText = data.getStringArrayListExtra("android.speech.extra.RESULTS").get(0);
        ((ActivityOpenChattingDetailBinding)mBinding).chat.editMessage.setText(spokenText);
      } else if (requestCode == 7001) {
        setupBackground();
        if (data != null && data.getExtras() != null) {
          TextUtils.isEmpty(data.getExtras().getString("chatName", ""));
          String outThreadKey = data.getExtras().getString("outThread", "");
          if (!TextUtils.isEmpty(outThreadKey))
            outThreadRequest(outThreadKey); 
        } 
        if (resultCode == RESULT_OK) {
          finish();
        } 
      } else {
        if (requestCode == 3001) {
          if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String com = data.getExtras().getString("result", "");
            String offerId = data.getExtras().getString("offerId", "");
            String offerName = data.getExtras().getString("offerName", "");
            String roomId = data.getExtras().getString("roomId", "");
            String callType = data.getExtras().getString("callType", "");
            if (com.equals("accept")) {
              if (callType.equals("Video")) {
                Navigator.goVideoCall(this, offerId, offerName, roomId, callType, false);
              } else {
                Navigator.goVoiceCall(this, offerId, offerName, roomId, callType, false);
              } 
            } else if (com.equals("reject")) {
              callType.equals("Video");
            }
          } 
        } else if (requestCode == 6001) {
          if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
              String friendXid = data.getExtras().getString("result_arg_friend_xid", "");
              ChatController.getInstance().initialize();
              ChatController.getInstance().setSelectFriend(true);
              ChatController.getInstance().setSelectFriendXid(friendXid);
              finishActivity();
            } 
            mIsRefresh = true;
          } else {
            mIsRefresh = false;
          } 
        } else if (requestCode == 6002) {
          if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ArrayList<String> stringArrayList = (ArrayList)data.getSerializableExtra("threadKey");
            if (stringArrayList != null) {
              for (String threadKey : stringArrayList) {
                if (!TextUtils.isEmpty(threadKey)) {
                  JMessage jMessage = MessageBodyController.parseStringMessage(mPassMessageData.getMessage());
                  jMessage.setSenderName(Preferences.getLoginUserInfo().user_name);
                  jMessage.setSenderHp(Preferences.getLoginUserInfo().user_phone);
                  jMessage.setSenderProfileUrl(Preferences.getLoginUserInfo().user_profile_img_url);
                  jMessage.setSenderNationCode(Preferences.getLoginUserInfo().nation_number);
                  mPassMessageData.setMessage((new Gson()).toJson(jMessage).toString());
                  mPassMessageData.setNickName(Preferences.getLoginUserInfo().user_name);
                  mPassMessageData.setXid(Preferences.getLoginUserInfo().user_xid);
                  mPassMessageData.setSeq(Integer.MAX_VALUE);
                  mPassMessageData.setSendDate(System.currentTimeMillis());
                  mThreadController.sendMessage(mPassMessageData, threadKey);
                } 
              }  
              Toast.makeText(this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
            }
          } 
        } else {
          if (requestCode == 6003 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
              ArrayList<String> stringArrayList = (ArrayList)data.getSerializableExtra("threadKey");
              String link = data.getExtras().getString("link", mLongPressLink);
              if (stringArrayList != null) {
                for (String threadKey : stringArrayList) {
                  if (!TextUtils.isEmpty(threadKey)) {
                    ThreadController threadController = mThreadController;
                    String messageBody = MessageBodyController.normalTextMessage(link, "0", "", "", "", link, mToLanguageCode, mSenderInfo, "", "");
                    MessageData messageData = MakeSendMessage(messageBody, 1, Preferences.getLoginUserInfo().user_name);
                    threadController.sendMessage(messageData, threadKey);
                  } 
                }  
                Toast.makeText(this, "메시지 전달 완료!", Toast.LENGTH_SHORT).show();
              }
              mLongPressLink = "";
            } 
          } else if (requestCode == 8300 && resultCode == RESULT_OK) {
            mIsVideo = true;
            if (Matisse.obtainResult(data) != null && Matisse.obtainResult(data).size() > 0) {
              Uri uri = Matisse.obtainResult(data).get(0);
              if (uri != null) {
                Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, uri);
                if (fileInfo == null) {
                  Toast.makeText(this, getResources().getString(R.string.upload_failed_msg_mov), Toast.LENGTH_LONG).show();
                  mIsVideo = false;
                  return;
                } 
                String videoPath = (String)fileInfo.get("path");
                int size = 0;
                try {
                  int value = ((Integer)fileInfo.get("size")).intValue();
                  size = value;
                } catch (Exception exception) {
                  exception.printStackTrace();
                } 
                if (size < 104857600 && size > 0) {
                  imageUploadRequest(videoPath, "video/*");
                } else {
                  mIsVideo = false;
                  Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                } 
              } 
            } else {
              Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
              return;
            } 
          } else if (requestCode == 8600 && resultCode == RESULT_OK) {
            final Uri uri = data.getData();
            showAlertDialog(getString(R.string.chat_file_upload_msg), new MaterialDialog.SingleButtonCallback() {
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    String filePath = FileCommon.getFilePathFromURI(OpenChattingDetailActivity.this, uri);
                    if (!TextUtils.isEmpty(filePath)) {
                      mFileName = OpenChattingDetailActivity.this.chooseFileName(filePath);
                      long length = (new File(filePath)).length();
                      if (length < 104857600L && length > 0L) {
                        mIsVideo = true;
                        mIsFile = true;
                        OpenChattingDetailActivity.this.imageUploadRequest(filePath, "file/*");
                      } else {
                        Toast.makeText(OpenChattingDetailActivity.this, OpenChattingDetailActivity.this.getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                      } 
                    } else {
                      mFileName = "";
                      mIsVideo = false;
                      mIsFile = false;
                    } 
                  }
                },new MaterialDialog.SingleButtonCallback() {
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    mFileName = "";
                    mIsVideo = false;
                    mIsFile = false;
                  }
                });
          } 
        } 
      } 
    } 
    mPassMessageData = null;
  }
  
  private String chooseFileName(String path) {
    try {
      return path.substring(path.lastIndexOf('/') + 1);
    } catch (Exception exception) {
      exception.printStackTrace();
      return "";
    } 
  }
  
  public MessageData MakeSendMessage(String message, int type, String nickName) {
    MessageData messageData = new MessageData();
    messageData.setCategory(type);
    messageData.setMessage(message);
    messageData.setSendDate(System.currentTimeMillis());
    messageData.setType((short)ThreadController.MessageType.MESSAGE_TYPE_USER.getValue());
    messageData.setXid(mThreadController.getCurrentMemberSession().getXid());
    messageData.setSeq(Integer.MAX_VALUE);
    messageData.setNickName(nickName);
    return messageData;
  }
  
  private void outThreadRequest(final String threadKey) {
    (new ChatThreadOutApiApi(this, threadKey)).request(new BaseHttpRequest.APICallbackListener<Void>()
        {
          public void onFailure(int statusCode, byte[] responseBody, Throwable throwable) {}
          
          public void onSuccess(Void result) {
            MessageThreadManager.getInstance().exitThread(OpenChattingDetailActivity.this, threadKey);
            OpenChattingDetailActivity.this.finishActivity();
          }
        });
  }
  
  private void imageUploadRequest(String path,  String mineType) {
    mMessageImageApi.execute(this, new File(path), mineType);
  }
}
