package com.landarel.comma.activity.openchat.chat;

import android.Manifest;
import android.content.BroadcastReceiver;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.chatting.PassMessageActivity;
import com.landarel.comma.activity.friend.PhotoViewerListActivity;
import com.landarel.comma.activity.openchat.data_repository.MediaRepository;
import com.landarel.comma.activity.openchat.task.DataMakeTask;
import com.landarel.comma.activity.openchat.task.OnDataMakeTaskListener;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.SelectAlertDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.data.openchat.OpenChatNoticeItem;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.DeleteMessageApi;
import com.landarel.comma.message.api.chat.HideMessageApi;
import com.landarel.comma.message.api.chat.ShowMessageApi;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {

    private static final String[] READ_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String[] READ_CONTACT_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS
    };
    private static final String[] CALL_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    private final static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private SenderInfo mSenderInfo;
    String mThreadKey;
    private ThreadController mThreadController;
    private String mSelfLangCode;
    private String mTargetLangCode;

    private String mCaller;
    private String mCallee;
    private String mDownloadUrl;
    private String mDownloadName;
    private BroadcastReceiver mFinishReceiver;
    private String mLongPressLink;
    private boolean mIsAdmin;
    private String mToLanguageCode;

    private void requestRegistCommunityFile(String threadKey, String fileKey, String community_file_idx, String targetCode) {
        mOpenCommunityViewModel.setRegistCommunityFileValue(threadKey, fileKey, community_file_idx, targetCode);
    }

    private void requestOutCommunity(String threadKey) {
        mOpenCommunityViewModel.setOutCommunityValue(threadKey);
    }

    private void initBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.comma.chat_finish");
        registerReceiver(mFinishReceiver, intentFilter);
    }

    private void showExitAlert() {
        String title = getString(R.string.open_chat_detail_community_exit);
        String content = getString(R.string.open_chat_detail_community_exit_msg_html);

        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, title, content, new SelectAlertDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0: //cancel
                        break;
                    case 1: //exit
                        requestOutCommunity(mThreadKey);
                        break;
                    default:
                        break;
                }
            }
        });
        selectAlertDialog.isHtml(true);
        selectAlertDialog.setLeftButtonText(getString(R.string.common_cancel));
        selectAlertDialog.setRightButtonText(getString(R.string.common_ok));
        selectAlertDialog.setIsVisibleCancel(false);
        selectAlertDialog.show();
    }

    private void showLinkLongPressDialog(String link) {
        String title = getString(R.string.open_chat_detail_link);
        String[] arrays = new String[] {getString(R.string.popup_copy),
                getString(R.string.msg_pass), getString(R.string.msg_share)};
        new CommaListDialog(this, title, arrays, selectIndex -> {
            if (selectIndex == 0) { // copy clipboard

                copyClipboard(link);

            } else if (selectIndex == 1) {

                mLongPressLink = link;
                PassMessageActivity.startActivity(OpenChattingDetailActivity.this, 6003);

            } else if (selectIndex == 2) { // share

                shareMsg(link);
            }

        }).show();
    }

    private void requestHideMessage(String communityKey, String messageType, String msgSeqIdx) {
        new HideMessageApi(this, communityKey, messageType, msgSeqIdx, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // nothing
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                //nothing
            }
        });
    }

    final void requestShowMessage(String communityKey, String messageType, String msgSeqIdx) {
        new ShowMessageApi(this, communityKey, messageType, msgSeqIdx, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // nothing
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                // nothing
            }
        });
    }

    private void requestDeleteMessage(String communityKey, String messageType, String msgSeqIdx) {
        new DeleteMessageApi(this, communityKey, messageType, msgSeqIdx, Preferences.getAppLanguage()).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                // nothing
            }

            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                // nothing
            }
        });
    }

    private void requestChattingMediaList(int selectFileIdx) {
        DataMakeTask dataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");

        dataMakeTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> mediaInfoList) {
                int orgPos = 0;
                if(mediaInfoList!= null  && mediaInfoList.size()>0){
                    for (int location = 0; location < mediaInfoList.size(); location++) {
                        if(selectFileIdx == mediaInfoList.get(location).seq){
                            orgPos = location;
                        }

                    }
                    MediaRepository.getInstance().init();
                    MediaRepository.getInstance().addAllMediaInfoList(mediaInfoList);

                    PhotoViewerListActivity.startActivity(OpenChattingDetailActivity.this, mediaInfoList.get(orgPos).file_path, true, 0, 0, 0L, "JPEG", orgPos);
                }
            }

            @Override
            public void onMakeEmpty() {
                // nothing
            }

            @Override
            public void onMakeError() {
                // nothing
            }
        });
        dataMakeTask.execute();

    }

    private void showCameraDialog() {
        new CommaListDialog(this, getString(R.string.camera),
                getResources().getStringArray(R.array.camera_dialog_list),
                selectItem -> {
                    switch (selectItem) {
                        case 0: // photo
                            requestTakePhotoRequest(8200);
                            break;
                        case 1: // video
                            requestTakeVideoRequest(8201);
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    private void showFileDownLoadDialog(String downloadUrl, String fileName) {
        if (PermissionUtils.haveToRequestPermission(this, STORAGE_PERMISSIONS)) {
            mDownloadUrl = downloadUrl;
            mDownloadName = fileName;
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 2006);
        } else {
            requestFileDownload(this, downloadUrl, fileName);
        }
    }

    private void requestFileDownload(Context context, String downloadUrl, String fileName) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", downloadUrl);
        intent.putExtra("EXTRA_FILE_NAME", fileName);
        context.startService(intent);
    }

    public String getExtension(String fileStr) {
        return fileStr.substring(fileStr.lastIndexOf(".") + 1, fileStr.length());
    }

    public void viewFile(Context context, String mPath, String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri fileUri;
        File downloadFile = new File(mPath, fileName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", downloadFile);
        } else {
            fileUri = Uri.fromFile(downloadFile);
        }
        String extension;

        //Uri에 파일의 확장자 명을 가져온다.
        extension = getExtension(downloadFile.getAbsolutePath());
        //따라서 같이 인텐트의 Type을 설정해 준다.
        if (extension.equalsIgnoreCase("mp3")) {
            intent.setDataAndType(fileUri, "audio/*");
        } else if (extension.equalsIgnoreCase("mp4")) {
            intent.setDataAndType(fileUri, "video/*");
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("bmp")) {
            intent.setDataAndType(fileUri, "image/*");
        } else if (extension.equalsIgnoreCase("txt")) {
            intent.setDataAndType(fileUri, "text/*");
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
            intent.setDataAndType(fileUri, "application/msword");
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            intent.setDataAndType(fileUri, "application/vnd.ms-excel");
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint");
        } else if (extension.equalsIgnoreCase("pdf")) {
            intent.setDataAndType(fileUri, "application/pdf");
        } else if (extension.equalsIgnoreCase("hwp")) {
            intent.setDataAndType(fileUri, "application/haansofthwp");
        }

        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, PackageManager.GET_META_DATA);


        if (infos.size() == 0) {
            Toast.makeText(context, fileName + "\uc744 \ud655\uc778\ud560 \uc218 \uc788\ub294 \uc571\uc774 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(intent);
        }

    }

    private void getLanguageSetting() {
        VoiceChatQuery.getLanguageSetting(new retrofit2.Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageSettingResponse = (LanguageSettingResponse) response.body();
                    mSelfLangCode = languageSettingResponse.data.self_lang;
                    mTargetLangCode = languageSettingResponse.data.target_lang;
                    mToLanguageCode = mTargetLangCode;

                    //common user setting
                    User user = Preferences.getLoginUserInfo();
                    mSenderInfo = new SenderInfo(mTargetLangCode, user.user_name, user.user_phone, user.user_profile_img_url, user.nation_number);
                }
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                // nothing
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // video picker
            case 2001:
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
            case 2002:
                if (PermissionUtils.haveGrantedPermission(this, READ_CONTACT_PERMISSIONS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 8400);
                }
                break;
            case 2003:
                if (PermissionUtils.haveGrantedPermission(this, READ_STORAGE_PERMISSIONS)) {
                    requestFile();
                }
                break;
            case 2005:
                if (PermissionUtils.haveGrantedPermission(this, CALL_PERMISSIONS)) {
                    onOfferCall(mCaller, mCallee);
                }
                break;
            case 2006:
                if (PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    requestFileDownload(this, mDownloadUrl, mDownloadName);
                }
                break;

            case 2007 :
                if(PermissionUtils.haveGrantedPermission(this, STORAGE_PERMISSIONS)) {
                    requestPhotoPicker();
                }
                break;
            default:
                break;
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


        ChatFileHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textFileName = itemView.findViewById(R.id.text_file_name);
            textFileInfo = itemView.findViewById(R.id.text_file_info);
            layoutFile = itemView.findViewById(R.id.layout_file);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);

        }
    }

    private class EmojiHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        RelativeLayout layoutRoot;

        public EmojiHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            if (listener != null) {
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
        }
    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        RelativeLayout layoutText;
        ImageView imgNationFlag;

        public ChatDeleteMsgYouHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);

        }
    }

    private class NoticeMsgHolder extends RecyclerView.ViewHolder {

        public NoticeMsgHolder(View itemView) {
            super(itemView);
        }
    }


    private class ReadFlagHolder extends RecyclerView.ViewHolder {
        TextView textReadFlag;

        public ReadFlagHolder(View itemView) {
            super(itemView);
            textReadFlag = itemView.findViewById(R.id.text_read_flag);
        }
    }

    private class SystemMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textMsg;

        public SystemMsgHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textMsg = itemView.findViewById(R.id.textSystemMessage);
        }
    }

    interface OnWebInfoListener {
        void onWebInfoResult(int position, String title, String desc, String image);
    }

    class JsoupAsyncTask extends AsyncTask {

        String siteName = "";
        String siteDesc = "";
        String siteImage = "";
        String this_url;
        String seq;
        int position;
        OnWebInfoListener mListener;

        JsoupAsyncTask(String url, String seq, int position, OnWebInfoListener listener) {
            this.this_url = url;
            this.seq = seq;
            this.position = position;
            mListener = listener;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                Document doc = Jsoup.connect(this_url).get();
                // Collect the page's Open Graph meta tags
                Elements metarTags = doc.select("meta[property^=og:]");
                if (metarTags.size() > 0) {
                    for (int i = 0; i < metarTags.size(); i++) {
                        Element tag = metarTags.get(i);
                        String key = tag.attr("property");
                        if ("og:title".equals(key)) {
                            siteName = tag.attr("content");
                        } else if ("og:image".equals(key)) {
                            siteImage = tag.attr("content");
                        } else if ("og:description".equals(key)) {
                            siteDesc = tag.attr("content");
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

    class NoticeBannerAdapter extends PagerAdapter {

        private List<OpenChatNoticeItem> mItems = new ArrayList<>();

        public NoticeBannerAdapter(List<OpenChatNoticeItem> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ViewGroup layout = (ViewGroup) LayoutInflater.from(OpenChattingDetailActivity.this).inflate(R.layout.viewpager_notice_item, container, false);
            final LinearLayout layoutNotice = (LinearLayout) layout.findViewById(R.id.layout_notice);
            final TextView textNotice = (TextView) layout.findViewById(R.id.text_notice);
            final TextView textPage = (TextView) layout.findViewById(R.id.text_page);

            OpenChatNoticeItem item = mItems.get(position);

            textNotice.setText(item.notice_title);
            if (mItems.size() >= 2) {
                textPage.setVisibility(View.VISIBLE);
                textPage.setText((position + 1) + "/" + mItems.size());
            } else {
                textPage.setVisibility(View.GONE);
                textPage.setText("");
            }

            layoutNotice.setOnClickListener(v -> {
                Navigator.goOpenNoticeDetail(OpenChattingDetailActivity.this, mThreadKey, item.notice_idx, mIsAdmin, true);
            });

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

    }


    @Override
    public void clickProgress(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chatting_detail;
    }
}
