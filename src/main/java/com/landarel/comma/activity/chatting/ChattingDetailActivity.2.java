package com.landarel.comma.activity.chatting;

import static com.landarel.comma.data.Status.ERROR;
import static com.landarel.comma.data.Status.SUCCESS;
import static com.landarel.comma.utils.PermissionUtils.haveToRequestPermission;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.utils.Glide4Engine;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.view.CustomRelativeLayout;
import com.landarel.comma.view.EmojiTabLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import java.util.ArrayList;
import java.util.List;

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final String[] READ_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE };
    private static final String[] READ_CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS };
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    private EmojiRecyclerViewAdapter mEmojiAdapter;
    private RecyclerViewAdapter mAdapter;

    private String mThreadKey;

    private String mSelectEmojiUrl;

    private String mSelfLangCode;
    private ChatViewModel mChatViewModel;
    private TranslationViewModel mTranslationViewModel;
    private ThreadController mThreadController;
    private SessionData mSessionData;
    private SenderInfo mSenderInfo;
    private ArrayList<Emoji> mEmojiList;
    private int mCurrentTransMsgIdx;
    private String mTargetLangCode;

    private boolean mIsLastChatVisible;

    private TextToSpeech mTtsService;
    private int mSelectViewPosition;
    private String mTransType;
    private String mFromLanguageCode;
    private boolean mIsUseTranslation;
    private int mLastDataCount;
    private boolean mIsFinishiAction;

    private OnItemClickListener mEmojiListener;
    private OnItemClickListener mEmojiTabListener;
    private BroadcastReceiver mFinishReceiver;
    private BroadcastReceiver mDownloadReceiver;


    private void initObserve() {
        mChatViewModel = ViewModelProvider.obtainChatViewModel(this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);
        mChatViewModel.getEmoji().observe(this, new Observer<Resource<ArrayList<Emoji>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Emoji>> res) {
                if (res.status == SUCCESS) {
                    mEmojiList.clear();
                    if (res.data != null && res.data.size() > 0) {
                        mEmojiList.addAll(res.data);
                    }
                } else if (res.status == ERROR) {
                }
            }
        });
        mTranslationViewModel.getGoogleTranslateValue().observe(this, (Resource<GoogleTranslate> res) -> {
            if (res.status == SUCCESS) {
                GoogleTranslate googleTranslate = res.data;
                if (googleTranslate != null) {
                    if (mTransType.equals("sendTrans")) {
                        mTransType = "";
                        sendTextMsg(googleTranslate.input, googleTranslate.text);
                        //just send
                    } else {
                        //update
                        runOnUiThread(() -> {
                            String updateMessage = MessageBodyController.makeTranslationJSONString("", "", googleTranslate.text, mTargetLangCode);
                            mThreadController.updateSenderLangCodeForce(mThreadKey, mSelectViewPosition, mCurrentTransMsgIdx, googleTranslate.source);
                            mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, updateMessage);
                            mCurrentTransMsgIdx = -1;
                        });
                    }
                }
            } else if (res.status == ERROR) {
                if (mTransType.equals("sendTrans")) {
                    mTransType = "";
                    sendTextMsg(mBinding.editMessage.getText().toString(), "");
                }
            }
        });

        mTranslationViewModel.getGoogleTranslateMulti().observe(this, (Resource<List<GoogleTranslate>> res) -> {
            if (res.status == SUCCESS) {
                List<GoogleTranslate> result = res.data;
                if (result != null && result.size() > 0) {
                    GoogleTranslate googleTranslate = result.get(0);
                    String updateMessage = MessageBodyController.makeTranslationJSONString("", "", googleTranslate.text, googleTranslate.target);

                    runOnUiThread(() -> {
                        mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, updateMessage);
                        mCurrentTransMsgIdx = -1;
                    });
                }
            }
        });
    }

    private void requestEmoji() {
        mChatViewModel.setEmojiValue();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("@@@KYD8022", "onUserLeaveHint");
    }

    @Override
    protected void onDestroy() {
        // Don't forget to shutdown tts!
        if (mTtsService != null) {
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }
        super.onDestroy();
        try {
            if (mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        unregisterReceiver(mFinishReceiver);
        unregisterReceiver(mDownloadReceiver);
    }

    private void isFinish() {
        mIsFinishiAction = true;
        try {
            if (mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommaApplication.mChatPause = true;
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnRetry.setOnClickListener((v) -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            setSyncData();
            onResume();
        });
        mBinding.textCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, CALL_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, CALL_PERMISSIONS, 2000);
                } else {
                    showCallListDialog();
                }
            }
        });
        mBinding.imgChatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBinding.rlProgress.getVisibility() == View.VISIBLE) return;
                isFinish();
            }
        });
        mBinding.imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutAttach.setVisibility(View.GONE);
                mBinding.imgAttach.setSelected(false);

                boolean selected = !v.isSelected();
                v.setSelected(selected);
                if (selected) {
                    setupEmojiTab();
                    if(mEmojiList.size() > 0 ){
                        mEmojiAdapter.setData(mEmojiList.get(0).items);
                    }
                    mBinding.layoutEmoji.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutEmoji.setVisibility(View.GONE);
                }
            }
        });
        mBinding.imgAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.layoutEmoji.setVisibility(View.GONE);
                mBinding.imgEmoji.setSelected(false);

                boolean selected = !v.isSelected();
                v.setSelected(selected);
                if (selected) {
                    mBinding.layoutAttach.setVisibility(View.VISIBLE);
                } else {
                    mBinding.layoutAttach.setVisibility(View.GONE);
                }
            }
        });
        mBinding.imgEmojiPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectEmojiUrl = "";
                mBinding.layoutEmojiPreview.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mBinding.editMessage.getText().toString())) {
                    mBinding.btnMic.setVisibility(View.GONE);
                    mBinding.btnSend.setVisibility(View.VISIBLE);
                } else {
                    mBinding.btnMic.setVisibility(View.VISIBLE);
                    mBinding.btnSend.setVisibility(View.GONE);
                }
            }
        });

        mBinding.textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, READ_STORAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, READ_STORAGE_PERMISSIONS, 2001);
                } else {
                    Matisse.from(ChattingDetailActivity.this)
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
            }
        });

        mBinding.textContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, READ_CONTACT_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, READ_CONTACT_PERMISSIONS, 2002);
                } else {
                    Intent contactintent = new Intent(Intent.ACTION_PICK);
                    contactintent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactintent, 8400);
                }
            }
        });
        mBinding.textFile.setOnClickListener(v -> {
            if (haveToRequestPermission(this, READ_STORAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, READ_STORAGE_PERMISSIONS, 2003);
            } else {
                requestFiles();
            }
        });

        mBinding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goChattingSetting(ChattingDetailActivity.this, mThreadKey, mBinding.textTitle.getText().toString(), "", 7001);
            }
        });
        mBinding.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, STORAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, STORAGE_PERMISSIONS, 2007);
                } else {
                    requestPhotoPicker();
                }
            }
        });
        mBinding.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveToRequestPermission(ChattingDetailActivity.this, CAMERA_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ChattingDetailActivity.this, CAMERA_PERMISSIONS, 2004);
                } else {
                    showCameraDialog();
                }
            }
        });

        mBinding.editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                String msg = cs.toString();
                if (TextUtils.isEmpty(msg) || msg.replace(" ", "").equals("")) {
                    mBinding.btnMic.setVisibility(View.VISIBLE);
                    mBinding.btnSend.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.btnMic.setVisibility(View.INVISIBLE);
                    mBinding.btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = mBinding.editMessage.getText();
                String msg = editable.toString();

                if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(mSelectEmojiUrl)) {
                    return;
                }

                if(!TextUtils.isEmpty(msg)){
                    if(Preferences.getChattingTranslationEnable()){
                        requestTranslation(msg, mFromLanguageCode, mSelfLangCode);

                    }else{
                        sendTextMsg(mBinding.editMessage.getText().toString(),"");

                    }
                }else{
                    sendTextMsg(mBinding.editMessage.getText().toString(),"");
                }
            }
        });

        mBinding.btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSTTPopup();
            }
        });

        mBinding.layoutRoot.setResizeListener(new CustomRelativeLayout.OnResizeListener() {
            @Override
            public void onKeyboardShow() {
                mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }

            @Override
            public void onKeyboardHide() {
            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mBinding.recyclerView.canScrollVertically(-1)) {
                    Log.e("@@@RE_POSITION", "top!!!");
                    // reached the top: load older messages
                    if (mThreadController != null) {
                        mThreadController.loadPrevMessageList();
                    }
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

                    mLastDataCount = mAdapter.getItemCount();

                    if (lastVisible >= totalItemCount - 1) {
                        mIsLastChatVisible = true;
                        mBinding.layoutPreviewMsg.setVisibility(View.GONE);
                        mBinding.textSimpleMsg.setText("");
                        mBinding.textSimpleUserName.setText("");
                    } else {
                        mIsLastChatVisible = false;
                    }
                }
            }
        });

        mBinding.layoutPreviewMsg.setOnClickListener(v -> {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mBinding.layoutPreviewMsg.setVisibility(View.GONE);
            mBinding.textSimpleUserName.setText("");
            mBinding.textSimpleMsg.setText("");
        });
    }
    private void callSTTPopup() {
        CountryInfo countryInfo = CountryInfo.getInstance().findCountryInfo(mFromLanguageCode);
        String voice_code = countryInfo.getVoice_code();

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, voice_code);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "말해주세요");
        try {
            startActivityForResult(intent, 8500);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, "ERROR - 지원하지 않는 단말입니다.", Toast.LENGTH_SHORT).show();
            a.printStackTrace();
        }
    }

    @Override
    protected void initializeUIComponent() {
        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);

        User user = Preferences.getLoginUserInfo();
        mSessionData = new SessionData();
        mSessionData.setXid(user.user_xid);
        mSessionData.setNickName(user.user_name);
        mSessionData.setToken("token");
        mSessionData.setProfileImage(user.user_profile_img_url);
        mSenderInfo = new SenderInfo(mFromLanguageCode, user.user_name, user.user_phone, user.user_profile_img_url, user.nation_number);

        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmojiListener);
        mBinding.emojiRecyclerView.setAdapter(mEmojiAdapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        filter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        filter.addAction("com.landarel.comma.DOWNLOAD_FAILED");
        registerReceiver(mDownloadReceiver, filter);
    }

    private void setupEmojiTab() {
        mBinding.layoutEmojiTab.removeAllViews();
        for (int i = 0; i < mEmojiList.size(); i++) {
            EmojiTabLayout layout = new EmojiTabLayout(ChattingDetailActivity.this);
            layout.setData(i, mEmojiList.get(i));
            layout.setOnItemClickListener(mEmojiTabListener);
            mBinding.layoutEmojiTab.addView(layout);
        }
    }
}
