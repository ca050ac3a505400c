package com.landarel.comma.activity.openchat.chat;

import android.content.BroadcastReceiver;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.activity.friend.PhotoViewerListActivity;
import com.landarel.comma.activity.openchat.data_repository.MediaRepository;
import com.landarel.comma.data.Emoji;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.DetailCommunityData;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.data.openchat.OpenChatNoticeItem;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.lifecycle.ChatViewModel;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.MessageBodyController;
import java.util.ArrayList;
import java.util.List;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {

    String mThreadKey;
    private ChatViewModel mChatViewModel;
    private TranslationViewModel mTranslationViewModel;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    private ArrayList<Emoji> mEmojiList;
    private String mTransType;
    private int mCurrentTransMsgIdx;
    private String mTargetLangCode;
    private ThreadController mThreadController;
    private boolean mIsFinishiAction;
    private String mMyUserAuth;
    private boolean mIsAdmin;
    private List<OpenChatNoticeItem> mNoticeList;
    private JMessage mSElectOpenChatJMessage;

    private String mSelectOpenChatImage;
    private int mCurrentUserCount;
    private int mNOticeTotalCount;

    private int mSelectViewPostion;


    private TextToSpeech mTtsService;
    private BroadcastReceiver mFinishReceiver;
    private BroadcastReceiver mDownloadReceiver;

    private void initObserve() {
        mChatViewModel = ViewModelProvider.obtainChatViewModel(this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mChatViewModel.getEmoji().observe(this, new Observer<Resource<ArrayList<Emoji>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Emoji>> arrayListResource) {
                if (arrayListResource.status == Status.SUCCESS) {
                    mEmojiList.clear();
                    if (arrayListResource.data != null && arrayListResource.data.size() > 0) {
                        mEmojiList.addAll(arrayListResource.data);
                    }
                } else if (arrayListResource.status == Status.ERROR) {
                }
            }
        });


        mTranslationViewModel.getGoogleTranslateValue().observe(this, googleTranslateResource -> {
            if (googleTranslateResource.status == Status.SUCCESS) {
                GoogleTranslate googleTranslate = googleTranslateResource.data;
                if (googleTranslate != null) {
                    if (mTransType.equals("sendTrans")) {
                        mTransType = "";
                        sendTextMsg(googleTranslate.text);
                    } else {
                        runOnUiThread(() -> {
                            String body = MessageBodyController.makeTranslationJSONString(
                                    "", "", googleTranslate.text, mTargetLangCode);
                            mThreadController.updateSenderLangCodeForce(mThreadKey, mSelectViewPostion,mCurrentTransMsgIdx,googleTranslate.source);
                            mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, body);
                            mCurrentTransMsgIdx = -1;
                        });
                    }
                }
            }

            else if (googleTranslateResource.status == Status.ERROR) {
                if (mTransType.equals("sendTrans")) {
                    mTransType = "";
                    sendTextMsg("");
                }
            }
        });

        mTranslationViewModel.getGoogleTranslateMulti().observe(this, googleTranslateResourceList -> {
            if (googleTranslateResourceList.status == Status.SUCCESS) {
                List<GoogleTranslate> googleTranslateList = googleTranslateResourceList.data;
                if (googleTranslateList != null && googleTranslateList.size() > 0) {
                    GoogleTranslate googleTranslate = googleTranslateList.get(0);
                    String body = MessageBodyController.makeTranslationJSONString(
                            "", "", googleTranslate.text, googleTranslate.target);
                    runOnUiThread(() -> {
                        mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, body);
                        mCurrentTransMsgIdx = -1;
                    });
                }
            }
        });


        mOpenCommunityViewModel.getDetailCommunity().observe(this, new Observer<Resource<DetailCommunityData>>() {
            @Override
            public void onChanged(Resource<DetailCommunityData> detailCommunityDataResource) {
                if (detailCommunityDataResource.status == Status.SUCCESS) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    if (detailCommunityDataResource.data != null) {
                        mCurrentUserCount = Integer.parseInt(detailCommunityDataResource.data.community_member);
                        AppContext.setImageWithGlideException(detailCommunityDataResource.data.community_image, mBinding.sideMenu.ivThumbImage, R.drawable.open_sample);
                        mBinding.sideMenu.textCommunityName.setText(detailCommunityDataResource.data.community_name);
                        mBinding.sideMenu.textLink.setText(detailCommunityDataResource.data.community_link);
                        mBinding.textChatTitle.setText(detailCommunityDataResource.data.community_name);

                        String message = String.format(getString(R.string.open_chat_detail_user_count2), Integer.parseInt(detailCommunityDataResource.data.community_member));

                        mBinding.textChatInfo.setText(message);

                        mMyUserAuth = detailCommunityDataResource.data.user_auth;
                        if ("member".equals(detailCommunityDataResource.data.user_auth)) {
                            mIsAdmin = false;
                            mBinding.btnHome.setVisibility(View.VISIBLE
                            );
                        } else {
                            mIsAdmin = true;
                            mBinding.btnHome.setVisibility(View.VISIBLE);
                        }

                        mBinding.sideMenu.btnLike.setSelected("Y".equals(detailCommunityDataResource.data.is_like));
                        mBinding.sideMenu.textLike.setText(getString(R.string.open_chat_detail_like2) + " " + detailCommunityDataResource.data.community_like);

                        mNOticeTotalCount = 0;
                        mNoticeList.clear();
                        if (detailCommunityDataResource.data.notice_list != null && detailCommunityDataResource.data.notice_list.size() > 0) {
                            mNoticeList.addAll(detailCommunityDataResource.data.notice_list);
                            mNOticeTotalCount = mNoticeList.size();
                            mBinding.chat.viewPagerNotice.setAdapter(new NoticeBannerAdapter(mNoticeList));
                            mBinding.chat.viewPagerNotice.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.chat.viewPagerNotice.setVisibility(View.GONE);
                            mNOticeTotalCount = 0;
                        }


                        if ("Y".equals(detailCommunityDataResource.data.blacklist_yn)) {

                            showAlertDialog(getString(R.string.open_chat_detail_out_message),
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            finish();
                                        }
                                    }, false);
                        }


                    } else {
                        mNOticeTotalCount = 0;
                        mBinding.chat.viewPagerNotice.setVisibility(View.GONE);
                        mBinding.textChatTitle.setText("");
                        mBinding.textChatInfo.setText("");
                    }

                } else if (detailCommunityDataResource.status == Status.ERROR) {
                    mBinding.textChatTitle.setText("");
                    mBinding.textChatInfo.setText("");

                    mNOticeTotalCount = 0;
                    mBinding.chat.viewPagerNotice.setVisibility(View.GONE);
                    mBinding.rlProgress.setVisibility(View.GONE);
                    mBinding.layoutFailData.setVisibility(View.VISIBLE);
                }

            }
        });


        mOpenCommunityViewModel.getRegistCommunityFile().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> getEmailAuthSendResource) {
                if (getEmailAuthSendResource.status == Status.ERROR) {
                    Toast.makeText(OpenChattingDetailActivity.this, getEmailAuthSendResource.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mOpenCommunityViewModel.getOutCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> getEmailAuthSendResource) {
                if (getEmailAuthSendResource.status == Status.SUCCESS) {
                    outThreadRequest(mThreadKey);
                } else if (getEmailAuthSendResource.status == Status.ERROR) {
                    showAlertDialog(getEmailAuthSendResource.message);
                }
            }
        });


        mOpenCommunityViewModel.getListCommunityFile().observe(this, new Observer<Resource<List<MediaInfoItem>>>() {
            @Override
            public void onChanged(Resource<List<MediaInfoItem>> mediaInfoItemResource) {
                if (mediaInfoItemResource.status == Status.SUCCESS) {
                    if (mediaInfoItemResource.data != null && mediaInfoItemResource.data.size() > 0) {
                        int mSeletIndex = -1;
                        for (int i = 0; i < mediaInfoItemResource.data.size(); i++) {
                            if ("image".equals(mediaInfoItemResource.data.get(i).file_type)) {
                                if (mSelectOpenChatImage.equals(mediaInfoItemResource.data.get(i).file_path)) {
                                    mSeletIndex = i;
                                }
                            } else {
                                if (mSelectOpenChatImage.equals(mediaInfoItemResource.data.get(i).file_thumb_path)) {
                                    mSeletIndex = i;
                                }
                            }
                        }

                        if (mSeletIndex != -1) {
                            MediaRepository.getInstance().init();
                            MediaRepository.getInstance().addAllMediaInfoList(mediaInfoItemResource.data);
                            if(mediaInfoItemResource.data.get(mSeletIndex).file_type.equals("image")) {
                                int width = mSElectOpenChatJMessage.getData().getWidth();
                                int height = mSElectOpenChatJMessage.getData().getHeight();
                                long size = mSElectOpenChatJMessage.getData().getSize();
                                PhotoViewerListActivity.startActivity(OpenChattingDetailActivity.this, mediaInfoItemResource.data.get(mSeletIndex).file_path, true, width, height, size, "JPEG", mSeletIndex);
                            }else {
                                int width = mSElectOpenChatJMessage.getData().getWidth();
                                int height = mSElectOpenChatJMessage.getData().getHeight();
                                long size = mSElectOpenChatJMessage.getData().getSize();
                                PhotoViewerListActivity.startActivity(OpenChattingDetailActivity.this, mediaInfoItemResource.data.get(mSeletIndex).file_thumb_path, true, width, height, size, "JPEG", mSeletIndex);

                            }

                        } else {
                            String url = mSElectOpenChatJMessage.getData().getUrl();
                            int width = mSElectOpenChatJMessage.getData().getWidth();
                            int height = mSElectOpenChatJMessage.getData().getHeight();
                            long size = mSElectOpenChatJMessage.getData().getSize();
                            String type = mSElectOpenChatJMessage.getData().getType();
                            PhotoViewerActivity.startActivity(OpenChattingDetailActivity.this, url, true, width, height, size, type);

                        }
                    } else {
                        String url = mSElectOpenChatJMessage.getData().getUrl();
                        int width = mSElectOpenChatJMessage.getData().getWidth();
                        int height = mSElectOpenChatJMessage.getData().getHeight();
                        long size = mSElectOpenChatJMessage.getData().getSize();
                        String type = mSElectOpenChatJMessage.getData().getType();
                        PhotoViewerActivity.startActivity(OpenChattingDetailActivity.this, url, true, width, height, size, type);
                    }

                } else if (mediaInfoItemResource.status == Status.ERROR) {
                    String url = mSElectOpenChatJMessage.getData().getUrl();
                    int width = mSElectOpenChatJMessage.getData().getWidth();
                    int height = mSElectOpenChatJMessage.getData().getHeight();
                    long size = mSElectOpenChatJMessage.getData().getSize();
                    String type = mSElectOpenChatJMessage.getData().getType();
                    PhotoViewerActivity.startActivity(OpenChattingDetailActivity.this, url, true, width, height, size, type);
                }

            }
        });


        mOpenCommunityViewModel.getLikeCommunity().observe(this, getEmailAuthSendResource -> {
            if (getEmailAuthSendResource.status == Status.SUCCESS) {
                requestDetailCommunity(mThreadKey);
            } else if (getEmailAuthSendResource.status == Status.ERROR) {
                showAlertDialog(getEmailAuthSendResource.message);
            }
        });


    }


    private void requestEmoji() {
        mChatViewModel.setEmojiValue();
    }


    private void requestDetailCommunity(String comm_key) {
        mOpenCommunityViewModel.setDetailCommunityValue(comm_key);
    }

    private void requestListCommunityFile(String comm_key, String chatid) {
        mOpenCommunityViewModel.setListCommunityFileValue(comm_key, chatid);
    }

    private void requestLikeCommunity(String comm_key, String yn) {
        mOpenCommunityViewModel.setLikeCommunityValue(comm_key, yn);
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        if (mTtsService != null) {
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }

        super.onDestroy();
        try {
            if(mThreadController != null) {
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

            if(mThreadController != null) {
                mThreadController.stop();
                mThreadController.disconnect();
            }else
                finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        CommaApplication.mChatPause = true;
    }


}
