package com.landarel.comma.activity.chatting;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.Smember;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Regex;
import com.landarel.comma.utils.Utils;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {
    String mMyXid;

    ThreadController mThreadController;

    boolean mIsListDown;

    interface OnWebInfoListener {
        void onWebInfoResult(int position, String error, String siteName, String siteDesc);
    }

    private class ChatVoiceYouHolder extends ChatTextHolder {
        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;

        ChatVoiceYouHolder(View itemView) {
            super(itemView);
            imgThumb = (CornerRoundImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            imgNationFlag = (ImageView) itemView.findViewById(R.id.img_nation_flag);
        }
    }

    private class SystemMsgHolder extends RecyclerView.ViewHolder {

        TextView textDate;

        TextView textMsg;

        public SystemMsgHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textMsg = (TextView) itemView.findViewById(R.id.textSystemMessage);
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutText;

        TextView textInput;

        TextView textDate;

        TextView textTime;

        TextView textRemainCount;

        public ChatDeleteMsgHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);
        }
    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutText;

        TextView textInput;

        TextView textDate;

        TextView textTime;

        TextView textRemainCount;
        CornerRoundImageView imgThumb;

        TextView textName;

        public ChatDeleteMsgYouHolder(View itemView) {
            super(itemView);
            imgThumb = (CornerRoundImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);
        }
    }

    String mTargetLangCode;
    String mSpeakerXid;

    private boolean mIsUseTranslation;


    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MessageData> mItems;

        private SimpleDateFormat mDtFormat;
        private MessageData speakingMsg;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageData item;
            boolean isLastItem = position == this.mItems.size();
            if (isLastItem) {
                item = this.speakingMsg;
            } else {
                item = this.mItems.get(position);
            }

            String dateStr = mDtFormat.format(item.getSendDate());

            String today = "";
            boolean isShowDate = false;
            if (position == 0) {
                today = DateUtils.formatDateYYYYMMDDDash(item.getSendDate());
                isShowDate = true;
            } else {
                MessageData lastItem = this.mItems.get(position - 1);

                long lastMessageTime = lastItem.getSendDate();
                long currentMessageTime = item.getSendDate();

                if (!DateUtils.hasSameDate(lastMessageTime,currentMessageTime)) {
                    isShowDate = true;

                    if (DateUtils.hasSameDate(currentMessageTime, System.currentTimeMillis())) {
                        today = getString(R.string.date_today);
                    } else{
                        today = DateUtils.formatDateYYYYMMDDDash(currentMessageTime);
                    }
                }
            }


            // own text message
            if (getItemViewType(position) == 2) {

                if (item.isTempMessage()) {
                    if (isShowDate) {
                        //visibleDate
                        ((ChatTextHolder) holder).textDate.setText(today);
                        ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                    } else {
                        //missDate
                        ((ChatTextHolder) holder).textDate.setText("");
                        ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                    }
                    ((ChatTextHolder) holder).textInput.setText(item.getMessage());
                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                    Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, item.getMessage(), item.getMessage());

                } else {

                    ((ChatTextHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                    final JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                    if (jMessage != null) {
                        if (isShowDate) {
                            //visibleDate
                            ((ChatTextHolder) holder).textDate.setText(today);
                            ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                        } else {
                            //missDate
                            ((ChatTextHolder) holder).textDate.setText("");
                            ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                        }
                        String textInput = jMessage.getText();
                        String textTrans = jMessage.getTranText();

                        ((ChatTextHolder) holder).textInput.setText(textInput);
                        ((ChatTextHolder) holder).textTrans.setText(textTrans);
                        String imgUrl = jMessage.getExtra();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            AppContext.getInstance();
                            AppContext.setImageWithGlide(
                                    imgUrl
                                    , ((ChatTextHolder) holder).imgEmoji);
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.GONE);
                        }

                        final String mMessage = textInput;

                        if (!TextUtils.isEmpty(mMessage)) {
                            ((ChatTextHolder) holder).textInput.setText(mMessage);
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textInput.setText("");
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.GONE);
                        }

                        final String mTranLangCode = textTrans;

                        final String urlHtml = Regex.UrlHtml(mMessage);

                        JsoupAsyncTask readWebpage;
                        if (!TextUtils.isEmpty(urlHtml)) {
                            // URL형식인 경우
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);
                            SpannableString mMessageString = new SpannableString(urlHtml);
                            mMessageString.setSpan(new UnderlineSpan(), 0, mMessageString.length(), 0);
                            ((ChatTextHolder) holder).textInput.setText(mMessageString);
                            ((ChatTextHolder) holder).textInput.setOnClickListener(v -> Navigator.goOpenWebView(VoiceChattingDetailActivity.this, urlHtml));

                            if ("Y".equals(item.getSiteLoad())) {
                                if (!TextUtils.isEmpty(item.getSiteName()) || !TextUtils.isEmpty(item.getSiteDesc()) || !TextUtils.isEmpty(item.getSiteImage())) {

                                    ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener( new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.goOpenWebView(VoiceChattingDetailActivity.this, urlHtml);
                                        }
                                    });
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).textSiteName.setText(item.getSiteName());
                                    ((ChatTextHolder) holder).textSiteDescription.setText(item.getSiteDesc());
                                    ((ChatTextHolder) holder).textSiteUrl.setText(urlHtml.replace("http://", "").replace("https://", ""));

                                    AppContext.setImageWithGlide(
                                            item.getSiteImage()
                                            , ((ChatTextHolder) holder).ivWeb);
                                } else {
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                }
                            } else {
                                ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                ((ChatTextHolder) holder).textInput.setOnClickListener(v -> {
                                });
                                readWebpage = new JsoupAsyncTask(urlHtml, String.valueOf(item.getSeq()),position, new OnWebInfoListener() {

                                    @Override
                                    public void onWebInfoResult(int position, String error, String siteName, String siteDesc) {
                                    }
                                });
                                readWebpage.execute();
                            }


                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.VISIBLE);

                            //번역 리스트가 아닌경우에는 메세지만 보여준다.
                            if (!TextUtils.isEmpty(mTranLangCode) && mIsUseTranslation) {
                                ((ChatTextHolder) holder).textTrans.setText(mTranLangCode);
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
                            Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, mMessage, mTranLangCode);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        ((ChatTextHolder) holder).imgSound.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage temp = (JMessage) v.getTag();
                                String lang = jMessage.getSenderLangCode();
                                speechMessage(temp.getText(), lang);
                            }
                        });
                        ((ChatTextHolder) holder).imgSoundTrans.setTag(jMessage);
                        ((ChatTextHolder) holder).imgSoundTrans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JMessage temp = (JMessage) v.getTag();
                                String lang = jMessage.getTranLangCode();
                                speechMessage(temp.getTranText(), lang);
                            }
                        });
                        String sendDate = mDtFormat.format(item.getSendDate());
                        ((ChatTextHolder) holder).textTime.setText(sendDate);
                        ((ChatTextHolder) holder).textInput.setTag(item);
                        ((ChatTextHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData tag = (MessageData) view.getTag();
                                showMsgMeOriginalText(tag);

                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).textTrans.setTag(item);
                        ((ChatTextHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData tag = (MessageData) view.getTag();
                                showMsgMeTranslationText(tag);

                                return false;
                            }
                        });
                        ((ChatTextHolder) holder).layoutWebInfo.setTag(item);
                        ((ChatTextHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData tag = (MessageData) view.getTag();
                                showMsgMeTranslationText(tag);

                                return false;
                            }
                        });
                        if (item.getSeq().intValue() == -1) {
                            int remainCount = mThreadController.unReadCountByMessageNonSeq(item.getSeq());
                            ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                        } else {

                            int remainCount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                            if (remainCount > 0) {
                                ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(remainCount));
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                            } else {
                                ((ChatTextHolder) holder).textRemainCount.setText("");
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

            // own image message
            } else if (getItemViewType(position) == 4) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    //missDate
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jImageMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String image = jImageMessage.getData().getUrl();

                AppContext.setImageWithGlideNonCenter(image, ((ChatImageHolder) holder).imgContent);


                String imgDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(imgDate);

                if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() > 700) {

                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getMaxWidthLayoutParms(
                                    jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );
                } else if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() <= 700) {

                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );
                } else {
                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(400, 400)
                    );
                }


                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);

                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String imgURL = message.getData().getUrl();
                        int imgWidth = message.getData().getWidth();
                        int imgHeight = message.getData().getHeight();
                        long fileSize = message.getData().getSize();
                        String fileName = message.getData().getType();
                        PhotoViewerActivity.startActivity(VoiceChattingDetailActivity.this
                                , imgURL, true, imgWidth, imgHeight, fileSize, fileName);

                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            // own contact message
            } else if (getItemViewType(position) == 8) {
                if (isShowDate) {
                    ((ChatContactHolder) holder).textDate.setText(today);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jContactMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String contactName = jContactMessage.getContactName();
                final String contactHp = jContactMessage.getContactHp();
                ((ChatContactHolder) holder).textContact.setText(contactName);
                ((ChatContactHolder) holder).textContactHp.setText(contactHp);

                ((ChatContactHolder) holder).layoutContact.setTag(item);
                ((ChatContactHolder) holder).layoutContact.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);

                        return false;
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, contactHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, contactName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                String contDate = mDtFormat.format(item.getSendDate());
                ((ChatContactHolder) holder).textTime.setText(contDate);

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // own video message
            } else if (getItemViewType(position) == 6) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jVideoMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String videoUrl = jVideoMessage.getData().getThumbUrl();

                if (!TextUtils.isEmpty(videoUrl)){
                AppContext.setImageWithGlide(videoUrl, ((ChatImageHolder) holder).imgContent);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                }


                String vidDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(vidDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String url = message.getData().getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);
                        return false;
                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // contact message from another member
            } else if (getItemViewType(position) == 9) {
                if (isShowDate) {
                    ((ChatContactHolder) holder).textDate.setText(today);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }
                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String userImage = jMessage.getSenderProfileUrl();
                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatContactHolder) holder).textName.setText(nickName);


                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatContactHolder) holder).imgThumb);

                String nationCode = jMessage.getSenderNationCode();
                if (nationCode != null) {
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatContactHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatContactHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatContactHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatContactHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                final String contactName = jMessage.getContactName();
                final String contactHp = jMessage.getContactHp();

                ((ChatContactHolder) holder).textContact.setText(contactName);
                ((ChatContactHolder) holder).textContactHp.setText(contactHp);

                (((ChatContactHolder) holder)).layoutRoot.setTag(item);
                (((ChatContactHolder) holder)).layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);

                        return false;
                    }
                });
                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, contactHp);
                        bundle.putString(ContactsContract.Intents.Insert.NAME, contactName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                final String uxid = item.getXid();

                (((ChatContactHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });

                String contDate = mDtFormat.format(item.getSendDate());
                ((ChatContactHolder) holder).textTime.setText(contDate);

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // text message from another member
            } else if (getItemViewType(position) == 3) {

                // Message Date
                if (isShowDate) {
                    ((ChatTextYouHolder) holder).textDate.setText(today);
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textDate.setText("");
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String sendDate = mDtFormat.format(item.getSendDate());

                // setSenderName
                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatTextYouHolder) holder).textName.setText(nickName);


                // set image
                if (jMessage != null) {
                    String userImage = jMessage.getSenderProfileUrl();
                    AppContext.getInstance();
                    AppContext.setImageWithGlide(
                            userImage
                            , ((ChatTextYouHolder) holder).imgThumb);

                    // set flag
                    String nationCode = jMessage.getSenderNationCode();
                    if (nationCode !=null){
                        try {
                            InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                            Drawable d = Drawable.createFromStream(ims, null);
                            (((ChatTextYouHolder) holder)).imgNationFlag.setImageDrawable(d);
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                        }
                    } else {
                        ((ChatTextYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }

                    String imgUrl = jMessage.getExtra();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        AppContext.setImageWithGlide(
                                imgUrl,
                                ((ChatTextYouHolder) holder).imgEmoji);
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.GONE);
                    }


                    // set text
                    if (!TextUtils.isEmpty(jMessage.getText())) {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.GONE);
                    }

                    ((ChatTextYouHolder) holder).textInput.setText(jMessage.getText());

                    //set translation text
                    String strTranslate = item.getTran();
                    if (!TextUtils.isEmpty(strTranslate)) {

                        TranslationData data = MessageBodyController.parseTranslation(strTranslate);

                        if (data != null) {
                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textTranslated.setText("");
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        } else {

                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        }
                    } else {
                        if (mTargetLangCode.equals(jMessage.getSenderLangCode())) {
                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        } else {
                            ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                            ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        }
                    }

                    // set listeners

                    ((ChatTextYouHolder) holder).imgSound.setTag(jMessage);
                    ((ChatTextYouHolder) holder).imgSound.
                            setOnClickListener(v -> {
                                JMessage temp = (JMessage) v.getTag();
                                String lang = jMessage.getSenderLangCode();
                                speechMessage(temp.getText(), lang);
                            });
                    final String url = Regex.UrlHtml(jMessage.getText());

                    if (!TextUtils.isEmpty(url)) {
                        // URL형식인 경우
                        ((ChatTextYouHolder) holder).textTranslated.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> Navigator.goOpenWebView(VoiceChattingDetailActivity.this, url));

                        if ("Y".equals(item.getSiteLoad())) {
                            if (!TextUtils.isEmpty(item.getSiteName()) || !TextUtils.isEmpty(item.getSiteDesc()) || !TextUtils.isEmpty(item.getSiteImage())) {
                                (((ChatTextYouHolder) holder)).layoutWebInfo.setVisibility(View.VISIBLE);
                                (((ChatTextYouHolder) holder)).layoutWebInfo.setVisibility(View.VISIBLE);
                                (((ChatTextYouHolder) holder)).textSiteName.setText(item.getSiteName());
                                (((ChatTextYouHolder) holder)).textSiteDescription.setText(item.getSiteDesc());
                                (((ChatTextYouHolder) holder)).textSiteUrl.setText(url.replace("http://", "").replace("https://", ""));
                                AppContext.setImageWithGlide(
                                        item.getSiteImage()
                                        , ((ChatTextHolder) holder).ivWeb);

                                (((ChatTextYouHolder) holder)).layoutWebInfo.setOnClickListener( v -> {
                                    Navigator.goOpenWebView(VoiceChattingDetailActivity.this, url);
                                });

                            } else {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            }
                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            JsoupAsyncTask readWebpage = new JsoupAsyncTask(url, String.valueOf(item.getSeq()),position, new OnWebInfoListener() {

                                @Override
                                public void onWebInfoResult(int position, String error, String siteName, String siteDesc) {
                                }
                            });
                            readWebpage.execute();
                        }
                    } else {
                        ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(v -> {
                        });
                        String tran = item.getTran();

                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setTag(tran);
                        ((ChatTextYouHolder) holder).imgSoundMyTrans.
                                setOnClickListener( v -> {
                                    String tag = (String) v.getTag();
                                    if (tag !=null && (tag != "")) {
                                        TranslationData data = MessageBodyController.parseTranslation(tran);
                                        if (data != null) {
                                            String lang = data.getMyLanguageText();
                                            String code = data.getMyLanguageCode();
                                            speechMessage(lang, code);
                                        }

                                    }
                                });

                        ((ChatTextYouHolder) holder).imgSoundTrans.setTag(tran);
                        ((ChatTextYouHolder) holder).imgSoundTrans.
                                setOnClickListener( v -> {
                                    String tag = (String) v.getTag();
                                    if (tag !=null && (tag != "")) {
                                        TranslationData data = MessageBodyController.parseTranslation(tran);
                                        if (data != null) {
                                            String lang = data.getTransLanguageText();
                                            String code = data.getTransLanguageCode();
                                            speechMessage(lang, code);
                                        }
                                    }
                                });


                        if (!TextUtils.isEmpty(tran)) {
                            TranslationData data = MessageBodyController.parseTranslation(tran);
                            if (data != null) {

                                if (!TextUtils.isEmpty(data.getMyLanguageText())) {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText(data.getMyLanguageText());
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.VISIBLE);
                                } else {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                                }

                                //그대로 가져온 내용이 수신자의 언어와 동일하다면 번역 메세지를 붙이지 않는다.
                                if (!jMessage.getSenderLangCode().equals(data.getTransLanguageCode())) {
                                    ((ChatTextYouHolder) holder).textTrans.setText(data.getTransLanguageText());
                                    if (mIsUseTranslation) {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                                    } else {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((ChatTextYouHolder) holder).textTrans.setText(data.getTransLanguageText());
                                    ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                }
                            } else {
                                ((ChatTextYouHolder) holder).textTrans.setText("");
                                ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                            }
                        } else {
                            ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textTrans.setText("");
                            ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textMyTrans.setText("");
                            ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                        }

                    }
                    String sendTime = mDtFormat.format(item.getSendDate());
                    ((ChatTextYouHolder) holder).textTime.setText(sendTime);

                    final String uxid = item.getXid();

                    (((ChatTextYouHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                        }
                    });

                }
                (((ChatTextYouHolder) holder)).textTime.setText(sendDate);
                (((ChatTextYouHolder) holder)).textInput.setTag(item);
                (((ChatTextYouHolder) holder)).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOriginalText(tag);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textMyTrans.setTag(item);
                ((ChatTextYouHolder) holder).textMyTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouMyTranslationText(tag);

                        return false;
                    }
                });
                (((ChatTextYouHolder) holder)).textTrans.setTag(item);
                ((ChatTextYouHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouTranslationText(tag);

                        return false;
                    }
                });
                (((ChatTextYouHolder) holder)).layoutWebInfo.setTag(item);
                (((ChatTextYouHolder) holder)).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouTranslationText(tag);

                        return false;
                    }
                });

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatTextYouHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textRemainCount.setText("");
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


                ((ChatTextYouHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIsListDown = true;
                        requestTranslationAndUpdateMsg(jMessage.getText(), jMessage.getSenderLangCode(), item);
                    }
                });


            // image message from another member
            } else if (getItemViewType(position) == 5) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage jImageMessage = MessageBodyController.parseStringMessage(item.getMessage());
                String userImage = jImageMessage.getSenderProfileUrl();
                String image = jImageMessage.getData().getUrl();

                if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() > 700) {

                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getMaxWidthLayoutParms(
                                    jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );
                } else if (jImageMessage.getData().getWidth() > 0 && jImageMessage.getData().getWidth() <= 700) {


                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(jImageMessage.getData().getWidth(), jImageMessage.getData().getHeight())
                    );

                } else {
                    (((ChatImageHolder) holder)).imgContent.setLayoutParams(
                            getWidthLayoutParms(400, 400)
                    );
                }


                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatImageHolder) holder).textName.setText(nickName);
                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatImageHolder) holder).imgThumb);
                AppContext.setImageWithGlideNonCenter(image, ((ChatImageHolder) holder).imgContent);

                String nationCode = jImageMessage.getSenderNationCode();
                if (nationCode !=null){
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatImageHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatImageHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                final String imgDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(imgDate);

                final String uxid = item.getXid();

                (((ChatImageHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });


                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);
                        return false;
                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String imgURL = message.getData().getUrl();
                        int imgWidth = message.getData().getWidth();
                        int imgHeight = message.getData().getHeight();
                        long fileSize = message.getData().getSize();
                        String fileName = message.getData().getType();
                        PhotoViewerActivity.startActivity(VoiceChattingDetailActivity.this
                                , imgURL, true, imgWidth, imgHeight, fileSize, fileName);
                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // video message from another member
            } else if (getItemViewType(position) == 7) {
                if (isShowDate) {
                    ((ChatImageHolder) holder).textDate.setText(today);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jVideoMessage = MessageBodyController.parseStringMessage(item.getMessage());

                String nickName = item.getNickName();
                String friendName = FriendManager.getInstance().searchUserName(item.getXid());
                if (!TextUtils.isEmpty(friendName)) {
                    nickName = friendName;
                }
                ((ChatImageHolder) holder).textName.setText(nickName);
                final String userImage = jVideoMessage.getSenderProfileUrl();
                final String uxid = item.getXid();
                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatImageHolder) holder).imgThumb);
                (((ChatImageHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });
                String nationCode = jVideoMessage.getSenderNationCode();
                if (nationCode != null) {
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatImageHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatImageHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }
                String thumbUrl = jVideoMessage.getData().getThumbUrl();
                if (!TextUtils.isEmpty(thumbUrl)) {
                    AppContext.setImageWithGlide(
                            thumbUrl
                            , ((ChatImageHolder) holder).imgContent);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                }

                String vidDate = mDtFormat.format(item.getSendDate());
                ((ChatImageHolder) holder).textTime.setText(vidDate);
                ((ChatImageHolder) holder).layoutImgRoot.setTag(item);

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        JMessage message = MessageBodyController.parseStringMessage(tag.getMessage());
                        String url = message.getData().getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);

                    }
                });
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);
                        return false;
                    }
                });
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // own deleted message
            } else if (getItemViewType(position) == 14) {


                if (isShowDate) {
                    ((ChatDeleteMsgHolder) holder).textDate.setText(today);
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    //missDate
                    ((ChatDeleteMsgHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.GONE);
                }

                String delString = getString(R.string.delete_msg);
                ((ChatDeleteMsgHolder) holder).textInput.setText(delString);
                String vidDate = mDtFormat.format(item.getSendDate());
                ((ChatDeleteMsgHolder) holder).textTime.setText(vidDate);
                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText("");
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }


            // deleted or hidden message from another member
            } else if (getItemViewType(position) == 15) {

                if (isShowDate) {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText(today);
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    //missDate
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                final JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                if (jMessage != null) {
                    String userImage = jMessage.getSenderProfileUrl();

                    AppContext.getInstance();
                    AppContext.setImageWithGlide(
                            userImage, ((ChatDeleteMsgYouHolder) holder).imgThumb);

                }
                String nickName = item.getNickName();
                ((ChatDeleteMsgYouHolder) holder).textName.setText(nickName);

                if (item.getType() == -1) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("삭제된 메시지 입니다.");
                } else if (item.getType() == -2) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("숨겨진 메시지입니다.");
                }

            // own file message
            } else if (getItemViewType(position) == 16) {
                if (isShowDate) {
                    ((ChatFileHolder) holder).textDate.setText(today);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                final String fileName = jMessage.getData().getName();
                final long fileSize = jMessage.getData().getSize();


                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText((fileSize) + "KB");

                String filDate = mDtFormat.format(item.getSendDate());
                ((ChatFileHolder) holder).textTime.setText(filDate);
                ((ChatFileHolder) holder).layoutFile.setTag(item);

                (((ChatFileHolder) holder)).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgMeOther(tag);
                        return false;
                    }
                });

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // file message from another member
            } else if (getItemViewType(position) == 17) {
                if (isShowDate) {
                    ((ChatFileHolder) holder).textDate.setText(today);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                final String userImage = jMessage.getSenderProfileUrl();
                String nickName = item.getNickName();
                ((ChatFileHolder) holder).textName.setText(nickName);
                AppContext.getInstance();
                AppContext.setImageWithGlide(userImage, ((ChatFileHolder) holder).imgThumb);
                final String fileName = jMessage.getData().getName();
                final long fileSize = jMessage.getData().getSize();
                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText((fileSize) + "KB");
                String filDate = mDtFormat.format(item.getSendDate());
                ((ChatFileHolder) holder).textTime.setText(filDate);

                ((ChatFileHolder) holder).layoutFile.setTag(item);
                (((ChatFileHolder) holder)).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData tag = (MessageData) view.getTag();
                        showMsgYouOther(tag);
                        return false;
                    }
                });

                final String uxid = item.getXid();

                (((ChatFileHolder) holder)).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(VoiceChattingDetailActivity.this, uxid, 6001);
                    }
                });

                int remocount = mThreadController.unReadCountByMessageSeq(item.getSeq());
                if (remocount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(remocount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            // voice message of the current speaker
            } else if (getItemViewType(position) == 18) {
                ThreadMember member = mThreadController.getMemberByXid(mSpeakerXid);
                String userImage;
                String nickName;
                String nationCode = "";
                if (member == null) {
                    nickName = "";
                    userImage = "";
                } else {
                    nickName = member.getNickName();
                    userImage = member.getProfileImageUrl();
                }
                String userName;
                if (TextUtils.isEmpty(nickName)) {
                    userName = item.getNickName();
                } else {
                    userName = nickName;
                }

                ((ChatVoiceYouHolder) holder).textName.setText(userName);

                if (!TextUtils.isEmpty(userImage)) {

                    AppContext.getInstance();
                    AppContext.setImageWithGlide(userImage, ((ChatVoiceYouHolder) holder).imgThumb);
                }

                if (!TextUtils.isEmpty(nationCode)) {
                    try {
                        // get input stream
                        InputStream ims = getResources().getAssets().open("flag/" + nationCode + ".jpg");
                        // load image as Drawable
                        Drawable d = Drawable.createFromStream(ims, null);
                        // set image to ImageView
                        (((ChatVoiceYouHolder) holder)).imgNationFlag.setImageDrawable(d);
                        (((ChatVoiceYouHolder) holder)).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ((ChatVoiceYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatVoiceYouHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }
            } else {


                SystemMsgHolder systemMsgHolder = (SystemMsgHolder) holder;

                systemMsgHolder.itemView.setVisibility(View.VISIBLE);
                if (isShowDate) {
                    systemMsgHolder.textDate.setText(today);
                    systemMsgHolder.textDate.setVisibility(View.VISIBLE);
                } else {
                    systemMsgHolder.textDate.setText("");
                    systemMsgHolder.textDate.setVisibility(View.GONE);
                }

                systemMsgHolder.textMsg.setVisibility(View.VISIBLE);
                SystemMessage jSystemMessage = MessageBodyController.parseSystemMessage(item.getMessage());

                if (jSystemMessage != null) {
                    // member entered the room
                    if (jSystemMessage.getType() == 2) {
                        String name = "";
                        String friendName = FriendManager.getInstance().searchUserName(jSystemMessage.getXid());
                        if (!TextUtils.isEmpty(friendName)) {
                            name = friendName;
                        } else {
                            name = jSystemMessage.getNickName();
                        }
                        String notMessage = String.format("%s님이 입장했습니다.", name);

                        systemMsgHolder.textMsg.setText(notMessage);


                    // member left the room
                    } else if (jSystemMessage.getType() == 3) {
                        String name = "";
                        String friendName = FriendManager.getInstance().searchUserName(jSystemMessage.getXid());
                        if (!TextUtils.isEmpty(friendName)) {
                            name = friendName;
                        } else {
                            name = jSystemMessage.getNickName();
                        }
                        String notMessage = String.format(getString(R.string.exit_msg), name);

                        systemMsgHolder.textMsg.setText(notMessage);


                    // members invited
                    } else if (jSystemMessage.getType() == 1) {
                        String notMessage;

                        if (mMyXid.equals(jSystemMessage.getXid())) {
                            // 내가 초대하면
                            if (jSystemMessage.getMembers().size() > 1) {
                                String names = "";
                                for (int i = 0; i < jSystemMessage.getMembers().size(); i++) {

                                    String name;
                                    String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(i)).getXid());
                                    if (!TextUtils.isEmpty(friendName)) {
                                        name = friendName;
                                    } else {
                                        name = ((Smember) jSystemMessage.getMembers().get(i)).getNickName();
                                    }
                                    if (i == 0) {
                                        names += name;
                                    } else {
                                        names += ", " + name;

                                    }
                                }
                                notMessage = String.format(getString(R.string.invite_msg), names);

                                systemMsgHolder.textMsg.setText(notMessage);

                            } else {
                                String name;
                                String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(0)).getXid());
                                if (!TextUtils.isEmpty(friendName)) {
                                    name = friendName;
                                } else {
                                    name = ((Smember) jSystemMessage.getMembers().get(0)).getNickName();
                                }
                                notMessage = String.format(getString(R.string.invite_msg), name);

                                systemMsgHolder.textMsg.setText(notMessage);
                            }


                        } else {
                            // 남이 초대하면
                            if (jSystemMessage.getMembers().size() > 1) {
                                String names = "";
                                for (int i = 0; i < jSystemMessage.getMembers().size(); i++) {

                                    String name;
                                    String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(i)).getXid());
                                    if (!TextUtils.isEmpty(friendName)) {
                                        name = friendName;
                                    } else {
                                        name = ((Smember) jSystemMessage.getMembers().get(i)).getNickName();
                                    }
                                    if (i == 0) {
                                        names += name;
                                    } else {
                                        names += ", " + name;

                                    }
                                }
                                notMessage = String.format(getString(R.string.invite_msg), names);
                                systemMsgHolder.textMsg.setText(notMessage);
                            } else {
                                String name;
                                String friendName = FriendManager.getInstance().searchUserName(((Smember) jSystemMessage.getMembers().get(0)).getXid());
                                if (!TextUtils.isEmpty(friendName)) {
                                    name = friendName;
                                } else {
                                    name = ((Smember) jSystemMessage.getMembers().get(0)).getNickName();
                                }
                                notMessage = String.format(getString(R.string.invite_msg), name);
                                systemMsgHolder.textMsg.setText(notMessage);
                            }


                        }
                    } else {
                        jSystemMessage.getType();
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size() + (speakingMsg != null ? 1 : 0);
        }

    }  // end RecyclerViewAdapter

}
