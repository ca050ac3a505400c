package com.landarel.comma.activity.chatting;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.service.FileCacheTask;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.video.rtc.type.CallType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {
    private String mSelfLangCode;
    private String mTargetLangCode;
    private String mThreadKey;
    private SenderInfo mSenderInfo;
    private ThreadController mThreadController;
    private BroadcastReceiver mFinishReceiver;

    private MessageData mPassMessageData;
    private boolean mIsListDown;

    private ThreadMember mOhterThreadUser;

    private String mIsDirect;
    private String mCaller;
    private String mCallee;
    private String mCallType;

    private static final String[] CALL_PERMISSIONS = new String[]{ Manifest.permission.CAMERA,
                                                                   Manifest.permission.RECORD_AUDIO };
    private static final String[] STORAGE_PERMISSIONS = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                      Manifest.permission.WRITE_EXTERNAL_STORAGE };

    private static final String[] READ_STORAGE_PERMISSIONS = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE };
    private static final String[] READ_CONTACT_PERMISSIONS = new String[]{ Manifest.permission.READ_CONTACTS };

    private String mToLanguageCode;

    private String mDownloadUrl;
    private String mDownloadName;

    private void showMsgMeOther(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        final JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{ getString(R.string.msg_pass), getString(R.string.msg_share), getString(R.string.msg_delete) };
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        goPassMessage(messageData);
                    } else if (position == 1) {
                        String shareDirPath = getCacheDir().getPath();
                        final String mediaName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                        final String messageType = message.getData().getType();
                        final String url = message.getData().getUrl();

                        FileCacheTask task = new FileCacheTask(url, shareDirPath, mediaName);

                        task.setOnResultCallback(new FileCacheTask.OnResultCallback() {
                            @Override
                            public void onResult(boolean success, Object result) {
                                if (!success) {
                                    return;
                                }

                                if (result instanceof File) {
                                    File file = (File)result;
                                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                            ? FileProvider.getUriForFile(mContext, getPackageName(), file)
                                            : Uri.fromFile(file);

                                    shareFile(uri, messageType.split("/")[0] + "/*");
                                }
                            }
                        });

                        task.execute();
                    } else if (position == 2) {
                        mIsListDown = true;
                        mThreadController.updateDeleteYn(messageData.getSeq(), mThreadKey, "Y");
                    }
                }).show();
    }

    private void showMsgYouOriginalText(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        final JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{ getString(R.string.msg_original_copy), getString(R.string.msg_pass), getString(R.string.msg_share) };
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        copyClipboard(message.getText());
                    } else if (position == 1) {
                        goPassMessage(messageData);
                    } else if (position == 2) {
                        shareMsg(message.getText());
                    }
                }).show();
    }

    private void showMsgYouMyTranslationText(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        TranslationData tranJson = MessageBodyController.parseTranslation(messageData.getTran());
                        if(tranJson == null) return;
                        copyClipboard(tranJson.getMyLanguageText());
                    } else if (position == 1) {
                        goPassMessage(messageData);
                    } else if (position == 2) {
                        shareMsg(messageData.getTran());
                    }
                }).show();
    }

    private void showMsgYouTranslationText(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{getString(R.string.msg_translation_copy), getString(R.string.msg_pass), getString(R.string.msg_share)};
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        TranslationData tranJson = MessageBodyController.parseTranslation(messageData.getTran());

                        if(tranJson == null) return;
                        copyClipboard(tranJson.getTransLanguageText());
                    } else if (position == 1) {
                        goPassMessage(messageData);
                    } else if (position == 2) {
                        shareMsg(messageData.getTran());
                    }
                }).show();

    }

    private void showMsgYouOther(final MessageData messageData) {
        String bodyJson = messageData.getMessage();
        final JMessage message = MessageBodyController.parseStringMessage(bodyJson);
        String title = getString(R.string.chat_bubble);
        String[] list = new String[]{ getString(R.string.msg_pass), getString(R.string.msg_share) };
        new CommaListDialog(
                this,
                title,
                list,
                position -> {
                    if (position == 0) {
                        goPassMessage(messageData);
                    } else if (position == 1) {
                        String shareDirPath = getCacheDir().getPath();
                        final String mediaName = chooseFileName(MessageBodyController.parseStringMessage(messageData.getMessage()).getData().getName());
                        final String messageType = message.getData().getType();
                        final String url = message.getData().getUrl();

                        FileCacheTask task = new FileCacheTask(url, shareDirPath, mediaName);

                        task.setOnResultCallback(new FileCacheTask.OnResultCallback() {
                            @Override
                            public void onResult(boolean success, Object result) {
                                if (!success) {
                                    return;
                                }

                                if (result instanceof File) {
                                    File file = (File)result;
                                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                            ? FileProvider.getUriForFile(mContext, getPackageName(), file)
                                            : Uri.fromFile(file);

                                    shareFile(uri, messageType.split("/")[0] + "/*");
                                }
                            }
                        });

                        task.execute();
                    }
                }).show();
    }

    private void copyClipboard(String copyText) {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy_text", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }

    private void shareMsg(String msg) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(intent, getString(R.string.msg_share)));
    }

    final void shareFile(Uri path, String type){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, path);
        shareIntent.setType(type);
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share)));
    }

    private void goPassMessage(MessageData messageData) {
        mPassMessageData = messageData;
        PassMessageActivity.startActivity(this, 6002);
    }

    public void requestThreadInfo(final String threadKey) {
        TalkThreadInfoApi f = new TalkThreadInfoApi(this, threadKey);
        f.request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
            @Override
            public void onSuccess(final ThreadData res) {
                if (res != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIsDirect = res.getIsDirect();
                            if ("Y".equals(res.getIsDirect())) {
                                mBinding.textCall.setVisibility(View.VISIBLE);
                                String myXid = Preferences.getLoginUserInfo().user_xid;
                                for (int i = 0; i < res.getMembers().size(); i ++) {
                                    if (!res.getMembers().get(i).getXid().equals(myXid)) {
                                        mOhterThreadUser = res.getMembers().get(i);
                                        return;
                                    }
                                }

                                //나와의 채팅방일때
                                String compareString = Preferences.getMyChat();
                                if(mThreadKey.equals(compareString)) {
                                    mBinding.textCall.setVisibility(View.GONE);
                                } else mBinding.textCall.setVisibility(View.VISIBLE);
                            } else {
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

    public void showCallListDialog() {
        String title = getString(R.string.call);
        String[] list = getResources().getStringArray(R.array.chat_call_list);
        new CommaListDialog(this, title, list,
                position -> {
                    if (position == 0) {
                        mCallType = CallType.AUDIO.getValue();
                        mCaller = Preferences.getLoginUserInfo().user_xid;
                        mCallee = mOhterThreadUser.getXid();
                        ChattingDetailActivity.this.onOfferCall(mCaller, mCallee);
                    } else if (position == 1) {
                        mCallType = CallType.VIDEO.getValue();
                        mCaller = Preferences.getLoginUserInfo().user_xid;
                        mCallee = mOhterThreadUser.getXid();
                        ChattingDetailActivity.this.onOfferCall(mCaller, mCallee);
                    }
                }).show();
    }

    private void initBroadCastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.chat_finish");
        registerReceiver(mFinishReceiver, filter);
    }

    private void requestDeleteMessage(String thread_key, String seq, String xid) {
        String lang = Preferences.getAppLanguage();
        DeleteMessageApi api = new DeleteMessageApi(this, thread_key, seq, xid, lang);
        api.request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void res) {

            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

            }
        });
    }

    private void showCameraDialog() {
        String title = getString(R.string.camera);
        String[] list = getResources().getStringArray(R.array.camera_dialog_list);
        new CommaListDialog(this, title, list,
                position -> {
                    if (position == 0) {
                        requestTakePhotoRequest(8200);
                    } else if (position == 1) {
                        requestTakeVideoRequest(8201);
                    }
                }).show();
    }

    interface OnWebInfoListener {
        void onWebInfoResult(int position, String title, String desc, String photo);
    }

    class JsoupAsyncTask extends AsyncTask {

        String this_url;
        String seq;
        int position;
        String siteName = "";
        String siteDesc = "";
        String siteImage = "";

        OnWebInfoListener mListener;

        JsoupAsyncTask(String u, String s, int p, OnWebInfoListener l) {
            this_url = u;
            seq = s;
            position = p;
            mListener = l;
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            try {

                Document doc = Jsoup.connect(this_url).get();
                Elements select = doc.select("meta[property^=og:]");
                if (select.size() <= 0) {
                    return null;
                } else {
                    for (int i = 0; i < select.size(); i++) {
                        Element element = select.get(i);
                        String property = element.attr("property");
                        switch (property) {
                            case "og:title": {
                                siteName = element.attr("content");
                                break;
                            }
                            case "og:image" : {
                                siteImage = element.attr("content");
                                break;
                            }
                            case "og:description" : {
                                siteDesc = element.attr("content");
                                break;
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            if (TextUtils.isEmpty(siteName) && TextUtils.isEmpty(siteDesc) && TextUtils.isEmpty(siteImage)) {
                mThreadController.updateSiteInfo(mThreadKey, seq, "", "", "");
            } else {
                mThreadController.updateSiteInfo(mThreadKey, seq, siteName, siteDesc, siteImage);
            }

            mListener.onWebInfoResult(position, siteName, siteDesc, siteImage);
        }
    }

    private class NoticeMsgHolder extends RecyclerView.ViewHolder {
        public NoticeMsgHolder(View view) {
            super(view);
        }
    }

    private class ChatFileHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textFileName;
        TextView textFileInfo;
        RelativeLayout layoutFile;
        TextView textRemainCount;
        TextView textTime;
        ImageView imgNationFlag;

        ChatFileHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            textDate = view.findViewById(R.id.text_date);
            imgThumb = view.findViewById(R.id.img_thumb);
            textName = view.findViewById(R.id.text_name);
            textFileName = view.findViewById(R.id.text_file_name);
            textFileInfo = view.findViewById(R.id.text_file_info);
            layoutFile = view.findViewById(R.id.layout_file);
            textRemainCount = view.findViewById(R.id.text_remain_count);
            textTime = view.findViewById(R.id.text_time);
            imgNationFlag = view.findViewById(R.id.img_nation_flag);
        }
    }

    private void showFileDownLoadDialog(final String url, final String fileName) {
        if (PermissionUtils.haveToRequestPermission(this, STORAGE_PERMISSIONS)) {
            mDownloadUrl = url;
            mDownloadName = fileName;
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2006);
        } else {
            showAlertDialog(getString(R.string.chat_file_download_msg), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    requestFileDownload(ChattingDetailActivity.this, url, fileName);
                }
            });
        }
    }

    private void requestFileDownload(Context context, final String url, final String fileName) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        intent.putExtra("EXTRA_FILE_NAME", fileName);
        context.startService(intent);
    }

    public String getExtension(String filePath)
    {
        int mPos = filePath.lastIndexOf( "." );
        return filePath.substring( mPos + 1, filePath.length() );
    }

    //다운로드한 파일 앱실행
    public void viewFile(Context context, String downloadPath, String downloadFileName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        Uri uri;
        File file = new File(downloadPath, downloadFileName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }


        String filePath = file.getAbsolutePath();
        String extension = getExtension(filePath);

        if (  extension.equalsIgnoreCase("mp3") )
        {
            intent.setDataAndType( uri,  "audio/*");
        } else  if (  extension.equalsIgnoreCase("mp4") )
        {
            intent.setDataAndType( uri, "video/*");
        } else  if ( extension.equalsIgnoreCase("jpg")||
                                extension.equalsIgnoreCase("jpeg")||
                                extension.equalsIgnoreCase("gif") ||
                                extension.equalsIgnoreCase("png") ||
                                extension.equalsIgnoreCase("bmp") )
        {
            intent.setDataAndType( uri, "image/*");
        } else  if (  extension.equalsIgnoreCase("txt") )
        {
            intent.setDataAndType( uri, "text/*");
        } else if ( extension.equalsIgnoreCase("doc") ||
                                 extension.equalsIgnoreCase("docx") )
        {
            intent.setDataAndType( uri, "application/msword");
        } else if (  extension.equalsIgnoreCase("xls") ||
                                 extension.equalsIgnoreCase("xlsx") )
        {
            intent.setDataAndType( uri, "application/vnd.ms-excel");
        } else if (  extension.equalsIgnoreCase("ppt") ||
                                 extension.equalsIgnoreCase("pptx") )
        {
            intent.setDataAndType( uri, "application/vnd.ms-powerpoint");
        } else if (  extension.equalsIgnoreCase("pdf") )
        {
            intent.setDataAndType( uri, "application/pdf");
        } else if (  extension.equalsIgnoreCase("hwp") )
        {
            intent.setDataAndType( uri, "application/haansofthwp");
        }

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent, 0);

        if ( resolveInfo.size() == 0 ){
            Toast.makeText(context, downloadFileName + "을 확인할 수 있는 앱이 설치되지 않았습니다.", Toast.LENGTH_SHORT).show();
        }
        else{
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_detail;
    }




    private void getLanguageSetting() {
        VoiceChatQuery.getLanguageSetting(new Callback<LanguageSettingResponse>() {
            @Override
            public void onResponse(Call<LanguageSettingResponse> call, retrofit2.Response<LanguageSettingResponse> response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse r = response.body();
                    mSelfLangCode = r.data.self_lang;
                    mTargetLangCode = r.data.target_lang;
                    mToLanguageCode = mTargetLangCode;
                    // 본인정보
                    User user = Preferences.getLoginUserInfo();
                    mSenderInfo = new SenderInfo(mTargetLangCode, user.user_name, user.user_phone,
                            user.user_profile_img_url, user.nation_number);

                }
            }

            @Override
            public void onFailure(Call<LanguageSettingResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void clickProgress(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2000: {
                if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                    showCallListDialog();
                }
                break;
            }
            case 2005: {
                if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                    onOfferCall(mCaller, mCallee);
                }
                break;
            }

            case 2003: {
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    requestFiles();
                }
                break;
            }

            case 2007: {
                if (PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    requestPhotoPicker();
                }
                break;
            }

            case 2001: {
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    Matisse.from(this)
                            .choose(MimeType.ofVideo())
                            .showSingleMediaType(true)
                            .countable(true)
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(8300);
                }
                break;
            }
            case 2002: {
                if (PermissionUtils.haveGrantedPermission(this, READ_CONTACT_PERMISSIONS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 8400);
                }
                break;
            }
            case 2006 : {
                if (PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    showAlertDialog(getString(R.string.chat_file_download_msg), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            requestFileDownload(ChattingDetailActivity.this, mDownloadUrl, mDownloadName);
                        }
                    });
                }
                break;
            }
        }
    }

}
