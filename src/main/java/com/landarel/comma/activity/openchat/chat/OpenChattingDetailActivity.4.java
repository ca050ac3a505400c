package com.landarel.comma.activity.openchat.chat;
import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.task.DataMakeTask;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.ThreadChatMessage;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.CustomRelativeLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import java.util.ArrayList;
import java.util.List;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {

    private boolean mIsLastChatVisible;

    private static final String[] READ_STORAGE_PERMISSIONS = {permission.READ_EXTERNAL_STORAGE};
    private static final String[] READ_CONTACT_PERMISSIONS = {permission.READ_CONTACTS};
    private static final String[] STORAGE_PERMISSIONS = {permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA_PERMISSIONS = {permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};

    String mThreadKey;
    private String mFromLanguageCode;
    private int mCurrentUserCount;
    private String mSelectEmojiUrl;
    private ThreadController mThreadController;
    private String mSelfLangCode;
    private int mLastDataCount;
    private boolean mIsUseTranslation;
    private boolean mIsAdmin;

    private RecyclerViewAdapter mAdapter;
    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private ArrayList<Emoji> mEmojiList;
    private String mMyUserAuth;

    @Override
    protected void setUIEventListener() {
        mBinding.chat.btnScrollDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                view.setVisibility(View.GONE);
            }
        });

        mBinding.chat.recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
            }
        });

        mBinding.btnRetry.setOnClickListener(v -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);

            setSyncData();
            onResume();
        });

        mBinding.btnLanguage.setOnClickListener(view -> {
            mBinding.layoutTransBubble.setVisibility(View.GONE);
            Navigator.goChatSettingTranslateLang(this, mThreadKey);
        });

        // chat menu
        mBinding.sideMenu.btnLink.setOnClickListener(view -> {
            String linkUrl = mBinding.sideMenu.textLink.getText().toString();
            showLinkLongPressDialog(linkUrl);
        });


        mBinding.sideMenu.btnChatNotice.setOnClickListener(view -> {
            Navigator.goOpenChatNotice(this,mIsAdmin ,mThreadKey);
        });



        mBinding.sideMenu.btnChatMember.setOnClickListener(view -> {

            if(mCurrentUserCount == -1) return;
            Navigator.goOpenChatMemberList(this, mThreadKey, mIsAdmin,  mMyUserAuth,mCurrentUserCount ,6001);
        });
        mBinding.sideMenu.btnChatAlarm.setOnClickListener(v -> {
            boolean isSelected = !v.isSelected();
            v.setSelected(isSelected);
            Preferences.setChatAlarm(mThreadKey, isSelected);
        });

        mBinding.sideMenu.btnChatLink.setOnClickListener(v -> {
            Navigator.goOpenChatLink(this, mThreadKey, mIsAdmin,6003 );
            mBinding.drawableLayoutMenu.closeDrawer(Gravity.RIGHT);
        });
        mBinding.sideMenu.btnChatAlbum.setOnClickListener(v -> {

            Navigator.goOpenChatGallery(this, mThreadKey,"media", mIsAdmin);
            mBinding.drawableLayoutMenu.closeDrawer(Gravity.RIGHT);
        });

        mBinding.sideMenu.btnAdminSetting.setOnClickListener(v -> {
        });

        mBinding.sideMenu.btnChatExit.setOnClickListener(v -> {
            showExitAlert();
        });


        mBinding.sideMenu.btnTranslationOnOff.setOnClickListener(v->{
            boolean isSelected = !v.isSelected();
            v.setSelected(isSelected);
            Preferences.setChatRoomUseTranslation(mThreadKey,isSelected);
            mIsUseTranslation = isSelected;
            mAdapter.notifyDataSetChanged();
        });

        mBinding.sideMenu.btnTranslationLanguage.setOnClickListener(v->{
            Navigator.goChatSettingTranslateLang(this,mThreadKey);
        });


        mBinding.sideMenu.layoutLike.setOnClickListener(v->{
            boolean isSelected = !mBinding.sideMenu.btnLike.isSelected();
            mBinding.sideMenu.btnLike.setSelected(isSelected);
            requestLikeCommunity(mThreadKey, isSelected ? "Y" : "N");
        });



        mBinding.btnHome.setOnClickListener(view -> {
            if(mIsAdmin) {
                Navigator.goEditOpenChatInfo(this, mThreadKey);
            } else {
                Navigator.goCommunityInfo(this, mThreadKey, true);
            }
        });

        mBinding.btnMore.setOnClickListener(view -> {
            if(!mBinding.drawableLayoutMenu.isDrawerOpen(Gravity.RIGHT))
                mBinding.drawableLayoutMenu.openDrawer(Gravity.RIGHT);

            DataMakeTask dataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");
            dataMakeTask.setResultListener(new DataMakeTask.IWorkFinished() {
                @Override
                public void onWorkResult(List<ThreadChatMessage> mediaList) {
                    mBinding.sideMenu.recyclerViewChatMedia.setAdapter(new MediaAdapter(OpenChattingDetailActivity.this, mBinding.sideMenu.recyclerViewChatMedia, mediaList, OpenChattingDetailActivity.this,mIsAdmin));
                    mBinding.sideMenu.layoutMediaProgress.setVisibility(View.GONE);
                }
            });
            dataMakeTask.execute();

            DataMakeTask dataMakeTask2 = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "url");
            dataMakeTask2.setResultListener(new DataMakeTask.IWorkFinished() {
                @Override
                public void onWorkResult(List<ThreadChatMessage> mediaList) {
                    mBinding.sideMenu.recyclerViewChatLink.setAdapter(new LinkAdapter(OpenChattingDetailActivity.this, mBinding.sideMenu.recyclerViewChatLink, mediaList, OpenChattingDetailActivity.this,mIsAdmin));
                    mBinding.sideMenu.textChatLinkCount.setText(0 + " 개");
                    if (mediaList.size() > 0)
                        mBinding.sideMenu.textLink.setText(mediaList.get(0).getLink_contents());
                    else mBinding.sideMenu.textLink.setText("");
                    mBinding.sideMenu.layoutLinkProgress.setVisibility(View.GONE);
                }
            });
            dataMakeTask2.execute();
        });

        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           
                if(mBinding.rlProgress.getVisibility() == View.VISIBLE) return;
                isFinish();

            }
        });


        // chatting

        mBinding.chat.imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.chat.layoutAttach.setVisibility(View.GONE);
                mBinding.chat.imgAttach.setSelected(false);

                boolean select = !v.isSelected();
                v.setSelected(select);

                if (select) {
                    setupEmojiTab();
                    if(mEmojiList.size()>0) {
                        mEmojiAdapter.setData(mEmojiList.get(0).items);
                    }
                    mBinding.chat.layoutEmoji.setVisibility(View.VISIBLE);
                } else {
                    mBinding.chat.layoutEmoji.setVisibility(View.GONE);
                }
            }
        });

        mBinding.chat.imgAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.chat.layoutEmoji.setVisibility(View.GONE);
                mBinding.chat.imgEmoji.setSelected(false);
                boolean select = !v.isSelected();
                v.setSelected(select);

                if (select) {
                    mBinding.chat.layoutAttach.setVisibility(View.VISIBLE);
                } else {
                    mBinding.chat.layoutAttach.setVisibility(View.GONE);
                }
            }
        });


        //이모지 미리보기 제거
        mBinding.chat.imgEmojiPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectEmojiUrl = "";
                mBinding.chat.layoutEmojiPreview.setVisibility(View.GONE);
                setScrollButton(mBinding.chat.btnScrollDown, -1);

                if (!TextUtils.isEmpty(mBinding.chat.editMessage.getText().toString())) {
                    mBinding.chat.btnMic.setVisibility(View.GONE);
                    mBinding.chat.btnSend.setVisibility(View.VISIBLE);
                } else {
                    mBinding.chat.btnMic.setVisibility(View.VISIBLE);
                    mBinding.chat.btnSend.setVisibility(View.GONE);
                }

            }
        });

        mBinding.chat.textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, READ_STORAGE_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            READ_STORAGE_PERMISSIONS, 2001);
                    return;
                }
                Matisse.from(OpenChattingDetailActivity.this)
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
        });

        mBinding.chat.textContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, READ_CONTACT_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            READ_CONTACT_PERMISSIONS, 2002);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 8400);
            }
        });

        mBinding.chat.textFile.setOnClickListener(v -> {
            if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, READ_STORAGE_PERMISSIONS) ) {
                ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                        READ_STORAGE_PERMISSIONS, 2003);
                return;
            }
            requestFile();
        });

        mBinding.chat.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, STORAGE_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            STORAGE_PERMISSIONS, 2007);
                    return;
                }
                requestPhotoPicker();

            }
        });
        mBinding.chat.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, CAMERA_PERMISSIONS) ) {
                    ActivityCompat.requestPermissions(OpenChattingDetailActivity.this,
                            CAMERA_PERMISSIONS, 2004);
                    return;
                }
                showCameraDialog();
            }
        });
        mBinding.chat.editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String msg = s.toString();
                if (TextUtils.isEmpty(msg) || msg.replace(" ", "").equals("")) {  // 공백을 입력해도 비활성화 시킨다.
                    // edittext가 비었을 때만 mic !!
                    mBinding.chat.btnMic.setVisibility(View.VISIBLE);
                    mBinding.chat.btnSend.setVisibility(View.INVISIBLE);

                } else {
                    mBinding.chat.btnMic.setVisibility(View.INVISIBLE);
                    mBinding.chat.btnSend.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        mBinding.chat.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = mBinding.chat.editMessage.getText().toString();
                if (TextUtils.isEmpty(text) && TextUtils.isEmpty(mSelectEmojiUrl)) return;

                if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text)) {

                    if (Preferences.getChattingTranslationEnable()) {
                        requestTranslation(text, "", mSelfLangCode);
                    } else {
                        sendTextMsg("");
                    }

                } else {
                    sendTextMsg("");
                }
            }
        });


        mBinding.chat.btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callSTTPopup();
            }
        });


        mBinding.layoutRoot.setResizeListener(new CustomRelativeLayout.OnResizeListener() {
            @Override
            public void onKeyboardShow() {
                mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }

            @Override
            public void onKeyboardHide() {
            }
        });

        mBinding.chat.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //무한스크롤
                if (!mBinding.chat.recyclerView.canScrollVertically(-1)) {
                    Log.e("@@@RE_POSITION", "top!!!");
                    if (mThreadController != null) mThreadController.loadPrevMessageList();
                    return;
                }

                // 마지막 항목이 보이지 않으면 스크롤 버튼 표시
                LinearLayoutManager layoutManager = (LinearLayoutManager) LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                mLastDataCount = mAdapter.getItemCount();

                if (lastVisible >= (totalItemCount - 1)) {
                    mIsLastChatVisible = false;
                    mBinding.chat.layoutPreviewMsg.setVisibility(View.GONE);

                    mBinding.chat.textSimpleMsg.setText("");
                    mBinding.chat.textSimpleUserName.setText("");

                    mBinding.chat.btnScrollDown.setVisibility(View.GONE);
                } else {

                    mIsLastChatVisible = true;
                    if (mBinding.chat.layoutEmojiPreview.getVisibility() == View.VISIBLE) {
                        setScrollButton(mBinding.chat.btnScrollDown, 0);
                    } else {
                        setScrollButton(mBinding.chat.btnScrollDown, -1);
                    }
                    mBinding.chat.btnScrollDown.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.chat.layoutPreviewMsg.setOnClickListener(v -> {
            mBinding.chat.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mBinding.chat.layoutPreviewMsg.setVisibility(View.GONE);
            mBinding.chat.textSimpleUserName.setText("");
            mBinding.chat.textSimpleMsg.setText("");
        });
    }


    private void callSTTPopup() {
        String selectedCountryCode = CountryInfo.getInstance().findCountryInfo(mFromLanguageCode).getVoice_code();
        Intent voice_intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voice_intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        voice_intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedCountryCode);
        voice_intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "말해주세요");


        try {
            startActivityForResult(voice_intent, 8500);

        } catch (ActivityNotFoundException a) {
            Toast.makeText(OpenChattingDetailActivity.this, "ERROR - 지원하지 않는 단말입니다.", Toast.LENGTH_SHORT).show();
            a.printStackTrace();
        }
    }
}
