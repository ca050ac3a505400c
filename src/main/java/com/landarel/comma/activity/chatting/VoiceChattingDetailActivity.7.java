package com.landarel.comma.activity.chatting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.utils.MessageBodyController;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {

    ThreadController mThreadController;

    String mThreadKey;
    String mMyXid;

    private class SystemMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textMsg;
        public SystemMsgHolder(View v) {
            super(v);
            textDate = (TextView) v.findViewById(R.id.text_date);
            textMsg = (TextView) v.findViewById(R.id.textSystemMessage);
        }
    }

    private class ChatVideoHolder extends ChatImageHolder {
        ChatVideoHolder(View v) {
            super(v);
            imgContent.setImageResource(R.drawable.rectangle_video_box);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    private class ChatVoiceYouHolder extends ChatTextHolder {
        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;

        ChatVoiceYouHolder(View v) {
            super(v);
            imgThumb = (CornerRoundImageView) v.findViewById(R.id.img_thumb);
            textName = (TextView) v.findViewById(R.id.text_name);

            imgNationFlag = (ImageView) v.findViewById(R.id.img_nation_flag);

        }
    }

    private class ChatTextHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        TextView textTrans;
        ImageView imgSound;
        ImageView imgSoundTrans;
        ImageView imgEmoji;
        RelativeLayout layoutText;
        LinearLayout layoutTrans;
        LinearLayout layoutWebInfo;
        CornerRoundImageView ivWeb;
        TextView textSiteName;
        TextView textSiteDescription;
        TextView textSiteUrl;

        ChatTextHolder(View v) {
            super(v);
            textDate = (TextView) v.findViewById(R.id.text_date);
            textRemainCount = (TextView) v.findViewById(R.id.text_remain_count);
            textTime = (TextView) v.findViewById(R.id.text_time);
            textInput = (TextView) v.findViewById(R.id.text_input);
            textTrans = (TextView) v.findViewById(R.id.text_trans);
            imgSound = (ImageView) v.findViewById(R.id.img_sound);
            imgSoundTrans = (ImageView) v.findViewById(R.id.img_sound_trans);
            imgEmoji = (ImageView) v.findViewById(R.id.img_emoji);
            layoutText = (RelativeLayout) v.findViewById(R.id.layout_text);
            layoutTrans = (LinearLayout) v.findViewById(R.id.layout_trans);
            layoutWebInfo = (LinearLayout) v.findViewById(R.id.layout_web_info);
            ivWeb = (CornerRoundImageView) v.findViewById(R.id.img_web);
            textSiteName = (TextView) v.findViewById(R.id.text_site_name);
            textSiteDescription = (TextView) v.findViewById(R.id.text_site_desc);
            textSiteUrl = (TextView) v.findViewById(R.id.text_site_link);
        }
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;

        DateViewHolder(View v) {
            super(v);
            textDate = (TextView) v.findViewById(R.id.text_date);
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder{
        TextView textDate;
        TextView textTime;
        TextView textRemainCount;
        TextView textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgHolder(View v) {
            super(v);
            textDate = (TextView) v.findViewById(R.id.text_date);
            textRemainCount = (TextView) v.findViewById(R.id.text_remain_count);
            textTime = (TextView) v.findViewById(R.id.text_time);
            textInput = (TextView) v.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) v.findViewById(R.id.layout_text);
        }
    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder{
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textDate;
        TextView textTime;
        TextView textRemainCount;
        TextView textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgYouHolder(View v) {
            super(v);
            imgThumb = (CornerRoundImageView) v.findViewById(R.id.img_thumb);
            textName = (TextView) v.findViewById(R.id.text_name);
            textDate = (TextView) v.findViewById(R.id.text_date);
            textRemainCount = (TextView) v.findViewById(R.id.text_remain_count);
            textTime = (TextView) v.findViewById(R.id.text_time);
            textInput = (TextView) v.findViewById(R.id.text_input);
            layoutText = (RelativeLayout) v.findViewById(R.id.layout_text);
        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_DATE = 1;
        private final int TYPE_TEXT_ME = 2;
        private final int TYPE_TEXT_YOU = 3;
        private final int TYPE_IMAGE_ME = 4;
        private final int TYPE_IMAGE_YOU = 5;
        private final int TYPE_VIDEO_ME = 6;
        private final int TYPE_VIDEO_YOU = 7;
        private final int TYPE_CONTACT_ME = 8;
        private final int TYPE_CONTACT_YOU = 9;
        private final int TYPE_VIDEO_CALL_ME = 12;
        private final int TYPE_VIDEO_CALL_YOU = 13;
        private final int TYPE_DELETE_MESSAGE = 14;
        private final int TYPE_DELETE_MESSAGE_YOU = 15;
        private final int TYPE_FILE_ME = 16;
        private final int TYPE_FILE_YOU = 17;
        private final int TYPE_CHAT_VOICE_YOU = 18;

        private final int TYPE_SYSTEM_MSG = 50;
        private final int TYPE_NOTICE_MSG = 51;
        private final int TYPE_CHAT_AD = 100;



        private List<MessageData> mItems;
        private SimpleDateFormat mDtFormat;

        private MessageData speakingMsg;
        public RecyclerViewAdapter(ArrayList<MessageData> list) {
            mDtFormat = new SimpleDateFormat("aa hh:mm");
            mItems = new ArrayList<>();

            if(list != null) {
                mItems.clear();
                mItems.addAll(list);
            }
        }

        @Override
        public int getItemViewType(int position) {

            // the slot after the last item holds the current speaking message
            MessageData msg;
            if(position == mItems.size())
                msg = speakingMsg;
            else
                msg = mItems.get(position);

            String xid = msg.getXid();
            Short msgType = msg.getType();
            if(msgType == MessageConst.MSG_TYPE_USER_MESSAGE ) {
                int category = msg.getCategory();

                if(xid.equals(mMyXid)) {
                    boolean isDeleteMsg = false;
                    if(msg.isTempMessage())
                        isDeleteMsg = false;
                    else
                        isDeleteMsg = mThreadController.isDeleteMessage(msg.getSeq().intValue(), mThreadKey);

                    if (msg.isTempMessage())
                        return TYPE_TEXT_ME;
                    else if (isDeleteMsg)
                        return TYPE_DELETE_MESSAGE;
                    else if (category == 1) {
                        JMessage jMsg = MessageBodyController.parseStringMessage(msg.getMessage());
                        if(jMsg != null && jMsg.getMsgType() != null) {
                            String messageType = jMsg.getMsgType();
                            if (messageType.equals("1")) {
                                return TYPE_CONTACT_ME;
                            }
                        }
                        return TYPE_TEXT_ME;
                    }
                    else if (category == 2)
                        return TYPE_IMAGE_ME;
                    else if (category == 3)
                        return TYPE_VIDEO_ME;
                    else if (category == 5)
                        return TYPE_FILE_ME;
                    else if (category == 4) {
                        return TYPE_IMAGE_ME;
                    }
                    else if (category == 7) {
                        return TYPE_TEXT_ME;
                    }
                } else {
                    if(category == 1) {
                        JMessage jMsg = MessageBodyController.parseStringMessage(msg.getMessage());
                        if(jMsg != null && jMsg.getMsgType() != null) {
                            String messageType = jMsg.getMsgType();
                            if (messageType.equals("1"))
                                return TYPE_CONTACT_YOU;
                        }
                        return TYPE_TEXT_YOU;
                    }

                    if (category == 2)
                        return TYPE_IMAGE_YOU;
                    else if (category == 3)
                        return TYPE_VIDEO_YOU;
                    else if (category == 5)
                        return TYPE_FILE_YOU;
                    else if (category == 4)
                        return TYPE_VIDEO_YOU;
                    else if (category == 7) {
                        return TYPE_TEXT_YOU;
                    }
                }
            }  else if(msgType == MessageConst.MSG_TYPE_SYSTEM_MESSAGE) {
                return TYPE_SYSTEM_MSG;
            } else if(msgType == MessageConst.MSG_TYPE_NOTICE_MESSAGE) {
                return TYPE_NOTICE_MSG;
            } else if (msgType == MessageConst.MSG_TYPE_DELETE) {
                boolean isMe = xid.equals(mMyXid);

                if (isMe)
                    return TYPE_DELETE_MESSAGE;
                else
                    return TYPE_DELETE_MESSAGE_YOU;
            } else if (msgType == MessageConst.MSG_TYPE_HIDE) {
                boolean isMe = xid.equals(mMyXid);
                if (isMe)
                    return TYPE_DELETE_MESSAGE;
                else
                    return TYPE_DELETE_MESSAGE_YOU;
            }
            else if(msgType == MessageConst.MSG_TYPE_NOW_SPEAKING) {
                return TYPE_CHAT_VOICE_YOU;
            }

            return RecyclerView.INVALID_TYPE;
        }

        public void setData(List<MessageData> list) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void setSpeakingMsg(MessageData speakingMsg) {
            this.speakingMsg = speakingMsg;
            notifyDataSetChanged();
        }

        public MessageData getSpeakingMsg() {
            return this.speakingMsg;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if(viewType == TYPE_DATE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_date_item,parent,false);
                holder = new DateViewHolder(v);
            } else if(viewType == TYPE_TEXT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_me_item, parent, false);
                holder = new ChatTextHolder(v);
            } else if(viewType == TYPE_TEXT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_voice_chat_you_item, parent, false);
                holder = new ChatTextYouHolder(v);
            } else if(viewType == TYPE_IMAGE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                holder = new ChatImageHolder(v);
            } else if(viewType == TYPE_IMAGE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                holder = new ChatImageHolder(v);
            } else if(viewType == TYPE_VIDEO_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                holder = new ChatVideoHolder(v);
            } else if(viewType == TYPE_VIDEO_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                holder = new ChatVideoHolder(v);
            } else if(viewType == TYPE_CONTACT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_me_item, parent, false);
                holder = new ChatContactHolder(v);
            } else if(viewType == TYPE_CONTACT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_you_item, parent, false);
                holder = new ChatContactHolder(v);
            } else if(viewType == TYPE_CHAT_AD) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_ad_item, parent, false);
                holder = new ChatADHolder(v);
            } else if(viewType == TYPE_DELETE_MESSAGE ) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message, parent, false);
                holder = new ChatDeleteMsgHolder(v);
            } else if(viewType == TYPE_DELETE_MESSAGE_YOU ) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message_you, parent, false);
                holder = new ChatDeleteMsgYouHolder(v);
            }
            else if(viewType == TYPE_FILE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_me_item, parent, false);
                holder = new ChatFileHolder(v);
            } else if(viewType == TYPE_FILE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_you_item, parent, false);
                holder = new ChatFileHolder(v);
            } else if(viewType == TYPE_CHAT_VOICE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_voice_you_item, parent, false);
                holder = new ChatVoiceYouHolder(v);
            }
            else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_system_item, parent, false);
                holder = new SystemMsgHolder(v);
            }

            return holder;
        }

    }

}
