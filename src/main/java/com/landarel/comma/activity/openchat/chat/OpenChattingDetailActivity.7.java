package com.landarel.comma.activity.openchat.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.chatting.PassMessageActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.service.FileCacheTask;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.model.CallRoomInfo;
import com.landarel.comma.video.rtc.type.CallType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding>{
    String mThreadKey;

    private String      mCallType;
    private String      mCaller;
    private String      mCallee;
    private ObjectMapper objectMapper;

    private MessageData mPassMessageData;


    private ThreadMember mOhterThreadUser;
    private boolean      mIsListDown;

    private String mIsDirect;
    private boolean mIsAdmin;
    private String callType;

    private boolean saveBitmapToFileCache(Bitmap bitmap, String filePath){
        File fileCacheItem = new File(filePath);
        OutputStream out = null;

        try{
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } catch(Exception e){
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private String getRealPathFromURI(Uri contentUri) {
        if(contentUri.getPath().startsWith("/storage")){
            return contentUri.getPath();
        }

        String id = DocumentsContract.getDocumentId(contentUri).split(":")[1];
        String[] columns = { MediaStore.Files.FileColumns.DATA };
        String selection = MediaStore.Files.FileColumns._ID + " = ?";
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns, selection, new String[]{ id }, null);
        try {
            int columnIndex = cursor.getColumnIndex(columns[0]);
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    private void showChatDialog(){
        new CommaListDialog(
                this
                , R.string.chat_bubble
                , getResources().getStringArray(R.array.chat_dialog_list)
                , position -> Toast.makeText(this, "clicked : " + position, Toast.LENGTH_SHORT).show()).show();
    }

    private RelativeLayout.LayoutParams getMaxWidthLayoutParms(int width, int height){
        int outputDensity = PixelUtil.dpToPx(233);
        int maxHeight = ((height * outputDensity) / width);
        int maxWidth = ((width * maxHeight) / height);

        return new RelativeLayout.LayoutParams(maxWidth, maxHeight);
    }

    private RelativeLayout.LayoutParams getWidthLayoutParms(int width, int height) {
        int w = width/3;
        int h = height/3;
        return new RelativeLayout.LayoutParams(PixelUtil.dpToPx(w), PixelUtil.dpToPx(h));
    }



    private void setupBackground() {
        String type = Preferences.getChatBackgroundType();
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("type_chat_bg_color")) {
                int pos = Preferences.getChatBackgroundColorPosition();
                if (pos != -1 ) {
                    mBinding.chat.imgBg.setImageBitmap(null);
                    mBinding.chat.imgBg.setBackgroundColor(AppContext.getChattingBackgroundColor(pos));
                } else {
                    mBinding.chat.imgBg.setImageBitmap(null);
                    mBinding.chat.imgBg.setBackgroundColor(Color.TRANSPARENT);
                }
            } else if (type.equals("type_chat_bg_path")) {
                String path = Preferences.getChatBackgrounPath();
                if(TextUtils.isEmpty(path)){
                    return;
                }
                try {
                    ExifInterface exif = new ExifInterface(path);
                    int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    Bitmap source = BitmapFactory.decodeFile(path);
                    Bitmap rotateBitmap = CommonUtils.rotateBitmap(source, rotate);
                    mBinding.chat.imgBg.setImageBitmap(rotateBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                    mBinding.chat.imgBg.setImageBitmap(null);
                    mBinding.chat.imgBg.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        } else {
            mBinding.chat.imgBg.setImageBitmap(null);
            mBinding.chat.imgBg.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void onOfferCall(String caller, String callee) {
        if(mCallType.equals ("Video")) {
            callType = CallType.VIDEO.getValue();
        } else {
            callType = CallType.AUDIO.getValue ();
        }
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = MessageConst.getSignalApiHost() + "/call/" + mThreadKey;

        StringRequest request = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        CallRoomInfo result = objectMapper.readValue(response, CallRoomInfo.class);
                        moveCallOffer(result);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(OpenChattingDetailActivity.this, "API 에러" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    String jsonStr = objectMapper.writeValueAsString(new HashMap<String, Object>() {{
                        put("ownerId", caller);
                        put("memberIds", new String[]{callee});
                        put("callType", callType);
                        put("nickName", Preferences.getLoginUserInfo().user_name);
                    }});
                    return jsonStr.getBytes("UTF-8");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };

        requestQueue.add(request);
    }

    public void moveCallOffer(CallRoomInfo info) {
        CommaApplication.TO_CALL_USER_XID = mOhterThreadUser.getXid();
        if(callType.equals("Video")) {
            Navigator.goVideoCall(this, info.getOwnerId(), info.getOwnerNickname(), info.getRoomId(), info.getCallType(), true);
        } else {
            Navigator.goVoiceCall(this, info.getOwnerId(), info.getOwnerNickname(), info.getRoomId(), info.getCallType(), true);
        }

        mCallType = "";
        mCaller = "";
        mCallee = "";
    }


    /**
     * 나의 메시지 원문 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgMeOriginalText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                copyClipboard(message.getText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(message.getText());
            } else if(position == 3){
                mIsListDown = false;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            } else if(position == 4){
                if(messageData.getType().shortValue() == -2){
                  requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                  requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }

    /**
     * 나의 메시지 번역 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgMeTranslationText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                copyClipboard(message.getTranText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(message.getTranText());
            } else if(position == 3){
                mIsListDown = false;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            } else if(position == 4){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }

    /**
     * 나의 메시지 파일 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgMeOther(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                goPassMessage(messageData);
            } else  if(position == 1){
                String path = getCacheDir().getPath();
                String fileName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                String type = message.getData().getType();
                String url = message.getData().getUrl();
                // 파일을 캐시에 받은 뒤 공유
                FileCacheTask task = new FileCacheTask(url, path, fileName);
                task.setOnResultCallback(cachedPath -> shareFile(Uri.fromFile(new File(cachedPath)), type));
                task.execute();
            } else if(position == 2){
                mIsListDown = false;
                requestDeleteMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }

    /**
     * 상대방 메시지 원문 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouOriginalText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                copyClipboard(message.getText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(message.getText());
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }

    /**
     * 상대방 메시지 번역 텍스트 Long Click (내 언어 텍스트 복사)
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouMyTranslationText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                TranslationData data = MessageBodyController.parseTranslation(messageData.getTran());
                if (data == null) return;
                copyClipboard(data.getMyLanguageText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(messageData.getTran());
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }

            }
        }).show();
    }

    /**
     * 상대방 메시지 번역 텍스트 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouTranslationText(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);
        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                TranslationData data = MessageBodyController.parseTranslation(messageData.getTran());
                if (data == null) return;
                copyClipboard(data.getTransLanguageText());
            } else if(position == 1){
                goPassMessage(messageData);
            } else if(position == 2){
                shareMsg(messageData.getTran());
            } else if(position == 3){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }

    /**
     * 상대방 메시지 파일 Long Click
     * @desc 설정에 따라 보여지는 항목이 다름
     * @param messageData 클릭 데이터
     */
    private void showMsgYouOther(MessageData messageData) {
        JMessage message = MessageBodyController.parseStringMessage(messageData.getMessage());
        String title = getString(R.string.chat_bubble);

        String[] menu = mIsAdmin
                ? messageData.getType().shortValue() == -2
                ? new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_show)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_hide)}
                : new String[]{getString(R.string.msg_pass), getString(R.string.msg_share)};

        new CommaListDialog(this, title, menu, position -> {
            if(position == 0){
                goPassMessage(messageData);
            } else  if(position == 1){
                String path = getCacheDir().getPath();
                String fileName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                String type = message.getData().getType();
                String url = message.getData().getUrl();
                // 파일을 캐시에 받은 뒤 공유
                FileCacheTask task = new FileCacheTask(url, path, fileName);
                task.setOnResultCallback(cachedPath -> shareFile(Uri.fromFile(new File(cachedPath)), type));
                task.execute();
            } else if(position == 2){
                if(messageData.getType().shortValue() == -2){
                    requestShowMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                } else {
                    requestHideMessage(mThreadKey, String.valueOf(messageData.getSeq()), Preferences.getLoginUserInfo().user_xid);
                }
            }
        }).show();
    }

    /**
     * 텍스트 복사 요청
     * @param text 복사할 텍스트
     */
    private void copyClipboard(String text){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy_text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }

    private void shareMsg(String msg){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.msg_share)));
    }

    // 파일 공유
    final void shareFile(Uri filePath, String type){
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, filePath);
        share.setType(type);
        startActivity(Intent.createChooser(share, getResources().getText(R.string.share)));
    }

    // 메시지 전달
    private void goPassMessage(MessageData messageData) {
        mPassMessageData = messageData;
        PassMessageActivity.startActivity(this, 6002);
    }


    public void requestThreadInfo(String xid) {
        new TalkThreadInfoApi(this, xid).request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(ThreadData res) {
                if (res != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDirect = res.getIsDirect();
                            if ("Y".equals(res.getIsDirect())) {
                                String xid = Preferences.getLoginUserInfo().user_xid;
                                for (int i = 0; i < res.getMembers().size(); i++) {
                                    if (!res.getMembers().get(i).getXid().equals(xid)) {
                                        mOhterThreadUser = res.getMembers().get(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {

            }
        });
    }

    public void showCallListDialog() {
        new CommaListDialog(
                this
                , getString(R.string.call)
                , getResources().getStringArray(R.array.chat_call_list)
                , position -> {
            if(position == 0){
                mCallType = CallType.AUDIO.getValue();
                mCaller = Preferences.getLoginUserInfo().user_xid;
                mCallee = mOhterThreadUser.getXid();
                onOfferCall(mCaller, mCallee);
            } else if(position == 1){
                mCallType = CallType.VIDEO.getValue();
                mCaller = Preferences.getLoginUserInfo().user_xid;
                mCallee = mOhterThreadUser.getXid();
                onOfferCall(mCaller, mCallee);
            }
        }).show();
    }
}
