package com.landarel.comma.activity.chatting;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.network.response.VoiceChatLinkResponse;
import com.landarel.comma.network.response.VoiceChatStatusResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.service.FileCacheTask;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.model.CallRoomInfo;
import com.landarel.comma.video.rtc.type.CallType;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding>{

    ThreadController mThreadController;
    String mThreadKey;
    String mMyXid;

    private MessageData mPassMessageData;
    private String mLongPressLink;
    private ThreadMember mOhterThreadUser;
    private String mIsDirect;
    private BroadcastReceiver mFinishReceiver;
    boolean mIsListDown;
    private void setupBackground(){
        String backgrounType = Preferences.getChatBackgroundType();
        if(!TextUtils.isEmpty(backgrounType)) {
            if(backgrounType.equals("type_chat_bg_color")){
                int backgrounColorPosition = Preferences.getChatBackgroundColorPosition();
                if(backgrounColorPosition != -1){
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(AppContext.getChattingBackgroundColor(backgrounColorPosition));
                } else {
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(0);
                }
            } else if(backgrounType.equals("type_chat_bg_path")){
                String backgrounPath = Preferences.getChatBackgrounPath();
                if(TextUtils.isEmpty(backgrounPath)){
                    return;
                }
                try{
                    ExifInterface exif = new ExifInterface(backgrounPath);
                    int orientation = exif.getAttributeInt("Orientation", 0);
                    Bitmap bitmap = CommonUtils.rotateBitmap(BitmapFactory.decodeFile(backgrounPath), orientation);
                    mBinding.imgBg.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    mBinding.imgBg.setImageBitmap(null);
                    mBinding.imgBg.setBackgroundColor(0);
                }
            }
        } else {
            mBinding.imgBg.setImageBitmap(null);
            mBinding.imgBg.setBackgroundColor(0);
        }
    }

    String mCaller;
    String mCallee;
    private ObjectMapper objectMapper;
    private String mCallType;
    private String callType;

    public void onOfferCall(final String pCaller, final String pCallee) {
        if(mCallType.equals("Video")){
            callType = CallType.VIDEO.getValue();
        }else {
            callType = CallType.AUDIO.getValue();
        }

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost()+"/call/"+mThreadKey;
        requestQueue.add(new StringRequest(Request.Method.POST, url, new
                com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        try {
                            CallRoomInfo roomInfo = objectMapper.readValue(response, CallRoomInfo.class);
                            moveCallOffer(roomInfo);


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                Toast.makeText(VoiceChattingDetailActivity.this, "API 에러" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {

                byte[] body = null;
                try {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>() {{
                        put("ownerId", pCaller);
                        put("memberIds", new String[] {pCallee});
                        put("callType", callType);
                        put("nickName", Preferences.getLoginUserInfo().user_name);
                    }};
                    String convertValue = objectMapper.writeValueAsString(hashMap);

                    body = convertValue.getBytes("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        });
    }

    public void moveCallOffer(CallRoomInfo roomInfo){
        CommaApplication.TO_CALL_USER_XID = mOhterThreadUser.getXid();

        if(callType.equals("Video")){
            Navigator.goVideoCall(VoiceChattingDetailActivity.this, roomInfo.getOwnerId(),
                roomInfo.getOwnerNickname(),roomInfo.getRoomId(),roomInfo.getCallType(),true);
        } else {
            Navigator.goVoiceCall(VoiceChattingDetailActivity.this, roomInfo.getOwnerId(),
                roomInfo.getOwnerNickname(),roomInfo.getRoomId(),roomInfo.getCallType(),true);
        }

        mCaller = "";
        mCallee = "";
        mCallType = "";
    }

    private void showMsgMeOriginalText(MessageData messageData){

        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_delete)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(message.getText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        mIsListDown = true;

                        mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
                    }
                });
        commaListDialog.show();
    }

    private void showMsgMeTranslationText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_delete)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(message.getTranText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        mIsListDown = true;
                        requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), mMyXid);
                    }
                });

        commaListDialog.show();
    }

    private void showMsgMeOther(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_pass), getString(R.string.msg_delete)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        goPassMessage(messageData);
                    } else if(item == 1){
                        mIsListDown = true;
                        mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
                    }
                });
        commaListDialog.show();
    }

    private void showMsgYouOriginalText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_original_copy), getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(message.getText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        shareMsg(message.getText());
                    }
                });

        commaListDialog.show();
    }

    private void showMsgYouMyTranslationText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        TranslationData translationData = MessageBodyController.parseTranslation(messageData.getTran());
                        if(translationData == null){
                            return;
                        }
                        copyClipboard(translationData.getMyLanguageText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        shareMsg(messageData.getTran());
                    }
                });
        commaListDialog.show();
    }

    private void showMsgYouTranslationText(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_translation_copy), getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        TranslationData translationData = MessageBodyController.parseTranslation(messageData.getTran());
                        if(translationData == null){
                            return;
                        }
                        copyClipboard(translationData.getTransLanguageText());
                    } else if(item == 1){
                        goPassMessage(messageData);
                    } else if(item == 2){
                        shareMsg(messageData.getTran());
                    }
                });

        commaListDialog.show();
    }

    private void showMsgYouOther(MessageData messageData){
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] items = {getString(R.string.msg_pass)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        goPassMessage(messageData);
                    } else if(item == 1) {
                        String fileDir = getCacheDir().getPath();
                        String fileName = chooseFileName(message.getData().getUrl());
                        String msgType = message.getData().getType();
                        String fileUrl = message.getData().getUrl();

                        FileCacheTask fileCacheTask = new FileCacheTask(fileUrl, fileDir, fileName);
                        fileCacheTask.setOnResultCallback(new VoiceChattingDetailActivityClosure37(this, msgType));
                        fileCacheTask.execute();
                    }
                });

        commaListDialog.show();
    }

    private void copyClipboard(String copyMessage){
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy_text", copyMessage);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }

    private void shareMsg(String shareMessage){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.msg_share)));
    }

    final void shareFile(Uri uri, String msgtype) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(msgtype);
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share)));
    }
    private void goPassMessage(MessageData messageData){
        mPassMessageData = messageData;
        PassMessageActivity.startActivity(this, 6002);
    }

    public void requestThreadInfo(String threadKey) {
        new TalkThreadInfoApi(this, threadKey).request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData res) {
                if(res != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDirect = res.getIsDirect();
                            //1:1
                            if("Y".equals(res.getIsDirect())){
                                mBinding.textCall.setVisibility(View.VISIBLE);
                                boolean isFind = false;
                                for(int i = 0; i< res.getMembers().size(); i++){
                                    if(!res.getMembers().get(i).getXid().equals(mMyXid)){
                                        mOhterThreadUser = res.getMembers().get(i);
                                        isFind = true;
                                        break;
                                    }
                                }

                                if(!isFind){
                                    String myChat = Preferences.getMyChat();
                                    if(mThreadKey.equals(myChat)){
                                        mBinding.textCall.setVisibility(View.GONE);
                                    } else {
                                        mBinding.textCall.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // group
                            else {
                                mBinding.textCall.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }

    private void getLink(String threadKey){
        VoiceChatQuery.getLink(threadKey, new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatLinkResponse voiceChatLinkResponse = (VoiceChatLinkResponse) response.body();
                    mBinding.sideMenu.textLink.setText(voiceChatLinkResponse.link);
                } else {
                    mBinding.sideMenu.textLink.setText("");
                }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                mBinding.sideMenu.textLink.setText("");
            }
        });
    }

    public void showCallListDialog(){
        String[] callList = getResources().getStringArray(R.array.chat_call_list);
        CommaListDialog commaListDialog = new CommaListDialog(this, getString(R.string.call), callList,
                item -> {
                    if(item == 0){
                        mCallType = CallType.AUDIO.getValue();
                        mCaller = mMyXid;
                        mCallee = mOhterThreadUser.getXid();
                        onOfferCall(mCaller, mCallee);
                    } else if(item == 1){
                        mCallType = CallType.VIDEO.getValue();
                        mCaller = mMyXid;
                        mCallee = mOhterThreadUser.getXid();
                        onOfferCall(mCaller, mCallee);
                    }
                });
        commaListDialog.show();
    }

    private void initBroadCastReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.chat_finish");
        registerReceiver(mFinishReceiver, filter);
    }

    private void requestDeleteMessage(String threadKey, String sequenceId, String userXid){
        new DeleteMessageApi(this, threadKey, sequenceId, userXid, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void res) {
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }

    private void showCameraDialog(){
        String[] cameraList = getResources().getStringArray(R.array.camera_dialog_list);
        CommaListDialog commaListDialog = new CommaListDialog(this, getString(R.string.camera), cameraList,
                item -> {
                    if(item == 0){
                        requestTakePhotoRequest(8200);
                    } else if(item == 1) {
                        requestTakeVideoRequest(8201);
                    }
                });

        commaListDialog.show();
    }

    private void requestFileDownload(Context context, String fileUrl, String fileType){
        mBinding.rlProgress.setVisibility(View.VISIBLE);

        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", fileUrl);
        intent.putExtra("EXTRA_FILE_NAME", fileType);
        context.startService(intent);
    }

    public String getExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1, path.length());
    }

    public void viewFile(Context context, String path, String fileName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        File file = new File(path, fileName);
        Uri apkURI = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", file);
        String extension = getExtension(file.getAbsolutePath());

        if (extension.equalsIgnoreCase("mp3")) {
            intent.setDataAndType(apkURI, "audio/*");
        } else if (extension.equalsIgnoreCase("mp4")) {
            intent.setDataAndType(apkURI, "video/*");
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("bmp")) {
            intent.setDataAndType(apkURI, "image/*");
        } else if (extension.equalsIgnoreCase("txt")) {
            intent.setDataAndType(apkURI, "text/*");
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            // Word document
            intent.setDataAndType(apkURI, "application/msword");
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            // Excel file
            intent.setDataAndType(apkURI, "application/vnd.ms-excel");
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            // PowerPoint file
            intent.setDataAndType(apkURI, "application/vnd.ms-powerpoint");
        } else if (extension.equalsIgnoreCase("pdf")) {
            // PDF file
            intent.setDataAndType(apkURI, "application/pdf");
        } else if (extension.equalsIgnoreCase("hwp")) {
            intent.setDataAndType(apkURI, "application/haansofthwp");
        }

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);

        if (list.size() == 0) {
            Toast.makeText(context, fileName + "을 확인할 수 있는 앱이 설치되지 않았습니다.", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }
    }

    private void showExitAlert(){
        String title = getString(R.string.open_chat_detail_community_exit);
        String contents = getString(R.string.open_chat_detail_community_exit_msg_html);
        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, title, contents,
                new SelectAlertDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int result) {
                        if(result == 0){

                        } else if(result == 1){
                            exitThread(mThreadKey);
                        }
                    }
                });
        selectAlertDialog.isHtml(true);
        selectAlertDialog.setLeftButtonText(getString(R.string.common_cancel));
        selectAlertDialog.setRightButtonText(getString(R.string.common_ok));
        selectAlertDialog.setIsVisibleCancel(false);
        selectAlertDialog.show();
    }

    private void exitThread(String threadKey){
        String myChatRoom = Preferences.getMyChat();
        if(mSpeakerXid.equals(mMyXid)){
            mIsSendingEndOfSpeaking = true;
            sendEndOfSpeaker();
        }

        if(mThreadKey.equals(myChatRoom)){
            Preferences.setMyChat("");
        }

        if(!TextUtils.isEmpty(threadKey)){
            outThreadRequest(threadKey);
        }
    }

    boolean mIsSendingEndOfSpeaking;
    private void showLinkLongPressDialog(String link){
        String title = getString(R.string.open_chat_detail_link);
        String[] items = {getString(R.string.popup_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};
        CommaListDialog commaListDialog = new CommaListDialog(this, title, items,
                item -> {
                    if(item == 0){
                        copyClipboard(link);
                    } else if(item == 1){
                        mLongPressLink = link;
                        PassMessageActivity.startActivity(this, 6003);
                    } else if(item == 2){
                        shareMsg(link);
                    }
                });

        commaListDialog.show();
    }

    final ThreadController.ThreadEventListner threadEventListener;

    String mSpeakerXid;
    final void getStatus() {
        VoiceChatQuery.getStatus(mThreadKey, new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatStatusResponse voiceChatStatusResponse = (VoiceChatStatusResponse) response.body();
                    String speakerXid = voiceChatStatusResponse.speaker;
                    String reserverXid = voiceChatStatusResponse.reserve;

                    if(!TextUtils.isEmpty(speakerXid)){
                        if(speakerXid.equals(mMyXid)){
                            sendEndOfSpeaker();
                        } else {
                            threadEventListener.startToSpeaking(speakerXid);
                        }
                    }

                    if(!TextUtils.isEmpty(reserverXid)) {
                        threadEventListener.reserved(reserverXid);
                    }
                } else {
                    return;
                }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                return;
            }
        });
    }

}
