package com.landarel.comma.activity.chatting;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.landarel.comma.ChatController;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ChatThreadOutApiApi;
import com.landarel.comma.message.api.chat.MessageImageApi;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.model.CallRoomInfo;
import com.landarel.comma.video.rtc.type.CallType;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {

    private ThreadController mThreadController;
    private ObjectMapper objectMapper;
    private String mThreadKey;
    private ThreadMember mOhterThreadUser;
    private SenderInfo mSenderInfo;
    private MessageImageApi mMessageImageApi;

    private List<Uri> mSelectPhoto;
    private int mSelectPhotoIndex;

    private String mCameraPhotoName;
    private String mCameraphotonameTemp;
    private String mToLanguageCode;
    private boolean mIsVideo;
    private boolean mIsFile;
    private String mImageWidth;
    private String mImageHeight;
    private MessageData mPassMessageData;
    private String mFileName;
    private boolean mIsListDown;
    private String mSelectEmojiUrl;
    private String mCallType;
    private String mCaller;
    private String mCallee;
    private String callType;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8400 && resultCode == RESULT_OK) {

            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(0);      //0은 이름을 얻어옵니다.
            String number = cursor.getString(1);   //1은 번호를 받아옵니다.

            try {

                MessageData messageData = MessageBodyController.normalTextMessage("", "1", "", name, number, "", mToLanguageCode, mSenderInfo, "", "");

                mThreadController.sendMessage(messageData, 1, Preferences.getLoginUserInfo().user_name);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cursor.close();


            mBinding.editMessage.setText("");
            mSelectEmojiUrl = "";
            mBinding.layoutEmojiPreview.setVisibility(View.GONE);
            mBinding.layoutEmoji.setVisibility(View.GONE);

        } else if (requestCode == 8100 && resultCode == RESULT_OK) {
            mIsVideo = false;
            Uri selectPhotoUri = data.getData();
            if (selectPhotoUri != null) {
                CommonUtils.getMediaType(this, selectPhotoUri);
                String path = CommonUtils.getImageMediaPath(this, selectPhotoUri);
                try {
                    ExifInterface exifInterface = new ExifInterface(path);
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap bm = BitmapFactory.decodeFile(path);
                    Bitmap bmRotate = CommonUtils.rotateBitmap(bm, orientation);

                    String name = "tmp_up_" + System.currentTimeMillis() + ".jpg";
                    String targetFile = FileCommon.getExternalPath(this, name);
                    if (saveBitmapToFileCache(bmRotate, targetFile)) {
                        mCameraphotonameTemp = targetFile;
                        mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(targetFile));
                        mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(targetFile));
                        String file = mCameraphotonameTemp;
                        imageUploadRequest(file, "image/*");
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

            Navigator.goSendImagePreview(this, FileCommon.getExternalPath(this, mCameraPhotoName), 8001);

        } else if (requestCode == 8001 && resultCode == RESULT_OK) {
            mIsVideo = false;

            String path = data.getExtras().getString("arg_file_path", "");

            if (data != null && data.getExtras() != null) {
                path = data.getExtras().getString("arg_file_path", "");
            }

            File file = new File(path);
            Bitmap bm = BitmapFactory.decodeFile(file.getPath());

            if (bm != null) {
                ExifInterface exifInterface = null;
                try {
                    exifInterface = new ExifInterface(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();

                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(file.getPath()));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(file.getPath()));
                    imageUploadRequest(file.getPath(), "image/*");
                }
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                Bitmap bmRotate = CommonUtils.rotateBitmap(bm, orientation);

                String targetFile = FileCommon.getExternalPath(this, "bm_" + mCameraPhotoName);
                if (saveBitmapToFileCache(bmRotate, targetFile)) {
                    mImageWidth = String.valueOf(CommonUtils.getBitmapOfWidth(targetFile));
                    mImageHeight = String.valueOf(CommonUtils.getBitmapOfHeight(targetFile));
                    mCameraphotonameTemp = targetFile;
                    String imgFile = mCameraphotonameTemp;
                    imageUploadRequest(imgFile, "image/*");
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

            String path = data.getExtras().getString("arg_file_path", "");
            File file = new File(path);


            long fileSize = file.length();

            if (fileSize < 104857600 && fileSize > 0) {
                Log.e("@@@TAG_VIDEO", "video file ; " + file.getPath());
                imageUploadRequest(file.getPath(), "video/*");
            } else {
                mIsVideo = false;
                Toast.makeText(this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
            }

        }

        else if (requestCode == 8201 && resultCode == RESULT_OK) {
            mIsVideo = true;
            Navigator.goSendVideoPreview(this, FileCommon.getExternalPath(this, mCameraPhotoName), 8002);
        } else if (requestCode == 8500 && resultCode == RESULT_OK) {

            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String msg = result.get(0);

            mBinding.editMessage.setText(msg);

        }
        else if (requestCode == 7001) {

            setupBackground();

            if (data != null && data.getExtras() != null) {

                String input = data.getExtras().getString("chatName", "");
                if (!TextUtils.isEmpty(input)) {
                    mBinding.textTitle.setText(input);
                }

                String outThreadQuery = data.getExtras().getString("outThread", "");
                if (!TextUtils.isEmpty(outThreadQuery)) {
                    outThreadRequest(outThreadQuery);
                }
            }

            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if(requestCode == 3001) {
            if (resultCode == RESULT_OK
                    && data != null
                    && data.getExtras() != null ) {

                String result = data.getExtras().getString("result", "");
                String ownerId = data.getExtras().getString("offerId", "");
                String ownerNickName = data.getExtras().getString("offerName", "");
                String roomId = data.getExtras().getString("roomId", "");
                String ccType = data.getExtras().getString("callType", "");

                if (result.equals("accept")){
                    if(ccType.equals("Video")) {
                        Navigator.goVideoCall(this, ownerId, ownerNickName, roomId, ccType, false);
                    } else {
                        Navigator.goVoiceCall(this, ownerId, ownerNickName, roomId, ccType, false);
                    }
                } else if (result.equals("reject")){
                    if(ccType.equals("Video")) {
                    } else {
                    }
                }
            }
        }
        else if (requestCode == 6001) {
            if (resultCode == RESULT_OK
                    && data != null
                    && data.getExtras() != null) {

                String selectFriead = data.getExtras().getString("result_arg_friend_xid", "");
                ChatController.getInstance().initialize();
                ChatController.getInstance().setSelectFriend(true);
                ChatController.getInstance().setSelectFriendXid(selectFriead);
                finishActivity();
            }
        } else if (requestCode == 6002) {
            if (resultCode == RESULT_OK){
                if(data != null && data.getExtras() != null) {
                    ArrayList<String> selectThreadList = (ArrayList<String>) data.getSerializableExtra("threadKey");
                    for (String threadKey : selectThreadList) {

                        if(!TextUtils.isEmpty(threadKey)) {

                            JMessage jMessage = MessageBodyController.parseStringMessage(mPassMessageData.getMessage());
                            jMessage.setSenderName(Preferences.getLoginUserInfo().user_name);
                            jMessage.setSenderHp(Preferences.getLoginUserInfo().user_phone);
                            jMessage.setSenderProfileUrl(Preferences.getLoginUserInfo().user_profile_img_url);
                            jMessage.setSenderNationCode(Preferences.getLoginUserInfo().nation_number);
                            mPassMessageData.setMessage(new Gson().toJson(jMessage).toString());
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
        } else if (requestCode == 8300 && resultCode == RESULT_OK) {
            mIsVideo = true;
            List<Uri> mSelected = Matisse.obtainResult(data);



            if (mSelected != null && mSelected.size() > 0) {


                Uri uri = mSelected.get(0);

                if (uri != null) {


                    Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, uri);

                    if (fileInfo == null) {
                        Toast.makeText(ChattingDetailActivity.this, getResources().getString(R.string.upload_failed_msg_mov), Toast.LENGTH_LONG).show();
                        mIsVideo = false;
                        return;
                    }

                    String mStrPath = (String) fileInfo.get("path");

                    int filesize = 0;
                    try {
                        filesize = (Integer) fileInfo.get("size");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (filesize < 104857600 && filesize > 0) {
                        Log.e("@@@TAG", "file ; " + mStrPath);
                        imageUploadRequest(mStrPath, "video/*");
                    } else {
                        mIsVideo = false;
                        Toast.makeText(ChattingDetailActivity.this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 8600 && resultCode == RESULT_OK) {

            Uri uri = data.getData();
            showAlertDialog(getString(R.string.chat_file_upload_msg), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                    String mStrPath = FileCommon.getFilePathFromURI(ChattingDetailActivity.this, uri);

                    if (!TextUtils.isEmpty(mStrPath)) {

                        mFileName = chooseFileName(mStrPath);

                        long fileSize = new File(mStrPath).length();
                        if (fileSize < 104857600 && fileSize > 0) {
                            mIsVideo = true;
                            mIsFile = true;
                            imageUploadRequest(mStrPath, "file/*");
                        } else {
                            Toast.makeText(ChattingDetailActivity.this, getResources().getString(R.string.error_file_upload_message), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        mFileName = "";
                        mIsVideo = false;
                        mIsFile = false;
                    }


                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    mFileName = "";
                    mIsVideo = false;
                    mIsFile = false;
                }
            });
        }

        mPassMessageData = null;
    }

    private String chooseFileName(String filepath) {
        try {
            return filepath.substring(filepath.lastIndexOf('/') + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void outThreadRequest(String query) {

        ChatThreadOutApiApi outApiApi = new ChatThreadOutApiApi(this, query);
        outApiApi.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void responseData) {
                MessageThreadManager.getInstance().exitThread(ChattingDetailActivity.this, query);
                finishActivity();
            }

            @Override
            public void onFailure(int errorCode, byte[] body, Throwable throwable) {

            }
        });
    }

    private void imageUploadRequest(String file, String media) {
        mMessageImageApi.execute(this, new File(file), media);
    }

    private boolean saveBitmapToFileCache(Bitmap bm, String fileName) {
        File _file = new File(fileName);

        OutputStream outStream = null;
        try {

            _file.createNewFile();
            outStream = new FileOutputStream(_file);
            bm.compress(Bitmap.CompressFormat.JPEG, 60, outStream);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    private void showChatDialog() {
        CommaListDialog commaListDialog = new CommaListDialog(this, R.string.chat_bubble, getResources().getStringArray(R.array.chat_dialog_list),
                position -> Toast.makeText(ChattingDetailActivity.this, "clicked : " + position, Toast.LENGTH_SHORT).show());

        commaListDialog.show();
    }

    private RelativeLayout.LayoutParams getMaxWidthLayoutParms(int width, int height) {

        int layoutHeight = PixelUtil.dpToPx(233) * height / width;
        int layoutWidth = layoutHeight * width / height;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        return layoutParams;

    }

    private RelativeLayout.LayoutParams getWidthLayoutParms(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PixelUtil.dpToPx(width / 3), PixelUtil.dpToPx(height / 3));
        return layoutParams;
    }




    private void setupBackground() {

        String chatBackgroundType = Preferences.getChatBackgroundType();
        if(TextUtils.isEmpty(chatBackgroundType)) {
            mBinding.imgBg.setImageBitmap(null);
            mBinding.imgBg.setBackgroundColor(0);
        } else {

            if(chatBackgroundType.equals("type_chat_bg_color")) {
                int position = Preferences.getChatBackgroundColorPosition();
                if(position != -1) {
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(AppContext.getChattingBackgroundColor(position));
                } else {
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(0);
                }
            } else if(chatBackgroundType.equals("type_chat_bg_path")) {
                String path = Preferences.getChatBackgrounPath();
                if(TextUtils.isEmpty(path)) {

                } else {
                    try {
                        ExifInterface exifInterface = new ExifInterface(path);
                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Bitmap bm = BitmapFactory.decodeFile(path);
                        Bitmap bmRotate = CommonUtils.rotateBitmap(bm, orientation);
                        mBinding.imgBg.setImageBitmap(bmRotate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBinding.imgBg.setImageBitmap(null);
                        mBinding.imgBg.setBackgroundColor(0);

                    }
                }

            }
        }
    }

    public void onOfferCall(String caller, String callee) {

        if(mCallType.equals("Video")) {
            callType = CallType.VIDEO.getValue();
        } else {
            callType = CallType.AUDIO.getValue();
        }
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost() + "/call/" + mThreadKey;
// Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        CallRoomInfo callRoomInfo = null;
                        try {
                            callRoomInfo = objectMapper.readValue(response, CallRoomInfo.class);
                            moveCallOffer(callRoomInfo);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ChattingDetailActivity.this, "API 에러" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        })  {

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    String json = objectMapper.writeValueAsString(
                            new HashMap<String, Object>() {{
                                put("ownerId", caller);
                                put("memberIds", new String[]{callee});
                                put("callType", callType);
                                put("nickName", Preferences.getLoginUserInfo().user_name);
                            }});
                    return json.getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };
// Add the request to the RequestQueue.
        queue.add(stringRequest);

    }

    public void moveCallOffer(CallRoomInfo callRoomInfo){

        CommaApplication.TO_CALL_USER_XID = mOhterThreadUser.getXid();

        if(callType.equals("Video")) {
            Navigator.goVideoCall(this, callRoomInfo.getOwnerId(), callRoomInfo.getOwnerNickname(), callRoomInfo.getRoomId(), callRoomInfo.getCallType(), true);
        } else {
            Navigator.goVoiceCall(this, callRoomInfo.getOwnerId(), callRoomInfo.getOwnerNickname(), callRoomInfo.getRoomId(), callRoomInfo.getCallType(), true);
        }

        mCaller = "";
        mCallee = "";
        mCallType = "";
    }

    private void showMsgMeOriginalText(final MessageData messageData) {

        JMessage jMessage = MessageBodyController.parseStringMessage(messageData.getMessage());

        String dialogTitle = getString(R.string.chat_bubble);
        String[] dialogList = {getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        CommaListDialog commaListDialog = new CommaListDialog(ChattingDetailActivity.this, dialogTitle, dialogList, position -> {
            if (position == 0) {
                copyClipboard(jMessage.getText());
            } else if (position == 1) {
                goPassMessage(messageData);
            } else if (position == 2) {
                shareMsg(jMessage.getText());
            } else if (position == 3) {
                mIsListDown = true;
                mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
            }
        });

        commaListDialog.show();

    }

    private void showMsgMeTranslationText(final MessageData messageData) {

        JMessage jMessage = MessageBodyController.parseStringMessage(messageData.getMessage());

        String dialogTitle = getString(R.string.chat_bubble);
        String[] dialogList = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        CommaListDialog commaListDialog = new CommaListDialog(ChattingDetailActivity.this, dialogTitle, dialogList, position -> {
            if (position == 0) {
                copyClipboard(jMessage.getTranText());
            } else if (position == 1) {
                goPassMessage(messageData);
            } else if (position == 2) {
                shareMsg(jMessage.getTranText());
            } else if (position == 3) {
                mIsListDown = true;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            }
        });

        commaListDialog.show();

    }



}
