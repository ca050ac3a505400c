package com.landarel.comma.activity.openchat.chat;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.task.DataMakeTask;
import com.landarel.comma.activity.openchat.task.OnDataMakeTaskListener;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.data.User;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Preferences;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {
    private boolean isChatAd;

    private HashMap<Integer, String> mUrlLinkRequestMap;
    private String mFromLanguageCode;

    String mThreadKey;
    private String mTitle;
    private boolean mIsFirstLoad;
    private boolean mIsLanguageAutoDetect;

    private String mCaller;
    private String mCallee;
    private String mCallType;
    private boolean mCallLock;
    private String mSelectOpenChatImage;

    private LinearLayoutManager mLayoutManager;

    private RecyclerViewAdapter mAdapter;

    private ThreadController mThreadController;
    private SessionData mSessionData;
    private SenderInfo mSenderInfo;
    private BroadcastReceiver mDownloadReceiver;

    private boolean mIsUseTranslation;

    private boolean mIsRefresh;


    private TextToSpeech mTtsService;

    private void speechMessage(String message, String language) {
        String voiceCode = CountryInfo.getInstance().findCountryInfo(language).getVoice_code();
        if ("vi".equals(voiceCode)) {
            voiceCode = "vi-VN";
        }
        Locale locale = new Locale(voiceCode);
        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }
        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    int result = mTtsService.setLanguage(locale);
                    if (result == TextToSpeech.LANG_AVAILABLE) {
                        mTtsService.setPitch(1.0f);
                        mTtsService.setSpeechRate(1.0f);
                        mTtsService.speak(message, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        Log.e("@@@TAG", "speech eles " + result);
                    }
                }
            }
        }, "com.google.android.tts");
    }

    /**
     * 스크롤 버튼 셋팅
     */
    private void setScrollButton(View v, int id) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_120), getResources().getDimensionPixelSize(R.dimen.width_120));
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.width_42);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.width_70);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, id);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        v.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsRefresh) {
            mIsRefresh = true;

            return;
        }
        transUItodayVisibleSetting();
        CommaApplication.mChatPause = false;

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(mThreadKey, 0);

        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();


        mSelectOpenChatImage = "";

        // 번역 설정
        mFromLanguageCode = Preferences.getAppLanguage();
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        mIsLanguageAutoDetect = Preferences.getChatAutoDetect(mThreadKey);
        mBinding.sideMenu.btnTranslationOnOff.setSelected(mIsUseTranslation);
        mBinding.sideMenu.btnChatAlarm.setSelected(Preferences.getChatAlarm(mThreadKey));

        // 사용자 정보
        User loginUserInfo = Preferences.getLoginUserInfo();
        mSenderInfo = new SenderInfo(mFromLanguageCode, loginUserInfo.user_name, loginUserInfo.user_phone, loginUserInfo.user_profile_img_url, loginUserInfo.nation_number);

        if (mSessionData != null) {
            mSessionData.setNickName(loginUserInfo.user_name);
        }
        if (mThreadController != null) {
            mThreadController.setSessionData(mSessionData);
            mThreadController.updateSession();
        }


        requestDetailCommunity(mThreadKey);

        // 이미지 & 동영상 & 파일
        DataMakeTask dataMakeTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "media");
        dataMakeTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> infoItemList) {
                if (infoItemList != null && infoItemList.size() > 0) {
                    mBinding.sideMenu.textAlbumCount.setText(String.valueOf(infoItemList.size()));
                } else {
                    mBinding.sideMenu.textAlbumCount.setText("0");
                }
            }

            @Override
            public void onMakeEmpty() {
                mBinding.sideMenu.textAlbumCount.setText("0");
            }

            @Override
            public void onMakeError() {
                mBinding.sideMenu.textAlbumCount.setText("0");
            }
        });
        dataMakeTask.execute();

        // 링크
        DataMakeTask urlTask = new DataMakeTask(this, mThreadKey, Integer.MAX_VALUE, "url");
        urlTask.setResultListener(new OnDataMakeTaskListener() {
            @Override
            public void onMakeResult(List<MediaInfoItem> infoItemList) {
                if (infoItemList != null && infoItemList.size() > 0) {
                    mBinding.sideMenu.textLinkCount.setText(String.valueOf(infoItemList.size()));
                } else {
                    mBinding.sideMenu.textLinkCount.setText("0");
                }
            }

            @Override
            public void onMakeEmpty() {
                mBinding.sideMenu.textLinkCount.setText("0");
            }

            @Override
            public void onMakeError() {
                mBinding.sideMenu.textLinkCount.setText("0");
            }
        });
        urlTask.execute();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intentFilter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        intentFilter.addAction("com.landarel.comma.DOWNLOAD_FAILED");
        registerReceiver(mDownloadReceiver, intentFilter);
        getLanguageSetting();
}

    @Override
    protected void initView() {
        mIsFirstLoad = true;
        mUrlLinkRequestMap.clear();

        if (getIntent().getExtras() != null) {
            isChatAd = getIntent().getExtras().getBoolean("chat_ad_flag", false);
            mThreadKey = getIntent().getExtras().getString("chat_thread_key", "");
            mTitle = getIntent().getExtras().getString("chat_title", "");
            mCaller = getIntent().getExtras().getString("caller", "");
            mCallee = getIntent().getExtras().getString("callee", "");
            mCallType = getIntent().getExtras().getString("call_type", "");
        }

        if (!TextUtils.isEmpty(mCaller) && !TextUtils.isEmpty(mCallee) && !TextUtils.isEmpty(mCallType)) {
            mCallLock = true;
        }

        initTTSSetting();

        // Default 설정
        initBroadCastReceiver();
        setupBackground();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.chat.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.chat.recyclerView.setAdapter(mAdapter);
        mAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

        initObserve();
        initApi();

        initializeUIComponent();
        requestEmoji();


        if (TextUtils.isEmpty(mThreadKey)) {
            mThreadKey = mSaveInstanceState.getString("threadKey");
            if (TextUtils.isEmpty(mThreadKey)) {
                finishActivity();
            }
        }

        setSyncData();
    }

    private void transUItodayVisibleSetting() {
        long savedTime = Preferences.getOpenChatTransBubbleUI();
        if (savedTime != 0) {
            boolean isSame = DateUtils.hasSameDate(savedTime, System.currentTimeMillis());
            if (!isSame) {
                Preferences.setOpenChatTransBubbleUI(System.currentTimeMillis());
                mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutTransBubble.setVisibility(View.GONE);
            }
        } else {
            Preferences.setOpenChatTransBubbleUI(System.currentTimeMillis());
            mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mThreadKey = savedInstanceState.getString("threadKey");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("threadKey", mThreadKey);
    }

}
