package com.landarel.comma.activity.chatting;
import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.SystemMessage;
import com.landarel.comma.data.TranslationData;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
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

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {
    private static final String[] CALL_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private ThreadController mThreadController;
    private ThreadMember mOhterThreadUser;
    private int mSelectViewPosition;

    // callPermission
    private String mCallType;
    private String mCaller, mCallee;

    // Translation---
    private TranslationViewModel mTranslationViewModel;
    private String mTargetLangCode; // 번역 요청할 언어
    private boolean mIsUseTranslation; // 번역 사용 여부
    private String callType="";
    private int mCurrentTransMsgIdx;
    private boolean mIsListDown;

    interface OnWebInfoListener {
        void onWebInfoResult(int position, String title, String description, String imageUrl);
    }

    private class SystemMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textMsg;

        public SystemMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textMsg = (TextView) itemView.findViewById(R.id.textSystemMessage);
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate, textRemainCount, textTime, textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgHolder(@NonNull View itemView) {
            super(itemView);

            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = (TextView) itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);

        }
    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textDate, textRemainCount, textTime, textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgYouHolder(@NonNull View itemView) {
            super(itemView);
            imgThumb = (CornerRoundImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textRemainCount = (TextView) itemView.findViewById(R.id.text_remain_count);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            textInput = (TextView) itemView.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) itemView.findViewById(R.id.layout_text);

        }
    }

    private class ChatCallHolder extends RecyclerView.ViewHolder {
        TextView textDate, textName, textCallText, textTime;
        ImageView imgThumb, imgCall, imgNationFlag;
        LinearLayout layoutCall;

        ChatCallHolder(@NonNull View itemView, boolean isMe) {
            super(itemView);

            textDate = (TextView) itemView.findViewById(R.id.text_date);
            imgCall = (ImageView) itemView.findViewById(R.id.img_call);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textCallText = (TextView) itemView.findViewById(R.id.text_call_text);
            textTime = (TextView) itemView.findViewById(R.id.text_time);
            layoutCall = (LinearLayout) itemView.findViewById(R.id.layout_call);
            imgNationFlag = (ImageView) itemView.findViewById(R.id.img_nation_flag);

        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MessageData> mItems;

        private SimpleDateFormat mDtFormat;


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Log.e("@@@ALL", mItems.get(position).toString());
            long now = mItems.get(position).getSendDate();
            String time = mDtFormat.format(Long.valueOf(now));
            boolean todayYn = false;

            String strTime = "";
            if (position == 0) {
                todayYn = true;
                strTime = DateUtils.formatDateYYYYMMDDDash(mItems.get(position).getSendDate());
            } else {
                long today = mItems.get(position - 1).getSendDate();
                long next = mItems.get(position).getSendDate();
                if (DateUtils.hasSameDate(today, next)) {
                    todayYn = false;
                } else {
                    todayYn = true;
                    if (DateUtils.hasSameDate(next, System.currentTimeMillis())) {
                        strTime = getString(R.string.date_today);
                    } else {
                        strTime = DateUtils.formatDateYYYYMMDDDash(next);
                    }
                }
            }

            if(getItemViewType(position) == 2) {
                // 일반문자
                if (mItems.get(position).isTempMessage()) {
                    if (todayYn) {
                        ((ChatTextHolder) holder).textDate.setText(strTime);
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
                    JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                    if (message != null) {
                        if (todayYn) {
                            ((ChatTextHolder) holder).textDate.setText(strTime);
                            ((ChatTextHolder) holder).textDate.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textDate.setText("");
                            ((ChatTextHolder) holder).textDate.setVisibility(View.GONE);
                        }
                        ((ChatTextHolder) holder).textInput.setText(message.getText());
                        ((ChatTextHolder) holder).textTrans.setText(message.getTranText());

                        String extra = message.getExtra();

                        if (!TextUtils.isEmpty(extra)) {
                            AppContext.getInstance();
                            AppContext.setImageWithGlide(extra, ((ChatTextHolder) holder).imgEmoji);
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).imgEmoji.setVisibility(View.GONE);
                        }

                        String text = message.getText();
                        if (!TextUtils.isEmpty(text)) {
                            ((ChatTextHolder) holder).textInput.setText(text);
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.VISIBLE);
                        } else {
                            ((ChatTextHolder) holder).textInput.setText("");
                            ((ChatTextHolder) holder).layoutText.setVisibility(View.GONE);
                        }

                        String trans = message.getTranText();

                        final String parseUrl = Regex.UrlHtml(text);
                        if (!TextUtils.isEmpty(parseUrl)) {
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).textTrans.setText("");
                            ((ChatTextHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).layoutTrans.setVisibility(View.GONE);

                            SpannableString spannable = new SpannableString(parseUrl);
                            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
                            ((ChatTextHolder) holder).textInput.setText(spannable);
                            ((ChatTextHolder) holder).textInput.setOnClickListener(v -> Navigator.goOpenWebView(ChattingDetailActivity.this, parseUrl));

                            // 서버에서 웹정보를 가져왔는지 체크함
                            if("Y".equals(mItems.get(position).getSiteLoad())) {
                                // 웹정보가 없는 경우
                                if (TextUtils.isEmpty(mItems.get(position).getSiteName()) && TextUtils.isEmpty(mItems.get(position).getSiteDesc()) && TextUtils.isEmpty(mItems.get(position).getSiteImage())) {
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                                }
                                // 세부데이터 있는 경우
                                else {
                                    // 전체 터치하면 화면출력
                                    ((ChatTextHolder) holder).layoutWebInfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Navigator.goOpenWebView(ChattingDetailActivity.this, parseUrl);
                                        }
                                    });
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                    ((ChatTextHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                    ((ChatTextHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                    ((ChatTextHolder) holder).textSiteUrl.setText(parseUrl.replace("http://", "").replace("https://", ""));
                                    AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);
                                }
                            }
                            // 서버에서 웹정보를 가져오지 않은 경우
                            else {
                                ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);

                                ((ChatTextHolder) holder).textInput.setOnClickListener(v -> {
                                });

                                JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(parseUrl, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                    @Override
                                    public void onWebInfoResult(int position, String title, String description, String imageUrl) {
                                    }
                                });
                                jsoupAsyncTask.execute();
                            }
                        } else {
                            ((ChatTextHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            ((ChatTextHolder) holder).imgSound.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(trans) && mIsUseTranslation) {
                                ((ChatTextHolder) holder).textTrans.setText(trans);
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
                            Utils.setTextViewSameWidth(((ChatTextHolder) holder).textInput, ((ChatTextHolder) holder).textTrans, text, trans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ((ChatTextHolder) holder).imgSound.setTag(message);
                        ((ChatTextHolder) holder).imgSound.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JMessage m = (JMessage) view.getTag();
                                String code = message.getSenderLangCode();
                                speechMessage(m.getText(), code);
                            }
                        });

                        ((ChatTextHolder) holder).imgSoundTrans.setTag(message);
                        ((ChatTextHolder) holder).imgSoundTrans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JMessage m = (JMessage) view.getTag();
                                String code = message.getTranLangCode();
                                speechMessage(m.getTranText(), code);
                            }
                        });

                        time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                        ((ChatTextHolder) holder).textTime.setText(time);

                        ((ChatTextHolder) holder).textInput.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData message = (MessageData) view.getTag();
                                showMsgMeOriginalText(message);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).textTrans.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData message = (MessageData) view.getTag();
                                showMsgMeTranslationText(message);
                                return false;
                            }
                        });

                        ((ChatTextHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                        ((ChatTextHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                MessageData message = (MessageData) view.getTag();
                                showMsgMeTranslationText(message);
                                return false;
                            }
                        });

                        if (mItems.get(position).getSeq() == -1) {
                            int toReadMessageCount = mThreadController.unReadCountByMessageNonSeq(mItems.get(position).getSeq());
                            ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                            ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                        } else {
                            int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                            if (toReadMessageCount > 0) {
                                ((ChatTextHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                            } else {
                                ((ChatTextHolder) holder).textRemainCount.setText("");
                                ((ChatTextHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }else if (getItemViewType(position) == 4) {
                // 내 이미지
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String url = message.getData().getUrl();
                AppContext.setImageWithGlideNonCenter(url, ((ChatImageHolder) holder).imgContent);

                time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatImageHolder) holder).textTime.setText(time);

                if (message.getData().getWidth() > 0 && message.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else if (message.getData().getWidth() > 0 && message.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 이미지 상세보기
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String url = message.getData().getUrl();
                        int width = message.getData().getWidth();
                        int height = message.getData().getHeight();
                        long size = message.getData().getSize();
                        String type = message.getData().getType();

                        PhotoViewerActivity.startActivity(ChattingDetailActivity.this, url, true, width, height, size, type);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 6) {
                // 내 동영상
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String url = message.getData().getThumbUrl();
                if (!TextUtils.isEmpty(url)) {
                    AppContext.setImageWithGlide(url, ((ChatImageHolder) holder).imgContent);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                }

                ((ChatImageHolder) holder).textTime.setText(mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate())));

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String purl = message.getData().getUrl();
                        Uri uri = Uri.parse(purl);

                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mediaIntent.setDataAndType(uri, "video/*");
                        startActivity(mediaIntent);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 5) {
                // 상대 이미지
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                if (message.getData().getWidth() > 0 && message.getData().getWidth() > 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getMaxWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else if (message.getData().getWidth() > 0 && message.getData().getWidth() <= 700) {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(message.getData().getWidth(), message.getData().getHeight()));
                } else {
                    ((ChatImageHolder) holder).imgContent.setLayoutParams(getWidthLayoutParms(400, 400));
                }

                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatImageHolder) holder).textName.setText(friendName);

                String senderProfileImgUrl = message.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatImageHolder) holder).imgThumb);

                String url = message.getData().getUrl();
                AppContext.setImageWithGlideNonCenter(url, ((ChatImageHolder) holder).imgContent);

                if (message.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatImageHolder) holder).textTime.setText(time);

                String xid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 이미지 상세보기
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String url = message.getData().getUrl();
                        int width = message.getData().getWidth();
                        int height = message.getData().getHeight();
                        long size = message.getData().getSize();
                        String type = message.getData().getType();
                        PhotoViewerActivity.startActivity(ChattingDetailActivity.this, url, true, width, height, size, type);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 7) {
                // 상대 동영상
                if (todayYn) {
                    ((ChatImageHolder) holder).textDate.setText(strTime);
                    ((ChatImageHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textDate.setText("");
                    ((ChatImageHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatImageHolder) holder).textName.setText(friendName);

                String senderProfileImgUrl = message.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatImageHolder) holder).imgThumb);

                if (message.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatImageHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatImageHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                String url = message.getData().getThumbUrl();
                if (!TextUtils.isEmpty(url)) {
                    AppContext.setImageWithGlide(url, ((ChatImageHolder) holder).imgContent);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).imgContent.setImageResource(0);
                    ((ChatImageHolder) holder).imgContent.setVisibility(View.VISIBLE);
                }

                ((ChatImageHolder) holder).textTime.setText(mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate())));

                ((ChatImageHolder) holder).layoutImgRoot.setTag(mItems.get(position));
                ((ChatImageHolder) holder).layoutImgRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JMessage message = MessageBodyController.parseStringMessage(((MessageData) view.getTag()).getMessage());
                        String purl = message.getData().getUrl();
                        Uri uri = Uri.parse(purl);

                        Intent mediaIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mediaIntent.setDataAndType(uri, "video/*");
                        startActivity(mediaIntent);
                    }
                });

                ((ChatImageHolder) holder).layoutImgRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                String xid = mItems.get(position).getXid();
                ((ChatImageHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatImageHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatImageHolder) holder).textRemainCount.setText("");
                    ((ChatImageHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 3) {
                // 상대 메시지..
                if (todayYn) {
                    ((ChatTextYouHolder) holder).textDate.setText(strTime);
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textDate.setText("");
                    ((ChatTextYouHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatTextYouHolder) holder).textName.setText(friendName);

                if (message != null) {
                    String senderProfileImgUrl = message.getSenderProfileUrl();
                    AppContext.getInstance();
                    AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatTextYouHolder) holder).imgThumb);

                    if (message.getSenderNationCode() != null) {
                        try {
                            InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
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

                    String extra = message.getExtra();
                    if (!TextUtils.isEmpty(extra)) {
                        AppContext.setImageWithGlide(extra, ((ChatTextYouHolder) holder).imgEmoji);
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).imgEmoji.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(message.getText())) {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.VISIBLE);
                    } else {
                        ((ChatTextYouHolder) holder).layoutText.setVisibility(View.GONE);
                    }

                    ((ChatTextYouHolder) holder).textInput.setText(message.getText());
                    ((ChatTextYouHolder) holder).imgSound.setTag(message);
                    ((ChatTextYouHolder) holder).imgSound.setOnClickListener(v -> {
                        JMessage m = (JMessage) v.getTag();
                        String code = message.getSenderLangCode();
                        speechMessage(m.getText(), code);
                    });

                    final String url = Regex.UrlHtml(message.getText());
                    if (!TextUtils.isEmpty(url)) {
                        ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);

                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(view -> {
                            Navigator.goOpenWebView(ChattingDetailActivity.this, url);
                        });

                        // 서버에서 웹정보를 가져왔는지 체크함
                        if("Y".equals(mItems.get(position).getSiteLoad())) {
                            // 웹정보가 없는 경우
                            if (TextUtils.isEmpty(mItems.get(position).getSiteName()) && TextUtils.isEmpty(mItems.get(position).getSiteDesc()) && TextUtils.isEmpty(mItems.get(position).getSiteImage())) {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            }
                            // 세부데이터 있는 경우
                            else {
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textSiteName.setText(mItems.get(position).getSiteName());
                                ((ChatTextYouHolder) holder).textSiteDescription.setText(mItems.get(position).getSiteDesc());
                                ((ChatTextYouHolder) holder).textSiteUrl.setText(url.replace("http://", "").replace("https://", ""));
                                AppContext.setImageWithGlide(mItems.get(position).getSiteImage(), ((ChatTextHolder) holder).ivWeb);
                                ((ChatTextYouHolder) holder).layoutWebInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Navigator.goOpenWebView(ChattingDetailActivity.this, url);
                                    }
                                });
                            }
                        }
                        // 서버에서 웹정보를 가져오지 않은 경우
                        else {
                            ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                            JsoupAsyncTask jsoupAsyncTask = new JsoupAsyncTask(url, String.valueOf(mItems.get(position).getSeq()), position, new OnWebInfoListener() {
                                @Override
                                public void onWebInfoResult(int position, String title, String description, String image) {
                                }
                            });
                            jsoupAsyncTask.execute();
                        }
                    } else {
                        ((ChatTextYouHolder) holder).layoutWebInfo.setVisibility(View.GONE);
                        ((ChatTextYouHolder) holder).textInput.setOnClickListener(view -> {

                        });

                        final String trans = mItems.get(position).getTran();

                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setTag(trans);
                        ((ChatTextYouHolder) holder).imgSoundMyTrans.setOnClickListener(v -> {
                            String transText = (String) v.getTag();
                            if (transText != null && transText != "") {
                                // 내 언어 이미지 클릭
                                final TranslationData transData = MessageBodyController.parseTranslation(trans);
                                if (transData != null) {
                                    String speechText = transData.getMyLanguageText();
                                    String code = transData.getMyLanguageCode();
                                    speechMessage(speechText, code);
                                }
                            }
                        });

                        ((ChatTextYouHolder) holder).imgSoundTrans.setTag(trans);
                        ((ChatTextYouHolder) holder).imgSoundTrans.setOnClickListener(v -> {
                            String transText = (String) v.getTag();
                            if (transText != null && transText != "") {
                                // 상대 언어 이미지 클릭
                                final TranslationData transData = MessageBodyController.parseTranslation(trans);
                                if (transData != null) {
                                    String speechText = transData.getTransLanguageText();
                                    String code = transData.getTransLanguageCode();
                                    speechMessage(speechText, code);
                                }
                            }
                        });

                        if (!TextUtils.isEmpty(trans)) {
                            final TranslationData transData = MessageBodyController.parseTranslation(trans);
                            if (transData != null) {
                                if (!TextUtils.isEmpty(transData.getMyLanguageText())) {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText(transData.getMyLanguageText());
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.VISIBLE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.VISIBLE);
                                } else {
                                    ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                    ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                                }

                                // 보낸 메시지 언어와 나의 언어의 번역이 다르면
                                if (!message.getSenderLangCode().equals(transData.getTransLanguageCode())) {
                                    // 번역 text
                                    ((ChatTextYouHolder) holder).textTrans.setText(transData.getTransLanguageText());
                                    if (mIsUseTranslation) {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.VISIBLE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.VISIBLE);
                                    } else {
                                        ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                        ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                    }
                                } else { // 보낸 메시지 언어와 나의 언어가 동일하고, 원문 번역이 도착
                                    // 번역 text
                                    ((ChatTextYouHolder) holder).textTrans.setText(transData.getTransLanguageText());
                                    // 보낸메시지 언어와 나의 언어가 동일하면 번역을 보이지 않게
                                    ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);
                                    ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);
                                }

                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(null);
                            } else {
                                ((ChatTextYouHolder) holder).textTrans.setText("");
                                ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                                ((ChatTextYouHolder) holder).textMyTrans.setText("");
                                ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                                // show translation text
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }
                        } else {
                            ((ChatTextYouHolder) holder).layoutTrans.setVisibility(View.GONE);

                            // 번역 text
                            ((ChatTextYouHolder) holder).textTrans.setText("");
                            ((ChatTextYouHolder) holder).textTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundTrans.setVisibility(View.GONE);

                            ((ChatTextYouHolder) holder).layoutMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).textMyTrans.setText("");
                            ((ChatTextYouHolder) holder).textMyTrans.setVisibility(View.GONE);
                            ((ChatTextYouHolder) holder).imgSoundMyTrans.setVisibility(View.GONE);

                            // translation text
                            if (Preferences.getChattingTranslationEnable()) {
                                if (!TextUtils.isEmpty(extra)) {
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                } else {
                                    ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.VISIBLE);
                                }

                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.VISIBLE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            } else {
                                ((ChatTextYouHolder) holder).textShowOrigin.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textTranslateButton.setVisibility(View.GONE);
                                ((ChatTextYouHolder) holder).textShowOrigin.setTag(mItems.get(position));
                            }
                        }
                    }

                    ((ChatTextYouHolder) holder).textTranslateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((ChatTextYouHolder) holder).textShowOrigin.callOnClick();
                        }
                    });

                    time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                    ((ChatTextYouHolder) holder).textTime.setText(time);

                    // Translation
                    ((ChatTextYouHolder) holder).textShowOrigin.setOnClickListener(v -> {
                        mSelectViewPosition = holder.getAbsoluteAdapterPosition();
                        MessageData md = (MessageData) v.getTag();
                        if (md != null) {
                            JMessage msg = MessageBodyController.parseStringMessage(md.getMessage());
                            mCurrentTransMsgIdx = md.getSeq();
                            mIsListDown = true;

                            String senderLangCode = msg.getSenderLangCode();
                            // 나의 언어와 메시지 도착한 언어와 다르면
                            if (!mTargetLangCode.equals(senderLangCode)) {
                                ArrayList<String> memberLangCodes = new ArrayList<>();
                                memberLangCodes.add(mTargetLangCode);   // 나의 언어코드
                                memberLangCodes.add(senderLangCode); // 메시지 도착한 언어코드
                                mTranslationViewModel.setGoogleTranslateMultiValue(msg.getText(), "", memberLangCodes);     // (텍스트, 정리된 텍스트, 번역할 멤버언어코드)
                            }
                            // 만약 나의 언어와 메시지 도착한 언어가 같으면
                            else {
                                mTranslationViewModel.setGoogleTranslateValue(msg.getText(), "", mTargetLangCode);          // (텍스트, 정리된 텍스트, 번역할 언어코드)
                            }
                        }
                    });

                    // 친구 프로필
                    String xid = mItems.get(position).getXid();
                    ((ChatTextYouHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                        }
                    });
                }

                time = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatTextYouHolder) holder).textTime.setText(time);

                ((ChatTextYouHolder) holder).textInput.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textInput.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOriginalText(message);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textMyTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textMyTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouMyTranslationText(message);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).textTrans.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).textTrans.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouTranslationText(message);
                        return false;
                    }
                });

                ((ChatTextYouHolder) holder).layoutWebInfo.setTag(mItems.get(position));
                ((ChatTextYouHolder) holder).layoutWebInfo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouTranslationText(message);
                        return false;
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatTextYouHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatTextYouHolder) holder).textRemainCount.setText("");
                    ((ChatTextYouHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 16) {
                if (todayYn) {
                    ((ChatFileHolder) holder).textDate.setText(strTime);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                final JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String fileName = jMessage.getData().getName();
                long fileSize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText(fileSize + "KB");

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatFileHolder) holder).textTime.setText(time2);

                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));
                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String mediaPath = FileCommon.getExternalPath(ChattingDetailActivity.this, null);
                        String localName = localFileName(jMessage.getData().getName());

                        File file = new File(mediaPath + "/" + localName);
                        if (!file.exists()) {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), localName);
                        } else {
                            // 파일 열기
                            viewFile(ChattingDetailActivity.this, mediaPath, localName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            }else if (getItemViewType(position) == 17) {
                if (todayYn) {
                    ((ChatFileHolder) holder).textDate.setText(strTime);
                    ((ChatFileHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textDate.setText("");
                    ((ChatFileHolder) holder).textDate.setVisibility(View.GONE);
                }

                final JMessage jMessage = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                String nickName = mItems.get(position).getNickName();
                ((ChatFileHolder) holder).textName.setText(nickName);

                String senderProfileImgUrl = jMessage.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatFileHolder) holder).imgThumb);

                if (jMessage.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + jMessage.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatFileHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatFileHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatFileHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatFileHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }

                String fileName = jMessage.getData().getName();
                long fileSize = jMessage.getData().getSize();

                ((ChatFileHolder) holder).textFileName.setText(fileName);
                ((ChatFileHolder) holder).textFileInfo.setText(fileSize + "KB");

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatFileHolder) holder).textTime.setText(time2);

                ((ChatFileHolder) holder).layoutFile.setTag(mItems.get(position));
                ((ChatFileHolder) holder).layoutFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String mediaPath = FileCommon.getExternalPath(ChattingDetailActivity.this, null);
                        String localName = localFileName(jMessage.getData().getName());

                        File file = new File(mediaPath + "/" + localName);
                        if (!file.exists()) {
                            showFileDownLoadDialog(jMessage.getData().getUrl(), localName);
                        } else {
                            // 파일 열기
                            viewFile(ChattingDetailActivity.this, mediaPath, localName);
                        }
                    }
                });

                ((ChatFileHolder) holder).layoutFile.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                String xid = mItems.get(position).getXid();
                ((ChatFileHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatFileHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatFileHolder) holder).textRemainCount.setText("");
                    ((ChatFileHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }

            }else if (getItemViewType(position) == 8) {
                if (todayYn) {
                    ((ChatContactHolder) holder).textDate.setText(strTime);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                final JMessage msg = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                ((ChatContactHolder) holder).textContact.setText(msg.getContactName());
                ((ChatContactHolder) holder).textContactHp.setText(msg.getContactHp());

                ((ChatContactHolder) holder).layoutContact.setTag(mItems.get(position));
                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //연락처 추가하기
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, msg.getContactHp());
                        bundle.putString(ContactsContract.Intents.Insert.NAME, msg.getContactName());
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgMeOther(message);
                        return false;
                    }
                });

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatContactHolder) holder).textTime.setText(time2);

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 9) {
                if (todayYn) {
                    ((ChatContactHolder) holder).textDate.setText(strTime);
                    ((ChatContactHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textDate.setText("");
                    ((ChatContactHolder) holder).textDate.setVisibility(View.GONE);
                }

                final JMessage msg = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());
                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatContactHolder) holder).textName.setText(friendName);

                String senderProfileImgUrl = msg.getSenderProfileUrl();
                AppContext.getInstance();
                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatContactHolder) holder).imgThumb);

                if (msg.getSenderNationCode() != null) {
                    try {
                        getResources().getAssets().open("flag/" + msg.getSenderNationCode() + ".jpg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((ChatContactHolder) holder).textContact.setText(msg.getContactName());
                ((ChatContactHolder) holder).textContactHp.setText(msg.getContactHp());

                ((ChatContactHolder) holder).layoutRoot.setTag(mItems.get(position));
                ((ChatContactHolder) holder).layoutRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        MessageData message = (MessageData) view.getTag();
                        showMsgYouOther(message);
                        return false;
                    }
                });

                ((ChatContactHolder) holder).layoutContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //연락처 추가하기
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        Bundle bundle = new Bundle();
                        bundle.putString(ContactsContract.Intents.Insert.PHONE, msg.getContactHp());
                        bundle.putString(ContactsContract.Intents.Insert.NAME, msg.getContactName());
                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });

                String xid = mItems.get(position).getXid();
                ((ChatContactHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatContactHolder) holder).textTime.setText(time2);

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatContactHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatContactHolder) holder).textRemainCount.setText("");
                    ((ChatContactHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 11) {
                // 콜 발신자

                // 시간
                if (todayYn) {
                    ((ChatCallHolder) holder).textDate.setText(strTime);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }

                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
                String senderProfileImgUrl = message.getSenderProfileUrl();
                senderProfileImgUrl = mOhterThreadUser.getProfileImageUrl();

                AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatCallHolder) holder).imgThumb);

                if (message.getSenderNationCode() != null) {
                    try {
                        InputStream ims = getResources().getAssets().open("flag/" + message.getSenderNationCode() + ".jpg");
                        Drawable d = Drawable.createFromStream(ims, null);
                        ((ChatCallHolder) holder).imgNationFlag.setImageDrawable(d);
                        ((ChatCallHolder) holder).imgNationFlag.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ChatCallHolder) holder).imgNationFlag.setVisibility(View.GONE);
                    }
                } else {
                    ((ChatCallHolder) holder).imgNationFlag.setVisibility(View.GONE);
                }


                String friendName = FriendManager.getInstance().searchUserName(mItems.get(position).getXid());

                if (TextUtils.isEmpty(friendName)) {
                    friendName = mItems.get(position).getNickName();
                }
                ((ChatCallHolder) holder).textName.setText(friendName);

                String callType = message.getCallType();
                String callText = "";
                if (callType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (message.getStatus() == 1) {//요청
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_request);
                    } else {
                        callText = getString(R.string.call_voice_request);
                    }
                } else if (message.getStatus() == 2) {//취소
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_cancel);
                    } else {
                        callText = getString(R.string.call_voice_cancel);
                    }
                } else if (message.getStatus() == 3) {//거절
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_reject);
                    } else {
                        callText = getString(R.string.call_voice_reject);
                    }
                } else if (message.getStatus() == 4) { // 완료
                    if (message.getTime() < 60) {
                        callText = String.format("00:%02d", message.getTime());
                    } else { // 60초 이상
                        try {
                            int second = message.getTime() % 60;
                            callText = String.format("%02d:%02d", (message.getTime() / 60), second);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                ((ChatCallHolder) holder).textCallText.setText(callText);
                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatCallHolder) holder).textTime.setText(time2);

                String xid = mItems.get(position).getXid();
                ((ChatCallHolder) holder).imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.goFriendProfile(ChattingDetailActivity.this, xid, 6001);
                    }
                });

                ((ChatCallHolder) holder).layoutCall.setTag(message);
                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {
                    JMessage m = (JMessage) v.getTag();
                    mCallType = message.getCallType();
                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(ChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });
            }else if (getItemViewType(position) == 10) {
                // 콜 수신자

                // 시간
                if (todayYn) {
                    ((ChatCallHolder) holder).textDate.setText(strTime);
                    ((ChatCallHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatCallHolder) holder).textDate.setText("");
                    ((ChatCallHolder) holder).textDate.setVisibility(View.GONE);
                }


                JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());

                String callType = message.getCallType();
                String callText = "";
                if (callType.equals("Video")) {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_mov);
                } else {
                    ((ChatCallHolder) holder).imgCall.setImageResource(R.drawable.ms_call);
                }

                if (message.getStatus() == 1) {//요청
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_request);
                    } else {
                        callText = getString(R.string.call_voice_request);
                    }
                } else if (message.getStatus() == 2) {//취소
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_cancel);
                    } else {
                        callText = getString(R.string.call_voice_cancel);
                    }
                } else if (message.getStatus() == 3) {//거절
                    if (callType.equals("Video")) {
                        callText = getString(R.string.call_video_reject);
                    } else {
                        callText = getString(R.string.call_voice_reject);
                    }
                } else if (message.getStatus() == 4) { // 완료
                    if (message.getTime() < 60) {
                        callText = String.format("00:%02d", message.getTime());
                    } else { // 60초 이상
                        try {
                            int second = message.getTime() % 60;
                            callText = String.format("%02d:%02d", (message.getTime() / 60), second);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                ((ChatCallHolder) holder).textCallText.setText(callText);
                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatCallHolder) holder).textTime.setText(time2);

                ((ChatCallHolder) holder).layoutCall.setTag(message);
                ((ChatCallHolder) holder).layoutCall.setOnClickListener(v -> {
                    JMessage m = (JMessage) v.getTag();
                    mCallType = message.getCallType();
                    mCaller = Preferences.getLoginUserInfo().user_xid;
                    mCallee = mOhterThreadUser.getXid();

                    if (PermissionUtils.haveToRequestPermission(ChattingDetailActivity.this, CALL_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ChattingDetailActivity.this, CALL_PERMISSIONS, 2005);
                    } else {
                        onOfferCall(mCaller, mCallee);
                    }
                });
            }else if (getItemViewType(position) == 14) {
                // 메세지 삭제
                if (todayYn) {
                    ((ChatDeleteMsgHolder) holder).textDate.setText(strTime);
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgHolder) holder).textDate.setVisibility(View.GONE);
                }

                String msg = getString(R.string.delete_msg);
                ((ChatDeleteMsgHolder) holder).textInput.setText(msg);
                String time2 = mDtFormat.format(Long.valueOf(mItems.get(position).getSendDate()));
                ((ChatDeleteMsgHolder) holder).textTime.setText(time2);

                int toReadMessageCount = mThreadController.unReadCountByMessageSeq(mItems.get(position).getSeq());
                if (toReadMessageCount > 0) {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText(String.valueOf(toReadMessageCount));
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setText("");
                    ((ChatDeleteMsgHolder) holder).textRemainCount.setVisibility(View.INVISIBLE);
                }
            }else if (getItemViewType(position) == 15) {
                // 메세지 삭제 : 상대
                if (todayYn) {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText(strTime);
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((ChatDeleteMsgYouHolder) holder).textDate.setText("");
                    ((ChatDeleteMsgYouHolder) holder).textDate.setVisibility(View.GONE);
                }

               JMessage message = MessageBodyController.parseStringMessage(mItems.get(position).getMessage());
               if (message != null) {
                   String senderProfileImgUrl = message.getSenderProfileUrl();
                   AppContext.getInstance();
                   AppContext.setImageWithGlide(senderProfileImgUrl, ((ChatDeleteMsgYouHolder) holder).imgThumb);
               }

                String userName = mItems.get(position).getNickName();
                ((ChatDeleteMsgYouHolder) holder).textName.setText(userName);

                if(mItems.get(position).getType() == -1) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("삭제된 메시지 입니다.");
                } else if(mItems.get(position).getType() == -2) {
                    ((ChatDeleteMsgYouHolder) holder).textInput.setText("숨겨진 메시지입니다.");
                }
            }else{
                // 시스템 메시지
                ((SystemMsgHolder) holder).itemView.setVisibility(View.VISIBLE);

                if (todayYn) {
                    ((SystemMsgHolder) holder).textDate.setText(strTime);
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.VISIBLE);
                } else {
                    ((SystemMsgHolder) holder).textDate.setText("");
                    ((SystemMsgHolder) holder).textDate.setVisibility(View.GONE);
                }

                ((SystemMsgHolder) holder).textMsg.setVisibility(View.VISIBLE);

                SystemMessage message = MessageBodyController.parseSystemMessage(mItems.get(position).getMessage());
                String myXid = Preferences.getLoginUserInfo().user_xid;

                if(message != null) {
                    if (message.getType() == 2) {
                        String name = FriendManager.getInstance().searchUserName(message.getXid());
                        if (TextUtils.isEmpty(name)) {
                            name = message.getNickName();
                        }

                        String info = String.format("%s" + "님이 입장했습니다.", name);
                        ((SystemMsgHolder) holder).textMsg.setText(info);
                    } else if (message.getType() == 3) {
                        String name = FriendManager.getInstance().searchUserName(message.getXid());
                        if (TextUtils.isEmpty(name)) {
                            name = message.getNickName();
                        }

                        String info = String.format(getString(R.string.exit_msg), name);
                        ((SystemMsgHolder) holder).textMsg.setText(info);
                    } else if (message.getType() == 1) {
                        if (myXid.equals(message.getXid())) {
                            if (message.getMembers().size() > 1) {
                                String users = "";
                                for (int k = 0; k < message.getMembers().size(); k++) {
                                   String name = FriendManager.getInstance().searchUserName(message.getMembers().get(k).getXid());
                                    if(TextUtils.isEmpty(name)){
                                        name = message.getMembers().get(k).getNickName();
                                    }

                                    String nickName = name;
                                    if (k == 0) {
                                        users += nickName;
                                    } else {
                                        users += ", " + nickName;
                                    }
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), users);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            } else {
                                String name = FriendManager.getInstance().searchUserName(message.getMembers().get(0).getXid());
                                String nickName =  message.getMembers().get(0).getNickName();
                                if(!TextUtils.isEmpty(name)) {
                                    nickName = name;
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), nickName);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            }
                        } else {
                            if (message.getMembers().size() > 1) {
                                String users = "";
                                for (int k = 0; k < message.getMembers().size(); k++) {
                                    String name = FriendManager.getInstance().searchUserName(message.getMembers().get(k).getXid());
                                    if(TextUtils.isEmpty(name)){
                                        name = message.getMembers().get(k).getNickName();
                                    }
                                    String nickName = name;
                                    if (k == 0) {
                                        users += nickName;
                                    } else {
                                        users += ", " + nickName;
                                    }
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), users);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            } else {
                                String name = FriendManager.getInstance().searchUserName(message.getMembers().get(0).getXid());
                                String nickName =  message.getMembers().get(0).getNickName();
                                if(!TextUtils.isEmpty(name)) {
                                    nickName = name;
                                }
                                String strInvite = String.format(getString(R.string.invite_msg), nickName);
                                ((SystemMsgHolder) holder).textMsg.setText(strInvite);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        private String localFileName(String name) {
            if (name == null) {
                return null;
            }
            return new File(name).getName();
        }
    }
}
