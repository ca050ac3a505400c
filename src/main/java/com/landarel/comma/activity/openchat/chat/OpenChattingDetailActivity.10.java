package com.landarel.comma.activity.openchat.chat;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Regex;
import com.landarel.comma.utils.Utils;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {
    private static final String[] CALL_PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private ThreadMember mOhterThreadUser;
    private JMessage mSElectOpenChatJMessage;
    private String mTargetLangCode;
    private ThreadController mThreadController;
    String mThreadKey;
    private TranslationViewModel mTranslationViewModel;
    private int mCurrentTransMsgIdx;
    private boolean mIsListDown;
    private String mCaller;
    private String mCallee;
    private String mCallType;
    private String mSelectOpenChatImage;
    private boolean mIsLanguageAutoDetect;
    private int mLastSeq;
    private int mSelectViewPostion;
    private boolean mIsUseTranslation;
    private boolean mIsAdmin;
    private String callType;

    interface OnWebInfoListener {
        void onWebInfoResult(int position, String description, String siteName, String siteImage);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<MessageData> mItems;
        private SimpleDateFormat mDtFormat;


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            int showDate = 0;
            String msgDate = "";
            String strTargetDate = "";


            strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());

            if (position == 0) {
                //첫번째 메시지 심어준다
                msgDate = DateUtils.formatDateYYYYMMDDDash(mItems.get(position).getSendDate());
                showDate = 1;
            } else {

                if (!DateUtils.hasSameDate(
                        mItems.get(position - 1).getSendDate(),    //앞에 메시지
                        mItems.get(position).getSendDate()) //다음메시지
                ) {
                    showDate = 1;
                    if (DateUtils.hasSameDate(mItems.get(position).getSendDate(), System.currentTimeMillis())) {
                        //오늘 날짜인 경우
                        msgDate = getString(R.string.date_today);
                    } else {
                        //날찌
                        msgDate = DateUtils.formatDateYYYYMMDDDash(mItems.get(position).getSendDate());
                    }
                }
            }

            if (getItemViewType(position) == 2) {
                // 내메시지 일경우


                if (mItems.get(position).isTempMessage()) {
                    //임시메시지

                    if (showDate != 0) {
                        ((ChatTextHolder) holder).textDate.setText(msgDate);
                        ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextHolder) holder).textDate.setText("");
                        ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                    }

                    ((ChatTextHolder) holder).textInput.setText(mItems.get(position).getMessage());
                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);

                    Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, mItems.get(position).getMessage(), mItems.get(position).getMessage());

                } else {

                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                    JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                    if (jMessage != null) {


                        if (showDate != 0) {
                            ((ChatTextHolder) holder).textDate.setText(msgDate);
                            ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textDate.setText("");
                            ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                        }


                        ((ChatTextHolder) holder).textInput.setText(jMessage.getText());
                        ((ChatTextHolder) holder).textTrans.setText(jMessage.getTranText());

                        String imageUrl = jMessage.getExtra();

                        if (!TextUtils.isEmpty(imageUrl)) {
                            AppContext.getInstance();
                            AppContext.setImageWithGlide(imageUrl, ((ChatTextHolder) holder).imgEmoji);
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.GONE);
                        }


                        String strOriginText = jMessage.getText();
                        if (!TextUtils.isEmpty(strOriginText)) {

                            ((ChatTextHolder) holder).textInput.setText(strOriginText);
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.VISIBLE);

                        } else {
                            ((ChatTextHolder) holder).textInput.setText("");
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.GONE);
                        }

                        String strTranText = jMessage.getTranText();
                        String strUrl = Regex.UrlHtml(strOriginText);
                        if (!TextUtils.isEmpty(strUrl)) {

                            // url 이면 번역 미제공, tts 미제공
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            SpannableString content = new SpannableString(strOriginText);
                            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                            ((ChatTextHolder) holder).textInput.setText(content);
                            ((ChatTextHolder) holder).textInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                                }
                            });

                            if ("Y".equals(mItems.get(position).getSiteLoad())) {

                                if (TextUtils.isEmpty(mItems.get(position).getSiteName()) &&
                                        TextUtils.isEmpty(mItems.get(position).getSiteDesc()) &&
                                        TextUtils.isEmpty(mItems.get(position).getSiteImage())
                                ) {
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                } else {
                                    ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                                        }
                                    });
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);

                                    ((ChatTextHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                    ((ChatTextHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                    ((ChatTextHolder) holder).textSiteUrl.setText(strUrl.replace("http://", "").replace("https://", ""));

                                    AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);
                                }

                            } else {

                                // site_load 값이 없는 메시지는 사이트 정보를 새로 읽어온다
                                ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).textInput.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });

                                JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(strUrl, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                    @Override
                                    public void onWebInfoResult(int position, String description, String siteName, String siteImage) {
                                    }
                                });
                                jsoupAsyncTask.execute();
                            }


                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);


                            ((ChatTextHolder) holder).imgSound.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(strTranText) && mIsUseTranslation) {
                                //번역 있으면
                                ((ChatTextHolder) holder).textTrans.setText(strTranText);
                                ((ChatTextHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);

                            } else {
                                ((ChatTextHolder) holder).textTrans.setText("");
                                ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            }
                        }

                        try {
                            Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, strOriginText, strTranText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ((ChatTextHolder) holder).imgSound.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage jMsg = (JMessage) v.getTag();

                                String strSpeechLangCode = jMessage.getSenderLangCode();
                                String strSpeechTxt = jMsg.getText();

                                speechMessage(strSpeechTxt, strSpeechLangCode);
                            }
                        });

                        ((ChatTextHolder) holder).imgSoundTrans.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSoundTrans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage jMsg = (JMessage) v.getTag();

                                String strSpeechLangCode = jMessage.getTranLangCode();
                                String strSpeechTxt = jMsg.getTranText();
                                speechMessage(strSpeechTxt, strSpeechLangCode);
                            }
                        });


                        strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                        ((ChatTextHolder) holder).textTime.setText(strTargetDate);
                        ((ChatTextHolder) holder).textInput.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                MessageData data = (MessageData) v.getTag();
                                showMsgMeOriginalText(data);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).textTrans.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                MessageData data = (MessageData) v.getTag();
                                showMsgMeTranslationText(data);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                MessageData data = (MessageData) v.getTag();
                                showMsgMeTranslationText(data);
                                return false;
                            }
                        });

                        int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                        if (remainCount > 0) {
                            ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textRemainCount.setText("");
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            } else if (getItemViewType(position) == 4) {

                // 이미지
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strImg = jMessage.getData().getUrl();
                AppContext.setImageWithGlideNonCenter(strImg, ((ChatImageHolder) holder).imgContent);


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);
                if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));

                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });


              //사진 클릭시 확대
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        String url = jmsg.getData().getUrl();
                        int width = jmsg.getData().getWidth();
                        int height = jmsg.getData().getHeight();
                        long size = jmsg.getData().getSize();
                        String type = jmsg.getData().getType();

                        mSelectOpenChatImage = url;
                        mSElectOpenChatJMessage = jmsg;
                        requestChattingMediaList(mItems.get(position).getSeq());
                    }
                });


                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            } else if (getItemViewType(position) == 8) {
                //사용자 연락처


                if (showDate != 0) {
                    ((ChatContactHolder) holder).textDate.setText(msgDate);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String strContractName = jMessage.getContactName();
                String strContractHp = jMessage.getContactHp();

                ((ChatContactHolder) holder).textContact.setText(strContractName);
                ((ChatContactHolder) holder).textContactHp.setText(strContractHp);
                ((ChatContactHolder) holder).layoutContact.setTag(mItems.get(position));
                ((ChatContactHolder) holder).layoutContact.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });
                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, strContractHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, strContractName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatContactHolder) holder).textTime.setText(strTargetDate);

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            } else if (getItemViewType(position) == 3) {
                //상대방 텍스트 체팅


                if (showDate != 0) {
                    ((ChatTextYouHolder) holder).textDate.setText(msgDate);
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textDate.setText("");
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                //text message 메시지 파서
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String nickName = mItems.get(position).getNickName();
                ((ChatTextYouHolder) holder).textName.setText(nickName);
                ((ChatTextYouHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                //일단 jmessage가 널이 아니고 상대방이신 경우
                if (jMessage != null) {
                    String strImgUrl = jMessage.getSenderProfileUrl();

                    AppContext.getInstance();
                    AppContext.setImageWithGlide(strImgUrl, ((ChatTextYouHolder) holder).imgThumb);

                    if (jMessage.getSenderNationCode() != null) {
                        try {
                            InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                            Drawable d = Drawable.createFromStream(ims, null);
                            ((ChatTextYouHolder) holder).imgNationFlag.setImageDrawable(d);
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                        }

                    } else {
                        ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }


                    String strImageUrl = jMessage.getExtra();

                    if (!TextUtils.isEmpty(strImageUrl)) {
                        AppContext.setImageWithGlide(strImageUrl, ((ChatTextYouHolder) holder).imgEmoji);
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(jMessage.getText())) {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.VISIBLE);

                    } else {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.GONE);
                    }

                    ((ChatTextYouHolder) holder).textInput.setText(jMessage.getText());


                    if (TextUtils.isEmpty(jMessage.getText()) && TextUtils.isEmpty(strImageUrl)) {
                        ((ChatTextYouHolder) holder).itemView.setVisibility(View.GONE);
                    } else {
                        ((ChatTextYouHolder) holder).itemView.setVisibility(View.VISIBLE);
                    }

                    String strOriginText = jMessage.getText();
                    ((ChatTextYouHolder) holder).imgSound.setTag(jMessage);
                    ((ChatTextYouHolder) holder).imgSound.setOnClickListener(v -> {
                        JMessage jmsg = (JMessage) v.getTag();

                        String strSpeechLangCode = jMessage.getSenderLangCode();
                        String strSpeechTxt = jmsg.getText();
                        speechMessage(strSpeechTxt, strSpeechLangCode);
                    });
                    // 원문 링크시
                    String strUrl = Regex.UrlHtml(strOriginText);
                    if (!TextUtils.isEmpty(strUrl)) {
                        // url 이면 번역 미제공
                        ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);

                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> {
                            Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                        });


                        if ("Y".equals(mItems.get(position).getSiteLoad())) {

                            if (TextUtils.isEmpty(mItems.get(position).getSiteName()) &&
                                    TextUtils.isEmpty(mItems.get(position).getSiteDesc()) &&
                                    TextUtils.isEmpty(mItems.get(position).getSiteImage())
                            ) {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            } else {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);

                                ((ChatTextYouHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                ((ChatTextYouHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                ((ChatTextYouHolder) holder).textSiteUrl.setText(strUrl.replace("http://", "").replace("https://", ""));

                                AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);

                                ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener(v -> {

                                    Navigator.goOpenWebView(OpenChattingDetailActivity.this, strUrl);
                                });

                            }

                        } else {

                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            // site_load 값이 없는 메시지는 사이트 정보를 새로 읽어온다
                            JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(strUrl, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                @Override
                                public void onWebInfoResult(int position, String description, String siteName, String siteImage) {
                                }
                            });
                            jsoupAsyncTask.execute();

                        }


                    } else {
                        ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);

                        // 원문은 안들려줘 알겠다..
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> {
                        });


                    String strOtherTranData = mItems.get(position).getTran();
                    // tag 를 추가

                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setTag(strOtherTranData);
                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setOnClickListener(v -> {

                            String  str = (String) v.getTag();
                            if (str != null && str != "") {
                                TranslationData jData = MessageBodyController.parseTranslation(strOtherTranData);
                                if (jData != null) {
                                    String strText = jData.getMyLanguageText();
                                    String strLang = jData.getMyLanguageCode();
                                    speechMessage(strText, strLang);
                                }
                            }
                        });

                    ((ChatTextYouHolder) holder).imgSoundTrans.setTag(strOtherTranData);
                        ((ChatTextYouHolder) holder).imgSoundTrans.setOnClickListener(v -> {


                            String str = (String) v.getTag();
                            if (str != null && str != "") {
                                TranslationData jData = MessageBodyController.parseTranslation(strOtherTranData);
                                if (jData != null) {
                                    String strText = jData.getTransLanguageText();
                                    String strLang = jData.getTransLanguageCode();
                                    speechMessage(strText, strLang);
                                }
                            }
                        });



                    // 번역텍스트 보여주기  tran 이 비어있지 않을때
                        if (!TextUtils.isEmpty(strOtherTranData)) {

                            TranslationData jData = MessageBodyController.parseTranslation(strOtherTranData);
                            if (jData != null) {
                                if(!TextUtils.isEmpty(jData.getMyLanguageText())) {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText(jData.getMyLanguageText());
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.VISIBLE);
                                }else{
                                    ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                                }

                                if (!jMessage.getSenderLangCode().equals(jData.getTransLanguageCode())) {
                                    ((ChatTextHolder) holder).textTrans.setText(jData.getTransLanguageText());
                                  if(mIsUseTranslation) {
                                      ((ChatTextHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                      ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                      ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                                  }else{
                                      ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                      ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                      ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                                  }

                                } else {
                                    //번역값이 같은 경우
                                    ((ChatTextHolder) holder).textTrans.setText(jData.getTransLanguageText());
                                    ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                    ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                                }

                                // 번역시
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(null);


                            } else {
                                ((ChatTextHolder) holder).textTrans.setText("");
                                ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                                ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                                // 원문보기
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }

                        } else {
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                            ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textMyTrans.setText("");
                            ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                            //번역 기능 on일경우에만 원문보기 버튼 보여준다.
                            if (Preferences.getChattingTranslationEnable()) {
                                if (!TextUtils.isEmpty(strImageUrl))
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                else
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            } else {
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }

                        }
                    }

                    strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                    ((ChatTextYouHolder) holder).textTime.setText(strTargetDate);

                    ((ChatTextYouHolder) holder).textTranslateButton.setOnClickListener(v -> {
                        ((ChatTextYouHolder) holder).textShowOrigin.callOnClick();
                    });

                    ((ChatTextYouHolder) holder).textShowOrigin.setOnClickListener(v -> {

                        mSelectViewPostion = holder.getAbsoluteAdapterPosition();
                        mLastSeq = 0;
                        MessageData data = (MessageData) v.getTag();
                        if (data != null) {
                            JMessage msg = MessageBodyController.parseStringMessage(data.getMessage());
                            mCurrentTransMsgIdx = data.getSeq();
                            mIsListDown = false;
                            String strSrcLangCode = msg.getSenderLangCode();
                            if (!mTargetLangCode.equals(strSrcLangCode)) {

                                ArrayList<String> langList = new ArrayList<>();
                                langList.add(mTargetLangCode);
                                langList.add(strSrcLangCode);

                                String strFromCode = mIsLanguageAutoDetect ? "" : strSrcLangCode;
                                mTranslationViewModel.setGoogleTranslateMultiValue(msg.getText(), strFromCode, langList);

                            } else {
                                String strFromCode = mIsLanguageAutoDetect ? "" : msg.getSenderLangCode();
                                mTranslationViewModel.setGoogleTranslateValue(msg.getText(), strFromCode, mTargetLangCode);
                            }
                        }
                    });

                    String strXid = mItems.get(position).getXid();
                    ((ChatTextYouHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                        }
                    });
                }


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatTextYouHolder) holder).textTime.setText(strTargetDate);
                ((ChatTextYouHolder) holder).textInput.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOriginalText(data);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textMyTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textMyTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouMyTranslationText(data);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouTranslationText(data);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouTranslationText(data);
                        return false;
                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatTextYouHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textRemainCount.setText("");
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 5) {
                //상대방에서 넘오온 이미지
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }
                //수신인 썸네일 이미지
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strImgUrl = jMessage.getSenderProfileUrl();
                String strContentImgUrl = jMessage.getData().getUrl();

                if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else if (jMessage.getData().getWidth() > 0 && jMessage.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(jMessage.getData().getWidth(), jMessage.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }


                String nickName = mItems.get(position).getNickName();
                ((ChatImageHolder) holder).textName.setText(nickName);
                ((ChatImageHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });


                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatImageHolder) holder).imgThumb);

                AppContext.setImageWithGlideNonCenter(strContentImgUrl, ((ChatImageHolder) holder).imgContent);

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                }


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);

                String strXid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                // 사진 크게 보기
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        String url = jmsg.getData().getUrl();
                        int width = jmsg.getData().getWidth();
                        int height = jmsg.getData().getHeight();
                        long size = jmsg.getData().getSize();
                        String type = jmsg.getData().getType();

                        mSelectOpenChatImage = url;
                        mSElectOpenChatJMessage = jmsg;
                        requestChattingMediaList(mItems.get(position).getSeq());

                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 7) {

                //동영상 파일
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                //수신인
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String nickName = mItems.get(position).getNickName();
                ((ChatImageHolder) holder).textName.setText(nickName);
                ((ChatImageHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                String strImgUrl = jMessage.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatImageHolder) holder).imgThumb);

                String strThumbImg = jMessage.getData().getThumbUrl();

                if (!TextUtils.isEmpty(strThumbImg)) {
                    AppContext.setImageWithGlide(strThumbImg, ((ChatImageHolder) holder).imgContent);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                }

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                }


                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        Uri uri = Uri.parse(jmsg.getData().getUrl());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                });


                String strXid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);

                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            } else if (getItemViewType(position) == 6) {

                //동영상 파일
                if (showDate != 0) {
                    ((ChatImageHolder) holder).textDate.setText(msgDate);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strThumbImg = jMessage.getData().getThumbUrl();

                if (!TextUtils.isEmpty(strThumbImg)) {
                    AppContext.setImageWithGlide(strThumbImg, ((ChatImageHolder) holder).imgContent);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                }

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatImageHolder) holder).textTime.setText(strTargetDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        JMessage jmsg = MessageBodyController.parseStringMessage(data.getMessage());
                        Uri uri = Uri.parse(jmsg.getData().getUrl());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);

                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }




            } else if (getItemViewType(position) == 9) {

                if (showDate != 0) {
                    ((ChatContactHolder) holder).textDate.setText(msgDate);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                //수신인
                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strImgUrl = jMessage.getSenderProfileUrl();
                String nickName = mItems.get(position).getNickName();
                ((ChatContactHolder) holder).textName.setText(nickName);
                ((ChatContactHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatContactHolder) holder).imgThumb);

                String strContractName = jMessage.getContactName();
                String strContractHp = jMessage.getContactHp();

                ((ChatContactHolder) holder).textContact.setText(strContractName);
                ((ChatContactHolder) holder).textContactHp.setText(strContractHp);
                ((ChatContactHolder) holder).layoutRoot.setTag(mItems.get(position));

                ((ChatContactHolder) holder).layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, strContractHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, strContractName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                String strXid = mItems.get(position).getXid();
                ((ChatContactHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);

                    }
                });

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatContactHolder) holder).textTime.setText(strTargetDate);

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 11) {
                if (showDate != 0) {
                    ((ChatCallHolder) holder).textDate.setText(msgDate);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String strImgUrl = jMessage.getSenderProfileUrl();
                strImgUrl = mOhterThreadUser.getProfileImageUrl();

                AppContext.setImageWithGlide(strImgUrl, ((ChatCallHolder) holder).imgThumb);
                String nickName = mItems.get(position).getNickName();
                ((ChatCallHolder) holder).textName.setText(nickName);
                ((ChatCallHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                String strCallText = "";


                String strCallType = jMessage.getCallType();

                if (strCallType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (jMessage.getStatus() == 1) {
                    // Request
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_request);
                    } else {
                        strCallText = getString(R.string.call_voice_request);
                    }

                } else if (jMessage.getStatus() == 2) {
                    // Cancel
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_cancel);
                    } else {
                        strCallText = getString(R.string.call_voice_cancel);
                    }

                } else if (jMessage.getStatus() == 3) {
                    // Reject
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_reject);
                    } else {
                        strCallText = getString(R.string.call_voice_reject);
                    }

                } else if (jMessage.getStatus() == 4) {
                    // End
                    if (jMessage.getTime() < 60) {
                        strCallText = String.format("00:%02d", jMessage.getTime());
                    } else {
                        try {
                            int sec = jMessage.getTime() % 60;
                            int min = jMessage.getTime() / 60;
                            strCallText = String.format("%02d:%02d", min, sec);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                ((ChatCallHolder) holder).textCallText.setText(strCallText);
                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatCallHolder) holder).textTime.setText(strTargetDate);

                String strXid = mItems.get(position).getXid();
                ((ChatCallHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                    }
                });
                ((ChatCallHolder) holder).layoutCall.setTag(jMessage);

                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {

                    JMessage jMsg = (JMessage) v.getTag();

                    mCallType = jMessage.getCallType();

                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(OpenChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });

            } else if (getItemViewType(position) == 10) {

                if (showDate != 0) {
                    ((ChatCallHolder) holder).textDate.setText(msgDate);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String strCallText = "";


                String strCallType = jMessage.getCallType();

                if (strCallType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (jMessage.getStatus() == 1) {
                    // Request
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_request);
                    } else {
                        strCallText = getString(R.string.call_voice_request);
                    }

                } else if (jMessage.getStatus() == 2) {
                    // Cancel
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_cancel);
                    } else {
                        strCallText = getString(R.string.call_voice_cancel);
                    }

                } else if (jMessage.getStatus() == 3) {
                    // Reject
                    if (strCallType.equals("Video")) {
                        strCallText = getString(R.string.call_video_reject);
                    } else {
                        strCallText = getString(R.string.call_voice_reject);
                    }

                } else if (jMessage.getStatus() == 4) {
                    // End
                    if (jMessage.getTime() < 60) {
                        strCallText = String.format("00:%02d", jMessage.getTime());
                    } else {
                        try {
                            int sec = jMessage.getTime() % 60;
                            int min = jMessage.getTime() / 60;
                            strCallText = String.format("%02d:%02d", min, sec);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                ((ChatCallHolder) holder).textCallText.setText(strCallText);
                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatCallHolder) holder).textTime.setText(strTargetDate);
                ((ChatCallHolder) holder).layoutCall.setTag(jMessage);
                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {


                    JMessage jMsg = (JMessage) v.getTag();

                    mCallType = jMessage.getCallType();

                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(OpenChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(OpenChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });

            } else if (getItemViewType(position) == 14) {
                //삭쩨된 메시지


                if (showDate != 0) {
                    ((ChatDeleteMsgHolder) holder).textDate.setText(msgDate);
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.GONE);
                }


                String strDeleteMsg = getString(R.string.delete_msg);
                ((ChatDeleteMsgHolder) holder).textInput.setText(strDeleteMsg);

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatDeleteMsgHolder) holder).textTime.setText(strTargetDate);


                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText("");
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

                //신고메시지 삭제인 경우 메시지 표시
                if (mItems.get(position).getType() == -1) {
                    ((ChatDeleteMsgHolder) holder).textInput.setText(getString(R.string.message_msg_delete));
                } else if (mItems.get(position).getType() == -2) {
                    ((ChatDeleteMsgHolder) holder).textInput.setText(getString(R.string.message_msg_hidden));
                }

                ((ChatDeleteMsgHolder) holder).layoutText.setOnClickListener(v -> {
                    if(mIsAdmin && mItems.get(position).getType() == -2)
                        showAlertDialog(getString(R.string.message_msg_hidden_alert), () -> {
                            mThreadController.updateMessageFilterType(mItems.get(position).getUniqueKey(), MessageData.MSG_SYSTEM_DELETE);
                        });
                });

            } else if (getItemViewType(position) == 15) {

                if (showDate != 0) {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText(msgDate);
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                if (jMessage != null) {

                    String strImgUrl = jMessage.getSenderProfileUrl();
                    AppContext.getInstance();
                    AppContext.setImageWithGlide(strImgUrl, ((ChatDeleteMsgYouHolder) holder).imgThumb);
                }

                String nickName = mItems.get(position).getNickName();

                ((ChatDeleteMsgYouHolder) holder).textName.setText(nickName);
                ((ChatDeleteMsgYouHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatDeleteMsgYouHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatDeleteMsgYouHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatDeleteMsgYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                }


                //신고메시지 삭제인 경우 메시지 표시
                if (mItems.get(position).getType() == -1) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText(getString(R.string.message_msg_delete));
                } else if (mItems.get(position).getType() == -2) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText(getString(R.string.message_msg_hidden));
                }
                ((ChatDeleteMsgYouHolder) holder).layoutText.setOnClickListener(v -> {
                    if (mIsAdmin && mItems.get(position).getType() == -2) {
                        showAlertDialog(getString(R.string.message_msg_hidden_alert), () -> {
                            mThreadController.updateMessageFilterType(mItems.get(position).getUniqueKey(), MessageData.MSG_SYSTEM_DELETE);
                        });
                    }

                });

                String strXid = mItems.get(position).getXid();
                ((ChatDeleteMsgYouHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);

                    }
                });


            } else if (getItemViewType(position) == 16) {
                //파일 송부

                if (showDate != 0) {
                    ((ChatFileHolder) holder).textDate.setText(msgDate);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String strFileName = jMessage.getData().getName();
                long filesize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(strFileName);
                ((ChatFileHolder) holder).textFileInfo.setText(filesize + "KB");

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatFileHolder) holder).textTime.setText(strTargetDate);
                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));
                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String strFilePath = FileCommon.getExternalPath(OpenChattingDetailActivity.this, null);
                        String strSaveName = fileNameOf(jMessage.getData().getName());

                        if (new File(strFilePath + "/" + strSaveName).exists()) {
                            viewFile(OpenChattingDetailActivity.this, strFilePath, strSaveName);
                        } else {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), strSaveName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        MessageData data = (MessageData) v.getTag();
                        showMsgMeOther(data);
                        return false;
                    }
                });

                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            } else if (getItemViewType(position) == 17) {

                if (showDate != 0) {
                    ((ChatFileHolder) holder).textDate.setText(msgDate);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String nickName = mItems.get(position).getNickName();
                ((ChatFileHolder) holder).textName.setText(nickName);
                ((ChatFileHolder) holder).textName.setOnClickListener(v -> {
                    copyClipboard(nickName);
                });

                String strImgUrl = jMessage.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(strImgUrl, ((ChatFileHolder) holder).imgThumb);

                String strFileName = jMessage.getData().getName();
                long filesize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(strFileName);
                ((ChatFileHolder) holder).textFileInfo.setText(filesize + "KB");

                strTargetDate = mDtFormat.format(mItems.get(position).getSendDate());
                ((ChatFileHolder) holder).textTime.setText(strTargetDate);

                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));

                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strFilePath = FileCommon.getExternalPath(OpenChattingDetailActivity.this, null);
                        String strSaveName = fileNameOf(jMessage.getData().getName());

                        if (new File(strFilePath + "/" + strSaveName).exists()) {
                            viewFile(OpenChattingDetailActivity.this, strFilePath, strSaveName);
                        } else {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), strSaveName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MessageData data = (MessageData) v.getTag();
                        showMsgYouOther(data);
                        return false;
                    }
                });

                String strXid = mItems.get(position).getXid();
                ((ChatFileHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goOpenChatFriendProfile(OpenChattingDetailActivity.this, strXid, true, mIsAdmin, mThreadKey, 6001);
                    }
                });


                int remainCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (remainCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            }
            else if (getItemViewType(position) != 55) {
                //시스템 메시지 // 입장

                ((SystemMsgHolder) holder).itemView.setVisibility(View.VISIBLE);
                if (showDate != 0) {
                    ((SystemMsgHolder) holder).textDate.setText(msgDate);
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((SystemMsgHolder) holder).textDate.setText("");
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.GONE);
                }


                ((SystemMsgHolder) holder).textMsg.setVisibility(View.VISIBLE);
                SystemMessage systemMessage = MessageBodyController.parseSystemMessage(mItems.get(position).getMessage());


                String user_Xid = Preferences.getLoginUserInfo().user_xid;
                if (systemMessage != null) {

                    if (systemMessage.getType() == 2) {
                        //들어왔다
                        String strNickName = "";

                        strNickName = FriendManager.getInstance().searchUserName(systemMessage.getXid());
                        strNickName = systemMessage.getNickName();

                        String formattedString = String.format(getString(R.string.msg_enter_user), strNickName);

                        ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                    } else if (systemMessage.getType() == 3) {
                        //나갔다
                        String strNickName = "";
                        strNickName = FriendManager.getInstance().searchUserName(systemMessage.getXid());


                        strNickName = systemMessage.getNickName();


                        String formattedString = String.format(getString(R.string.exit_msg), strNickName);

                        ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                    } else if (systemMessage.getType() == 1) {
                        //초대

                        if (user_Xid.equals(systemMessage.getXid())) {
                            //내가 초대

                            if (systemMessage.getMembers().size() > 1) {
                                //여러사용자 초대
                                String strNickName = "";
                                String strNickNameTotal = "";
                                for (int i = 0; i < systemMessage.getMembers().size(); i++) {
                                    strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(i).getXid());
                                    strNickName = systemMessage.getMembers().get(i).getNickName();
                                    if (i == 0) {
                                        strNickNameTotal = strNickNameTotal + strNickName;
                                    } else {
                                        strNickNameTotal = strNickNameTotal + ", " + strNickName;
                                    }
                                }

                                String formattedString = String.format(getString(R.string.invite_msg), strNickNameTotal);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);

                            } else {
                                //한명 초대

                                String strNickName = "";

                                strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(0).getXid());
                                if(android.text.TextUtils.isEmpty(strNickName))
                                    strNickName = systemMessage.getMembers().get(0).getNickName();

                                String formattedString = String.format(getString(R.string.invite_msg), strNickName);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                            }
                        } else {

                            //여러사람이 타인 초대
                            if (systemMessage.getMembers().size() > 1) {
                                String strNickName = "";
                                String strNickNameTotal = "";
                                for (int i = 0; i < systemMessage.getMembers().size(); i++) {
                                    strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(i).getXid());
                                    strNickName = systemMessage.getMembers().get(i).getNickName();
                                    if (i == 0) {
                                        strNickNameTotal = strNickNameTotal + strNickName;
                                    } else {
                                        strNickNameTotal = strNickNameTotal + ", " + strNickName;
                                    }
                                }

                                String formattedString = String.format(getString(R.string.invite_msg), strNickNameTotal);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);

                            } else {
                                String strNickName = "";

                                strNickName = FriendManager.getInstance().searchUserName(systemMessage.getMembers().get(0).getXid());
                                if(android.text.TextUtils.isEmpty(strNickName))
                                    strNickName = systemMessage.getMembers().get(0).getNickName();
                                String formattedString = String.format(getString(R.string.invite_msg), strNickName);
                                ((SystemMsgHolder) holder).textMsg.setText(formattedString);
                            }
                        }

                    } else if (systemMessage.getType() == 4) {
                        //강퇴당함 00님께서 퇴장당하였습니다.
                        String strMsg = String.format(getString(R.string.msg_out_user), systemMessage.getNickName());

                        ((SystemMsgHolder) holder).textMsg.setText(strMsg);

                        if (user_Xid.equals(systemMessage.getXid())) {
                            //내가 퇴장된 경우 상세정보를 다시 요청한다
                            requestDetailCommunity(mThreadKey);
                        }
                    } else if (systemMessage.getType() == 7) {
                        // 관리자 위임시
                        String strMsg = String.format(getString(R.string.open_chat_admin_regist_msg), systemMessage.getNickName(), systemMessage.getTargetNickName());
                        ((SystemMsgHolder) holder).textMsg.setText(strMsg);
                    } else if (systemMessage.getType() == 8) {
                        // 관리자 해제시
                        String strMsg = String.format(getString(R.string.open_chat_admin_remove_msg), systemMessage.getNickName(), systemMessage.getTargetNickName());
                        ((SystemMsgHolder) holder).textMsg.setText(strMsg);
                    }
                }
            }

        }




        @Override
        public int getItemCount() {
            return mItems.size();
        }

        private String fileNameOf(String name) {
            if (name == null) {
                return null;
            }
            return new File(name).getName();
        }

        private void updateList(List<MessageData> resultList) {
            //채팅 업데이트 해주는 부분 함수
            //기존리스트 와 새로추가된 리스트를 diffretion으로 비교하여 변경이 있는 부분만 동작되도록
            final DataDiffCallback diffCallback = new DataDiffCallback(this.mItems, resultList);
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    diffResult.dispatchUpdatesTo(RecyclerViewAdapter.this);
                }
            });


        }

    }


    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate, textInput;

        RelativeLayout layoutText;

        TextView textTime;

        TextView textRemainCount;

        public ChatDeleteMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
            textTime = itemView.findViewById(R.id.text_time);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
        }


    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {

        TextView textName;
        TextView textDate, textInput;

        RelativeLayout layoutText;

        TextView textTime;

        ImageView imgNationFlag;

        TextView textRemainCount;

        CornerRoundImageView imgThumb;

        public ChatDeleteMsgYouHolder(@NonNull View itemView) {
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

    private class ChatCallHolder extends RecyclerView.ViewHolder {
        TextView textDate, textCallText;
        LinearLayout layoutCall;
        TextView textTime;

        ImageView imgCall;

        TextView textName;
        ImageView imgThumb;


        ChatCallHolder(View itemView, boolean isSelf) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            imgCall = itemView.findViewById(R.id.img_call);
            imgThumb = itemView.findViewById(R.id.img_thumb);

            textName = itemView.findViewById(R.id.text_name);
            textCallText = itemView.findViewById(R.id.text_call_text);
            textTime = itemView.findViewById(R.id.text_time);

            layoutCall = itemView.findViewById(R.id.layout_call);
        }
    }


    private class SystemMsgHolder extends RecyclerView.ViewHolder {

        TextView textDate, textMsg;

        public SystemMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textMsg = itemView.findViewById(R.id.textSystemMessage);
        }
    }


}
