package com.landarel.comma.activity.chatting;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.SenderInfo;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.response.VoiceChatBaseResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {
    private ArrayList<Emoji> mEmojiList;

    private EmojiRecyclerViewAdapter mEmojiAdapter;

    private MediaPlayer mMediaPlayer;
    private HeadsetActionButtonReceiver mBtReceiver;
    private boolean mIsUseTranslation;

    private String mSelfLangCode;
    String mTargetLangCode;
    private String mProfileImgUrl;
    String mMyXid;
    String mThreadKey;

    RecyclerViewAdapter mAdapter;
    private SessionData mSessionData;
    private SenderInfo mSenderInfo;
    private int mLastDataCount;
    boolean mIsLastChatVisible;
    boolean mIsFinishiAction;
    boolean mAmISpeaking;
    boolean mIsSendingEndOfSpeaking;
    private boolean mRecognizerStarted;
    String mSpeakerXid;
    String mNextSpeakerXid;
    ThreadController mThreadController;
    TextToSpeech mTtsService;
    private ChatViewModel mChatViewModel;
    private TranslationViewModel mTranslateModel;

    Handler mHandler;

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothHeadset mBluetoothHeadset;
    private BluetoothDevice mSelectedDevice;
    private List<BluetoothDevice> mBondedDevices;

    private BroadcastReceiver mFinishReceiver;
    private Runnable mCancelSpeakingRecognitionRunnable;
    private Runnable mCancelNoneSpeakingRecognitionRunnable;
    private SpeechRecognizer mRecognizer;
    private OnItemClickListener mEmojiListener;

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

    private void initBluetoothSetting() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.HEADSET) { //HEADSET
                    mBluetoothHeadset = (BluetoothHeadset) proxy;

                    if (mBluetoothAdapter.isEnabled() == true) {
                        mBondedDevices = mBluetoothHeadset.getConnectedDevices();

                        if (mBondedDevices.size() > 0) {
                            Toast.makeText(VoiceChattingDetailActivity.this, "Bluetooth connected", Toast.LENGTH_LONG).show();
                        }

                        for (BluetoothDevice device : mBondedDevices) {
                            if (mBluetoothHeadset.startVoiceRecognition(device)) {
                                mSelectedDevice = device;
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = null;
                }
            }
        };

        mBluetoothAdapter.getProfileProxy(this, mProfileListener, BluetoothProfile.HEADSET);
    }

    private void getLanguageSetting() {
        /** 언어설정 값 가져오기 */
        VoiceChatQuery.getLanguageSetting(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, retrofit2.Response response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageResponse = (LanguageSettingResponse) response.body();
                    mSelfLangCode = languageResponse.data.self_lang;
                    mTargetLangCode = languageResponse.data.target_lang;

                    User userInfo = Preferences.getLoginUserInfo();
                    mSenderInfo = new SenderInfo(mTargetLangCode, userInfo.user_name, userInfo.user_phone
                            , userInfo.user_profile_img_url, userInfo.nation_number);
                }
            }
        });
    }

    private void initObserve() {
        mChatViewModel = ViewModelProvider.obtainChatViewModel(this);
        mTranslateModel = ViewModelProvider.obtainTranslationViewModel(this);

        mChatViewModel.getEmoji().observe(this, new Observer<Resource<ArrayList<Emoji>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Emoji>> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    mEmojiList.clear();
                    if (listResource.data != null) {
                        if (listResource.data.size() > 0) {
                            mEmojiList.addAll(listResource.data);
                        }
                    }
                } else if (listResource.status == Status.ERROR) {
                }
            }
        });

        mTranslateModel.getGoogleTranslateValue().observe(this, new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> listResource) {
                if (listResource.status == Status.SUCCESS) {
                } else if (listResource.status == Status.ERROR) {
                }
            }
        });

        mTranslateModel.getGoogleTranslateMulti().observe(this, new Observer<Resource<ArrayList<GoogleTranslate>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoogleTranslate>> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    if (listResource.data != null) {
                        if (listResource.data.size() > 0) {
                        }
                    }
                } else if (listResource.status == Status.ERROR) {
                }
            }
        });
    }

    private void requestEmoji() {
        mChatViewModel.setEmojiValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTtsService != null) {
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }

        unregisterReceiver(mFinishReceiver);

        if (mRecognizer != null) {
            mRecognizer.stopListening();
            mRecognizer.destroy();
        }

        mMediaPlayer.stop();
        mMediaPlayer.release();

        mHandler.removeCallbacks(mCancelNoneSpeakingRecognitionRunnable);
        HeadsetActionButtonReceiver.unregister(this);
        if (mBtReceiver != null) {
            unregisterReceiver(mBtReceiver);
        }
    }

    private void isFinish() {
        mIsFinishiAction = true;
        disconnectThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommaApplication.mChatPause = true;

        if (mSpeakerXid != null && mSpeakerXid.equals(mMyXid)) {
            mIsSendingEndOfSpeaking = true;
            sendEndOfSpeaker();
        }
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnRetry.setOnClickListener(view -> {
            mBinding.rlProgress.setVisibility(View.VISIBLE);
            mBinding.layoutFailData.setVisibility(View.GONE);
            setSyncData();
            onResume();
        });

        mBinding.textCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.imgChatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
                    return;
                }

                isFinish();
            }
        });

        mBinding.imgEmojiPreviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.textVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.textContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.textFile.setOnClickListener(v -> {

        });

        mBinding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mBinding.drawerLayoutMenu.isDrawerOpen(Gravity.RIGHT)) {
                    mBinding.drawerLayoutMenu.openDrawer(Gravity.RIGHT);
                }
            }
        });

        mBinding.sideMenu.btnLink.setOnClickListener(v -> {
            showLinkLongPressDialog(mBinding.sideMenu.textLink.getText().toString());
        });

        mBinding.sideMenu.btnChatMember.setOnClickListener(v -> {
            ChatMemberListActivity.startActivity(VoiceChattingDetailActivity.this, mThreadKey);
        });

        mBinding.sideMenu.btnChatAlarm.setOnClickListener(v -> {
            boolean isOn = !v.isSelected();
            v.setSelected(isOn);
            Preferences.setChatAlarm(mThreadKey, isOn);
        });

        mBinding.sideMenu.btnChatExit.setOnClickListener(v -> {
            showExitAlert();
        });

        mBinding.sideMenu.btnTranslationOnOff.setOnClickListener(v -> {
            boolean isUseTranslation = !v.isSelected();
            v.setSelected(isUseTranslation);
            Preferences.setChatRoomUseTranslation(mThreadKey, isUseTranslation);
            mIsUseTranslation = isUseTranslation;
            mAdapter.notifyDataSetChanged();
        });

        mBinding.sideMenu.btnTranslationLanguage.setOnClickListener(v -> {
            Navigator.goVoiceChattingSetting(VoiceChattingDetailActivity.this, mThreadKey, mBinding.textTitle.getText().toString(), mProfileImgUrl, 7001);
        });

        mBinding.textImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                //리사이클러뷰 갯수
                int count = linearLayoutManager.getItemCount();

                //화면에 보이는 마지막 리스트 번호
                int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                mLastDataCount = mAdapter.getItemCount();
                //화면에 보이는 마지막 포지션이 총 갯수보다 크거나 같다면 , 즉 마지막이라면
                if (lastPosition >= count - 1) {
                    mIsLastChatVisible = true;
                    mBinding.layoutPreviewMsg.setVisibility(View.GONE);
                    mBinding.textSimpleMsg.setText("");
                    mBinding.textSimpleUserName.setText("");
                } else {
                    mIsLastChatVisible = false;
                }
            }
        });

        mBinding.layoutPreviewMsg.setOnClickListener(v -> {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            mBinding.layoutPreviewMsg.setVisibility(View.GONE);
            mBinding.textSimpleUserName.setText("");
            mBinding.textSimpleMsg.setText("");
        });

        mBinding.record.setOnClickListener(view -> {
            if (mTtsService.isSpeaking()) {
                return;
            }

            if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
                return;
            }

            if (!hasGrantedRecordingPermission()) {
                ActivityCompat.requestPermissions(VoiceChattingDetailActivity.this,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 2021);
            } else {
                if (!TextUtils.isEmpty(mSpeakerXid)) {
                    if (mSpeakerXid.equals(mMyXid)) {
                        mAmISpeaking = false;
                        mRecognizer.stopListening();
                        sendEndOfSpeaker();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.someone_speaking, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Preferences.getLoginUserInfo() != null) {
                        mAmISpeaking = true;
                        sendSpeaker();
                    }
                }
            }
        });

        mBinding.soundBtn.setOnClickListener(view -> {
            mBinding.soundBtn.setSelected(!mBinding.soundBtn.isSelected());
        });

        mBinding.handsUpBtn.setOnClickListener(view -> {
            if (mBinding.rlProgress.getVisibility() == View.VISIBLE) {
                return;
            }

            if (TextUtils.isEmpty(mSpeakerXid)) {
                Toast.makeText(this, R.string.you_can_speak_now, Toast.LENGTH_SHORT).show();
            } else if (!mSpeakerXid.equals(mMyXid)) {
                if (mNextSpeakerXid.equals(mMyXid)) {
                    cancelReservation();
                } else if (TextUtils.isEmpty(mNextSpeakerXid)) {
                    requestReservation();
                } else {
                    Toast.makeText(this, R.string.reservation_existed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestReservation() {
        VoiceChatQuery.reserve(mThreadKey, mMyXid, new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    VoiceChatBaseResponse responseData = (VoiceChatBaseResponse) response.body();
                    mNextSpeakerXid = mMyXid;
                    if (responseData.isSuccess()) {
                        mBinding.handsUpBtn.setSelected(true);
                        Toast.makeText(VoiceChattingDetailActivity.this, R.string.reserved, Toast.LENGTH_SHORT).show();
                    } else if (responseData.isAlreadyReserveExist()) {
                        Toast.makeText(VoiceChattingDetailActivity.this, R.string.reservation_existed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void cancelReservation() {
        VoiceChatQuery.cancel(mThreadKey, mMyXid, new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    mNextSpeakerXid = "";
                    Toast.makeText(VoiceChattingDetailActivity.this, R.string.reservation_canceled, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendSpeaker() {
        mThreadController.sendSpeaker(mThreadKey, mMyXid);
    }

    final void sendEndOfSpeaker() {
        mHandler.removeCallbacks(mCancelSpeakingRecognitionRunnable);
        mHandler.removeCallbacks(mCancelNoneSpeakingRecognitionRunnable);
        mThreadController.sendEndOfSpeaker(mThreadKey, mMyXid);
    }

    private void requestSpeechRecognizer() {
        mAmISpeaking = true;
        mRecognizerStarted = false;
        mRecognizer.startListening(getSpeechRecognizerIntent());

        mHandler.postDelayed(mCancelNoneSpeakingRecognitionRunnable, 5000);
        mHandler.postDelayed(mCancelSpeakingRecognitionRunnable, 15000);
    }

    private Intent getSpeechRecognizerIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mTargetLangCode);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        return intent;
    }

    private String getTargetLangCode() {
        return Preferences.getChatRoomFromLangCode(mThreadKey);
    }

    private String getSystemLangCode() {
        return getResources().getConfiguration()
                .locale
                .getLanguage();
    }

    @Override
    protected void initializeUIComponent() {
        mSelfLangCode = Preferences.getChatRoomFromLangCode(mThreadKey);
        mTargetLangCode = Preferences.getChatRoomToLangCode(mThreadKey);
        mIsUseTranslation = Preferences.getChatRoomUseTranslation(mThreadKey);
        User userInfo = Preferences.getLoginUserInfo();

        mSessionData = new SessionData();
        mSessionData.setXid(userInfo.user_xid);
        mSessionData.setNickName(userInfo.user_name);
        mSessionData.setToken("token");
        mSessionData.setProfileImage(userInfo.user_profile_img_url);
        mSenderInfo = new SenderInfo(mSelfLangCode, userInfo.user_name, userInfo.user_phone, userInfo.user_profile_img_url, userInfo.nation_number);
        mEmojiAdapter = new EmojiRecyclerViewAdapter(mEmojiListener);
        mBinding.emojiRecyclerView.setAdapter(mEmojiAdapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        filter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        filter.addAction("com.landarel.comma.DOWNLOAD_FAILED");

        mBinding.sideMenu.btnTranslationOnOff.setSelected(mIsUseTranslation);
        mBinding.sideMenu.btnChatAlarm.setSelected(Preferences.getChatAlarm(mThreadKey));
    }
}
